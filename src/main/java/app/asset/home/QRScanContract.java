package app.asset.home;

import android.content.Context;
import android.content.Intent;

import org.meltanor.walletv3.pages.utils.QRScanActivity;

public final class QRScanContract extends q.a.e.f.a {
    public final AssetL1Fragment fragment;

    public QRScanContract(AssetL1Fragment assetL1Fragment) {
        super();
        this.fragment = assetL1Fragment;
    }

    /**
     * The intent is built from the fragment's activity, not the passed context.
     */
    @Override
    public Intent a(Context context, Object o) {
        d.b0.c.l.e(context, "context");
        return new Intent(this.fragment.D0(), QRScanActivity.class);
    }

    @Override
    public Object c(int i, Intent intent) {
        // The result code is not consulted, and a null scan yields the empty string. For example,
        // " 0x ab\tcd" becomes "0xabcd".
        String scanned = r.g.a.g.a(intent);
        String str = "";
        // spaces and tabs are stripped from the scanned text
        if (scanned != null) {
            return d.g0.g.B(d.g0.g.B(scanned, " ", str, false, 4), "\t", str, false, 4);
        }
        return str;
    }
}

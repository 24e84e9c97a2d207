/*
 * Activity result contract that opens QRScanActivity and turns its scan result into an address
 * string. createIntent ignores the context it is given and builds the intent from the fragment's
 * activity.
 */
package app.transfer.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class QrScanContract extends ActivityResultContract<Void, String> {
    public final TransferL2Fragment fragment;

    public QrScanContract(TransferL2Fragment transferL2Fragment) {
        this.fragment = transferL2Fragment;
    }

    @Override // q.a.e.f.a
    public Intent createIntent(Context context, Void mVoidArg) {
        d.b0.c.l.e(context, "context");
        return new Intent(this.fragment.requireActivity(), org.meltanor.walletv3.pages.utils.QRScanActivity.class);
    }

    @Override // q.a.e.f.a
    public String parseResult(int resultCode, Intent intent) {
        String result = com.king.zxing.CameraScan.parseScanResult(intent);
        String normalized = result == null ? null : d.g0.g.B(d.g0.g.B(result, " ", "", false, 4), "\t", "", false, 4);
        // A null scan result gives an empty string, never null, so callers can use the result
        // without a null check.
        if (normalized != null) {
            // Non-null text leaves by one of three paths, chosen by checks against "0x": it is
            // returned unchanged, cut from the index o gives, or passed with "0x" to j.
            if (d.g0.g.J(normalized, "0x", false, 2)) {
                return normalized;
            }
            if (d.g0.g.d(normalized, "0x", false, 2)) {
                String strSubstring = normalized.substring(d.g0.g.o(normalized, "0x", 0, false, 6));
                d.b0.c.l.d(strSubstring, "(this as java.lang.String).substring(startIndex)");
                return strSubstring;
            }
            return d.b0.c.l.j("0x", normalized);
        }
        return "";
    }
}

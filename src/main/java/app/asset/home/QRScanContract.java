/*
 * ActivityResultContract that starts QRScanActivity and returns the scanned text as a String. The
 * intent is built from the fragment's activity rather than the context it is given. parseResult
 * ignores the result code and reads the text through CameraScan.parseScanResult.
 */
package app.asset.home;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import com.king.zxing.CameraScan;

import org.meltanor.walletv3.pages.utils.QRScanActivity;

public final class QRScanContract extends ActivityResultContract<Void, String> {
    public final AssetL1Fragment fragment;

    public QRScanContract(AssetL1Fragment assetL1Fragment) {
        super();
        this.fragment = assetL1Fragment;
    }

    @Override
    public Intent createIntent(Context context, Void input) {
        d.b0.c.l.e(context, "context");
        // requireActivity throws if the fragment is detached, even though a context is passed in.
        return new Intent(this.fragment.requireActivity(), QRScanActivity.class);
    }

    @Override
    public String parseResult(int i, Intent intent) {
        String scanned = CameraScan.parseScanResult(intent);
        String str = "";
        // spaces and tabs are stripped from the scanned text
        if (scanned != null) {
            return d.g0.g.B(d.g0.g.B(scanned, " ", str, false, 4), "\t", str, false, 4);
        }
        // A null scan result, such as a cancelled scan, is returned as an empty string rather than
        // null.
        return str;
    }
}

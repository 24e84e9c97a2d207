package app.withdraw;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import org.meltanor.walletv3.pages.utils.QRScanActivity;

/**
 * Builds the intent that opens the scan screen (QRScanActivity, the app's CaptureActivity) and turns
 * the returned intent into an address string.
 */
public final class ScanContract extends ActivityResultContract<Void, String> {
    public final Fragment host;

    public ScanContract(Fragment host) {
        this.host = host;
    }

    @Override
    public Intent createIntent(Context context, Void obj) {
        d.b0.c.l.e(context, "context");
        // The context argument is not used to build the intent; the host's activity is.
        return new Intent(this.host.requireActivity(), QRScanActivity.class);
    }

    @Override
    public String parseResult(int i, Intent intent) {
        String scanned = com.king.zxing.CameraScan.parseScanResult(intent);
        // The empty string is the fallback, so callers always get a String, never null.
        String result = "";
        String cleaned;
        if (scanned == null) {
            cleaned = null;
        } else {
            cleaned = scanned.replace(" ", "").replace("\t", "");
        }
        // A null scanned value skips this block and leaves result empty.
        if (cleaned != null) {
            // Make sure the address carries the "0x" prefix, dropping anything before it
            if (!cleaned.startsWith("0x")) {
                if (!cleaned.contains("0x")) {
                    cleaned = "0x" + cleaned;
                } else {
                    cleaned = cleaned.substring(cleaned.indexOf("0x"));
                }
            }
            result = cleaned;
        }
        return result;
    }
}

/*
 * Activity result contract that opens QRScanActivity and returns the scanned text with all spaces
 * and tabs removed, or an empty string when nothing was parsed.
 */
package app.asset.home;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import org.meltanor.walletv3.pages.utils.QRScanActivity;

public final class QrScanResultContract extends ActivityResultContract<Void, String> {
    public final AssetL2ContainerFragment fragment;

    public QrScanResultContract(AssetL2ContainerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public Intent createIntent(Context context, Void input) {
        // Builds the intent from the fragment's activity; the context argument is not used.
        return new Intent(fragment.requireActivity(), QRScanActivity.class);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        String qrInfo = com.king.zxing.CameraScan.parseScanResult(intent);
        // A scan of "ab c" followed by a tab yields "abc"; resultCode is not read.
        return qrInfo != null ? qrInfo.replace(" ", "").replace("\t", "") : "";
    }
}

/*
 * QR scan contract with the same parsing as ScanAddressContract, but launched from the NFT L2
 * fragment's host activity.
 */
package app.transfer.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScanNftAddressContract extends ActivityResultContract<Void, String> {
    public final TransferNftL2Fragment fragment;

    @Override
    public Intent createIntent(Context context, Void ignoredInput) {
        Intrinsics.checkNotNullParameter(context, "context");
        // requireActivity throws when the fragment is not attached.
        return new Intent(this.fragment.requireActivity(), org.meltanor.walletv3.pages.utils.QRScanActivity.class);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        // resultCode is ignored, and a null parse gives the caller an empty string.
        String obj = com.king.zxing.CameraScan.parseScanResult(intent);
        if (obj == null) {
            obj = null;
        } else {
            // Spaces and tabs are removed. Text without 0x then gets it prepended, and text with
            // 0x later on is cut to start at the first 0x, so "id:0x9f" becomes "0x9f".
            String address = StringsKt.replace((String) obj, " ", "", false);
            obj = StringsKt.replace(address, "\t", "", false);
        }
        // Strip whitespace and make sure the scanned address carries a "0x" prefix
        return obj == null
                ? ""
                : StringsKt.startsWith(obj, "0x", false) ? obj : !StringsKt.contains((CharSequence) obj, "0x", false) ? Intrinsics.stringPlus("0x", obj) :
                ((String) obj).substring(StringsKt.indexOf((CharSequence) (String) obj, "0x", 0, false));
    }

    public ScanNftAddressContract(TransferNftL2Fragment fragment) {
        this.fragment = fragment;
    }
}

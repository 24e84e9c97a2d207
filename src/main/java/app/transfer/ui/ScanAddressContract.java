/*
 * Activity-result contract for the L1 transfer fragment that opens the QR scanner and turns the
 * scanned text into a 0x-prefixed address, or into an empty string when nothing was read.
 */
package app.transfer.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScanAddressContract extends ActivityResultContract<Void, String> {
    public final TransferL1Fragment fragment;

    @Override
    public Intent createIntent(Context context, Void ignoredInput) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The intent targets the fragment's host activity and ignores the supplied context;
        // requireActivity throws if the fragment is detached.
        return new Intent(this.fragment.requireActivity(), org.meltanor.walletv3.pages.utils.QRScanActivity.class);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        // The result code is not checked; whatever CameraScan parses from the intent is used.
        String address = com.king.zxing.CameraScan.parseScanResult(intent);
        if (address == null) {
            address = null;
        } else {
            // Only spaces and tabs are removed. Examples: "ab 12" becomes "0xab12"; "pay:0xab12"
            // is cut at the first 0x to "0xab12"; "0xab12" is kept as is.
            String address2 = StringsKt.replace(address, " ", "", false);
            address = StringsKt.replace(address2, "\t", "", false);
        }
        // Strip whitespace and make sure the scanned address carries a "0x" prefix
        return address == null
                ? ""
                : StringsKt.startsWith((String) address, "0x", false)
                ? address
                : !StringsKt.contains((CharSequence) address, "0x", false)
                ? Intrinsics.stringPlus("0x", address)
                : ((String) address).substring(StringsKt.indexOf((CharSequence) (String) address, "0x", 0, false));
    }

    public ScanAddressContract(TransferL1Fragment fragment) {
        this.fragment = fragment;
    }
}

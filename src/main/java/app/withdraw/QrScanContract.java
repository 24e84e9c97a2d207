/*
 * Activity-result contract that opens QRScanActivity and turns the scanned text into an address
 * string for ClassicWithdrawFragment.
 */
package app.withdraw;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class QrScanContract extends ActivityResultContract<Void, String> {
    public final ClassicWithdrawFragment fragment;

    public QrScanContract(ClassicWithdrawFragment classicWithdrawFragment) {
        this.fragment = classicWithdrawFragment;
    }

    @Override
    public Intent createIntent(Context context, Void voidR) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The intent is built from the fragment's activity. The passed context is only
        // null-checked, and the Void input carries nothing.
        return new Intent(this.fragment.requireActivity(), org.meltanor.walletv3.pages.utils.QRScanActivity.class);
    }

    // Removes whitespace from the scanned text and turns it into a "0x" address.
    @Override
    public String parseResult(int i, Intent intent) {
        String str;
        // The result code i is not consulted. A null scan result yields "" rather than null, so
        // callers always receive a String.
        String scanResult = com.king.zxing.CameraScan.parseScanResult(intent);
        if (scanResult == null) {
            str = null;
        } else {
            str = d.g0.g.B(d.g0.g.B(scanResult, " ", "", false, 4), "\t", "", false, 4);
        }
        if (str == null) {
            return "";
        }
        // There are three outcomes. The text is returned unchanged when this check passes. "0x" is
        // prepended when the next check fails. Otherwise the text is cut from the index d.g0.g.o
        // gives for "0x".
        if (d.g0.g.J(str, "0x", false, 2)) {
            return str;
        }
        if (!d.g0.g.d(str, "0x", false, 2)) {
            return Intrinsics.stringPlus("0x", str);
        }
        int index = d.g0.g.o(str, "0x", 0, false, 6);
        String substring = str.substring(index);
        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
        return substring;
    }
}

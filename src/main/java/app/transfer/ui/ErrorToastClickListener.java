/*
 * Click handler that shows the message of a failed result as a short toast on the L1 transfer
 * fragment; the result is captured when the listener is built.
 */
package app.transfer.ui;

import android.view.View;

import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastClickListener implements View.OnClickListener {
    public final TransferL1Fragment fragment;
    public final Result2<? extends Object> result;

    @Override
    public final void onClick(View v) {
        TransferL1Fragment transferL1Fragment = this.fragment;
        Result2<? extends Object> result = this.result;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        Intrinsics.checkNotNullParameter(transferL1Fragment, "this$0");
        // The stored result must be a Result2.Failure; any other subtype throws ClassCastException
        // when clicked.
        String message = ((Result2.Failure) result).exception.getMessage();
        // A throwable with no message falls back to fixed text, so the toast still has something
        // readable to show.
        if (message == null) {
            message = "unknown error";
        }
        transferL1Fragment.showToast(message, android.widget.Toast.LENGTH_SHORT);
    }

    public ErrorToastClickListener(TransferL1Fragment fragment, Result2<? extends Object> result) {
        this.fragment = fragment;
        this.result = result;
    }
}

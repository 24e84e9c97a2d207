/*
 * Click handler for a failed deposit-parameter load. It shows the failure's exception message as a
 * short toast, or "unknown error" when that message is null.
 */
package app.deposit.flow;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.channel.utils.result.Result2;
import app.ui.loadlist.BaseFragment;

public final class ErrorClickListener2 implements View.OnClickListener {
    public final DepositFragment fragment;
    public final Result2 result;

    @Override
    public final void onClick(View view) {
        DepositFragment fragment = this.fragment;
        Result2 result = this.result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The result must be a Result2.Failure; any other type throws ClassCastException on click.
        String message = ((Result2.Failure) result).error.getMessage();
        fragment.showToast(message == null ? "unknown error" : message, 0);
    }

    public ErrorClickListener2(DepositFragment customDepositFragment, Result2 result2) {
        this.fragment = customDepositFragment;
        this.result = result2;
    }
}

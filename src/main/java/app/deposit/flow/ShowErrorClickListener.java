package app.deposit.flow;

import android.view.View;

import app.channel.utils.Resource;

import app.ui.loadlist.BaseFragment;

/**
 * Shows the failure's message as a toast when clicked.
 */
public final class ShowErrorClickListener implements View.OnClickListener {

    public final ClassicDepositFragment fragment;
    public final Resource result;

    @Override
    public final void onClick(View v) {
        ClassicDepositFragment fragment = this.fragment;
        Resource result = this.result;

        int INITIAL_FLAG = ClassicDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(fragment, "this$0");
        // result must be a Resource.Failure or the cast throws. A null message falls back to
        // "unknown error".
        String msg = ((Resource.Failure) result).exception.getMessage();
        BaseFragment.showToast$default(fragment, msg == null ? "unknown error" : msg, 0, 2, null);
    }

    public ShowErrorClickListener(ClassicDepositFragment fragment, Resource result) {

        this.fragment = fragment;
        this.result = result;
    }
}

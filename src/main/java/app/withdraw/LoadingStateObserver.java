/*
 * Maps the fast withdraw loading flag onto the fragment's dialogs: true shows the loading dialog
 * and false dismisses the fragment's dialogs.
 */
package app.withdraw;

import androidx.lifecycle.Observer;


public final class LoadingStateObserver implements Observer {
    public final FastWithdrawFragment fragment;

    public LoadingStateObserver(FastWithdrawFragment fastWithdrawFragment) {
        this.fragment = fastWithdrawFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FastWithdrawFragment fragment = this.fragment;
        // The value is unboxed at the if, so a null emission throws NullPointerException.
        Boolean loading = (Boolean) obj;
        if (loading) {
            fragment.showDialog(false, null);
        } else {
            fragment.dismissDialogs();
        }
    }
}

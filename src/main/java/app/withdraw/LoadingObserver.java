/*
 * Shows the fragment's loading indicator while the observed flag is true and hides it when the
 * flag is false.
 */
package app.withdraw;

import app.ui.loadlist.BaseFragment;

public final class LoadingObserver implements q.s.g0 {
    public final ClassicWithdrawFragment owner;

    public LoadingObserver(ClassicWithdrawFragment classicWithdrawFragment) {
        this.owner = classicWithdrawFragment;
    }

    @Override
    public final void a(Object obj) {
        BaseFragment fragment = this.owner;
        Boolean loading = (Boolean) obj;
        // A null flag fails when unboxed instead of hiding the indicator.
        if (loading) {
            BaseFragment.showLoading$default(fragment, false, null, 3, null);
        } else {
            fragment.hideLoading();
        }
    }
}

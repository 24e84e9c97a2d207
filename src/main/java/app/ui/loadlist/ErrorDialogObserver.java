package app.ui.loadlist;

/**
 * On each value, shows the fragment's loading indicator when it is true and hides it when it is
 * false; the value is unboxed, so null throws.
 */
public final class ErrorDialogObserver implements q.s.g0 {
    public final BaseLoadListFragment fragment;

    public ErrorDialogObserver(BaseLoadListFragment baseLoadListFragment) {
        this.fragment = baseLoadListFragment;
    }

    @Override // q.s.g0
    public final void a(Object obj) {
        BaseLoadingFragment fragment = this.fragment;
        Boolean show = (Boolean) obj;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.d(show, "it");
        if (show) {
            // Differs from ItemsObserver only in the arguments to showLoading$default: true with
            // mask 2 here, false with mask 3 there.
            BaseLoadingFragment.showLoading$default(fragment, true, null, 2, null);
        } else {
            fragment.hideLoading();
        }
    }
}

package app.ui.loadlist;

/**
 * On each value, shows the fragment's loading indicator when it is true and hides it otherwise;
 * the Boolean is unboxed, so a null value throws.
 */
public final class ItemsObserver implements q.s.g0 {
    public final BaseLoadListFragment2 fragment;

    public ItemsObserver(BaseLoadListFragment2 baseLoadListFragment2) {
        this.fragment = baseLoadListFragment2;
    }

    @Override // q.s.g0
    public final void a(Object obj) {
        BaseLoadingFragment fragment = this.fragment;
        Boolean showProgress = (Boolean) obj;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.d(showProgress, "showProgress");
        if (showProgress) {
            // Passes false with mask 3 to showLoading$default, whereas ErrorDialogObserver passes
            // true with mask 2.
            BaseLoadingFragment.showLoading$default(fragment, false, null, 3, null);
        } else {
            fragment.hideLoading();
        }
    }
}

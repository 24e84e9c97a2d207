package app.deposit.flow;

/**
 * Sets the description from a string resource id. The id must be a valid resource, or N fails.
 */
public final class DescriptionTextObserver implements q.s.g0 {
    public final CustomDepositFragment fragment;

    @Override
    public final void a(Object o) {
        CustomDepositFragment fragment = this.fragment;
        Integer it = (Integer) o;
        fragment.tvDesc.setText(fragment.N(it.intValue()));
    }

    public DescriptionTextObserver(CustomDepositFragment fragment) {
        this.fragment = fragment;
    }
}

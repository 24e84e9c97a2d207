package app.transaction.detail;

/**
 * Injector for {@link TransDetailFragment}, implemented by the generated component.
 */
public interface QuotesFragmentEntryPoint {
    /**
     * TransDetailHiltFragment.inject calls this once per fragment instance, guarded by its
     * injected flag.
     */
    void injectFragment(TransDetailFragment fragment);
}

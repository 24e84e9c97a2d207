package app.transaction.detail;

/**
 * Injector for {@link TransNftDetailFragment}, implemented by the generated component.
 */
public interface RecordFragmentEntryPoint {
    /**
     * TransNftDetailHiltFragment.inject calls this once per fragment instance, guarded by its
     * injected flag.
     */
    void injectFragment(TransNftDetailFragment fragment);
}

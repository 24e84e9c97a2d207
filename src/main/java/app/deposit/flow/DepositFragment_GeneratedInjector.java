package app.deposit.flow;

/**
 * Injection entry point for DepositFragment, as its Hilt base (TransactionFragmentBase) calls it.
 */
public interface DepositFragment_GeneratedInjector {
    /**
     * FragmentComponents implements this, and it is called with the fragment to inject.
     */
    void bindDepositFragment(DepositFragment fragment);
}

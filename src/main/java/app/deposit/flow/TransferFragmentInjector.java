/*
 * Component contract used to inject an EcoDepositFragment.
 */
package app.deposit.flow;

public interface TransferFragmentInjector {
    void inject(EcoDepositFragment fragment);
}

/*
 * Component contract that ClassicDepositBaseFragment.injectIfNeeded casts its generated component
 * to.
 */
package app.deposit.flow;

public interface DepositFragmentInjector {
    void inject(ClassicDepositFragment fragment);
}

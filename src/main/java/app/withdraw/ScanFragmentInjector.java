/*
 * Injection entry point; BaseWithdrawFragment casts its generated Hilt component to this before
 * injecting a FastWithdrawFragment.
 */
package app.withdraw;

public interface ScanFragmentInjector {
    void inject(FastWithdrawFragment fragment);
}

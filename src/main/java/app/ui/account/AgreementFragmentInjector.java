/*
 * Injection entry point that takes a MnemonicGenerateFragment instance.
 */
package app.ui.account;

public interface AgreementFragmentInjector {
    void injectAgreementFragment(MnemonicGenerateFragment mnemonicGenerateFragment);
}

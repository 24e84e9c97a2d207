package app.ui.account;

/**
 * BaseToolbarFragment casts its g() result to this and calls it once per instance.
 */
public interface CompletionFragmentInjector {
    void injectCompletionFragment(ReceivePaymentFragment receivePaymentFragment);
}

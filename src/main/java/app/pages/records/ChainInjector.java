/*
 * Injection hook that HiltL1Fragment.injectOnce calls once, with the fragment, through its
 * generated component.
 */
package app.pages.records;

public interface ChainInjector {
    void inject(TokenTransRecordFragment tokenTransRecordFragment);
}

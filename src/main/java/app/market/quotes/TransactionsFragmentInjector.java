/*
 * Declares the member-injection call TransactionsFragmentHiltBase makes for
 * QuotesContainerFragment.
 */
package app.market.quotes;

public interface TransactionsFragmentInjector {
    void inject(QuotesContainerFragment quotesContainerFragment);
}

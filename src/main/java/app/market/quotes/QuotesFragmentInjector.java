/*
 * Declares the member-injection call QuotesFragmentHiltBase makes on its generated component.
 */
package app.market.quotes;

public interface QuotesFragmentInjector {
    void inject(QuotesFragment quotesFragment);
}

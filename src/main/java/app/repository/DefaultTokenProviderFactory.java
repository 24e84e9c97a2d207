/*
 * Default BalanceInfo that builds a fresh WalletStore on every create call, so no two calls return
 * the same instance.
 */
package app.repository;

public final class DefaultTokenProviderFactory implements BalanceInfo {
    @Override
    public TokenStore create() {
        return new WalletStore();
    }
}

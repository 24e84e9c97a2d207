/*
 * Supplies a TokenStore through create; implementations choose which store to build.
 */
package app.repository;

public interface BalanceInfo {
    TokenStore create();
}

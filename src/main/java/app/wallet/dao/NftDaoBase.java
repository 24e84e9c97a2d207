/*
 * Empty interface that declares no methods, constants or supertypes.
 */
package app.wallet.dao;

public interface NftDaoBase {
}

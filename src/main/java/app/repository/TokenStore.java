/*
 * Hands out native-coin Token values, either by chain id or as the BNB and ETH tokens directly.
 */
package app.repository;

import org.meltanor.walletv3.app.data.Token;

public interface TokenStore {
    Token getNativeToken(long chainId);

    Token getBnbToken();

    Token getEthToken();
}

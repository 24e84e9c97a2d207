/*
 * A fixed TokenStore with two Token values built once per instance, which differ in symbol and
 * icon. getNativeToken picks BNB for the BINANCE_MAIN and BINANCE_TEST chain ids and ETH for every
 * other id. The direct getters return the same two objects each time.
 */
package app.repository;

import app.chain.Chain;
import org.meltanor.walletv3.app.data.Token;

public final class WalletStore implements TokenStore {
    public final Token ethToken = new Token(
            0L,
            "0x0000000000000000000000000000000000000000",
            18,
            "ETH",
            "https://static.example/icons/1/0x0000000000000000000000000000000000000000.png",
            true
    );
    public final Token bnbToken = new Token(
            0L,
            "0x0000000000000000000000000000000000000000",
            18,
            "BNB",
            "https://static.example/icons/56/0x0000000000000000000000000000000000000000.png",
            true
    );

    @Override
    public Token getNativeToken(long chainId) {
        // Any chain id outside the two Binance ones, including an unknown one, falls back to the
        // ETH token.
        return (chainId == Chain.BINANCE_MAIN.chainId || chainId == Chain.BINANCE_TEST.chainId) ? bnbToken : ethToken;
    }

    @Override
    public Token getBnbToken() {
        return bnbToken;
    }

    @Override
    public Token getEthToken() {
        return ethToken;
    }
}

/*
 * Declares three estimates, each returning gas units as a BigInteger: a token deposit, an NFT
 * deposit and a token transfer on a given Chain.
 */
package app.chain;

import java.math.BigInteger;

import org.meltanor.walletv3.app.data.Token;

public interface GasEstimator {
    BigInteger estimateDepositGas(Chain chain, Token token, String address);

    BigInteger estimateDepositNftGas(Chain chain, String contractAddress, BigInteger tokenId, String address);

    BigInteger estimateTransferGas(Chain chain, Token token, String from, String to);
}

/*
 * Declares one signing operation for each kind of request. Each operation takes the request's
 * fields and returns an EthSignature, and implementations decide how the signature is produced.
 * Amounts are passed as BigDecimal and large ids as BigInteger. Most operations also take a
 * contract number, an int nonce and a long timestamp.
 */
package app.util.bits;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.meltanor.walletv3.tx.data.EthSignature;

public interface TransactionSigner {

    /**
     * The isHex flag tells the implementation how to interpret message.
     */
    EthSignature signPersonalMessage(String message, boolean isHex);

    EthSignature signCancelTransaction(int token, int nonce, String type);

    /**
     * The item is identified by a BigInteger factoryId together with the int token.
     */
    EthSignature signTransferNft(
            int token,
            BigInteger factoryId,
            int nonce,
            long timestamp,
            String tokenAddress,
            String toAccount,
            BigDecimal feeAmount
    );

    EthSignature signCancelOrder(
            int currentContract,
            BigInteger orderId,
            int nonce,
            long timestamp,
            String addressFrom,
            String zksAddressFrom,
            BigDecimal feeAmount
    );

    EthSignature signOrder(
            int currentContract,
            int nonce,
            long timestamp,
            String sellToken,
            String buyToken,
            String addressFrom,
            String zksAddressFrom,
            BigDecimal sellAmount,
            BigDecimal buyAmount,
            BigDecimal price,
            String targetCurrency,
            BigDecimal feeAmount
    );

    EthSignature signRemoveLiquidity(
            int currentContract,
            int nonce,
            long timestamp,
            String lowerToken,
            String higherToken,
            BigDecimal tokenAmount,
            String toAccount,
            BigDecimal feeAmount
    );

    EthSignature signTrade(
            int currentContract,
            int nonce,
            long timestamp,
            String sellToken,
            String buyToken,
            String addressFrom,
            BigDecimal sellAmount,
            BigDecimal buyAmount,
            String zksToAccount,
            BigDecimal feeAmount
    );

    /**
     * Unlike the other operations, this one also takes a String sign and a separate feeToken
     * alongside the fee amount.
     */
    EthSignature signAddLiquidity(
            int contract,
            int nonce,
            long timestamp,
            String lowerToken,
            String higherToken,
            String feeToken,
            String zkAccount,
            BigDecimal amountWei,
            BigDecimal amountTknWei,
            BigDecimal lowerTokenLiquidityAmount,
            BigDecimal higherTokenLiquidityAmount,
            String sign,
            BigDecimal feeAmount
    );

    /**
     * Here addressFrom is a BigInteger rather than a String as in the other operations, and the
     * fee parameter is named fee instead of feeAmount.
     */
    EthSignature signSwap(
            String tokenType,
            int currentContract,
            int nonce,
            long timestamp,
            BigInteger addressFrom,
            String currencyType,
            BigDecimal fee,
            String zksFrom,
            BigDecimal amountIn);

    /**
     * Takes both the int nonce and a String nonceString, which implementations receive as separate
     * values.
     */
    EthSignature signWithdraw(
            int currentContract,
            int nonce,
            long timestamp,
            BigInteger factoryId,
            String tokenType,
            String nonceString,
            BigDecimal wei,
            String addressFrom,
            BigDecimal gasfee
    );


    /**
     * Like signWithdraw, this takes nonceString alongside nonce and a gasfee instead of feeAmount.
     */
    EthSignature signApprove(
            int currentContract,
            int nonce,
            long timestamp,
            String tokenType,
            BigDecimal wei,
            String nonceString,
            String contract,
            BigDecimal gasfee
    );

    /**
     * Takes no fee, and names the token both by the int tokenId and by the String tokenType.
     */
    EthSignature signDeposit(
            int currentContract,
            int nonce,
            long timestamp,
            int tokenId,
            String tokenType,
            String addressFrom,
            BigDecimal wei
    );
}

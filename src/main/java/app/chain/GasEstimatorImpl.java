/*
 * Asks the chain's node, through web3j eth_estimateGas, how much gas a transfer or deposit would
 * use, and falls back to a fixed amount when the estimate step throws. Each method gets a Web3j
 * client for the Chain from Web3ServiceRepository. It then builds an unsigned Transaction with a
 * fixed nonce of 1, a gas price of 200,000,000,000 wei and a per-call gas limit, encoding the
 * contract call with FunctionEncoder where one is needed. Estimates for contract calls are padded
 * by 3 percent and truncated to a whole number; the plain platform-token transfer is returned as
 * the node reports it.
 */
package app.chain;

import app.ui.liquidity.AmountFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint104;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.meltanor.walletv3.app.data.Token;

import timber.log.Timber;

public final class GasEstimatorImpl implements GasEstimator {
    public final Web3ServiceRepository web3Repo;

    public GasEstimatorImpl(Web3ServiceRepository web3Repo) {
        this.web3Repo = web3Repo;
    }

    @Override
    public BigInteger estimateTransferGas(Chain chain, Token token, String from, String to) {

        BigInteger estimatedDecimal;
        BigInteger defaultGas;
        String functionEncoded;

        Web3j web3j = web3Repo.getWeb3j(chain);
        // Fetched before any try block, so anything thrown by this balance lookup leaves the
        // method instead of producing a fallback, unlike in estimateDepositGas. The full balance
        // is used as the amount in both branches.
        BigInteger balance = AmountFormatter.dataOrThrow(web3Repo.getTokenBalance(chain, from, token.getAddress()));
        BigInteger nonce = BigInteger.ONE;
        // 20,000,000,000 × 10 = 200,000,000,000 wei; all three estimates use this same price.
        BigInteger gasPrice = new BigInteger("20000000000").multiply(BigInteger.TEN);
        BigInteger gasLimit = new BigInteger("100000");

        if (token.isPlatformToken()) {
            // Platform-token branch: a plain value transfer with no call data that moves the whole
            // balance to the recipient.
            Transaction ethTransaction = Transaction.createEtherTransaction(from, nonce, gasPrice, gasLimit, to, balance);

            try {
                // The node's figure is returned as is, with no 3 percent padding.
                estimatedDecimal = ((EthEstimateGas) web3j.ethEstimateGas(ethTransaction).send()).getAmountUsed();
                return estimatedDecimal;

            } catch (Throwable th2) {
                Timber.e(th2);
                // Fixed fallback of 21,000 gas when the estimate throws; the error is logged
                // first.
                return new BigInteger("21000");
            }
        } else {
            // Token branch: encodes transfer(address, uint256) with the recipient and the full
            // balance, then sends it as a call to the token contract.
            functionEncoded = FunctionEncoder.encode(new Function("transfer",
                    Arrays.asList(new Type[]{new Address(160, to), new Uint256(balance)}),
                    Collections.emptyList()));
            Transaction transferTransaction = Transaction.createFunctionCallTransaction(from, nonce, gasPrice, gasLimit,
                    token.getAddress(), functionEncoded);
            try {
                defaultGas =
                        ((EthEstimateGas) web3j.ethEstimateGas(transferTransaction).send()).getAmountUsed();
                // Pads by 3 percent and truncates: 50,000 becomes 51,500, and 51,501 × 1.03 =
                // 53,046.03 becomes 53,046. Building the multiplier from the string "1.03" keeps
                // it an exact decimal.
                estimatedDecimal = new BigDecimal(defaultGas).multiply(new BigDecimal(String.valueOf(1.03)))
                        .toBigInteger();
                return estimatedDecimal;
            } catch (Throwable th22) {
                Timber.e(th22);
                // Fallback of 200,000 gas for a token transfer whose estimate throws.
                estimatedDecimal = new BigInteger("200000");
                return estimatedDecimal;
            }
        }
    }

    @Override
    public BigInteger estimateDepositGas(Chain chain, Token token, String address) {

        String functionEncoded;
        Transaction depositTransaction;
        EthEstimateGas estimateGas;

        Web3j web3j = web3Repo.getWeb3j(chain);
        try {
            // Here the lookup is inside the try, so a failed balance lookup also yields the
            // 300,000 fallback.
            BigInteger balance = AmountFormatter.dataOrThrow(web3Repo.getTokenBalance(chain, address, token.getAddress()));
            BigInteger nonce = BigInteger.ONE;
            BigInteger gasPrice = new BigInteger("20000000000").multiply(BigInteger.TEN);
            BigInteger gasLimit = new BigInteger("300000");
            if (token.isPlatformToken()) {
                // depositETH takes the address as its only argument, so balance goes unused in
                // this branch.
                functionEncoded = FunctionEncoder.encode(new Function("depositETH",
                        Collections.<Type>singletonList(new Address(160, address)), Collections.emptyList()));
            } else {
                // Other tokens use depositERC20 with the token contract, the balance as a uint104
                // and the address; both branches then call the chain's meltanorContractMain.
                functionEncoded = FunctionEncoder.encode(new Function("depositERC20",
                        Arrays.asList(new Type[]{new Address(160, token.getAddress()), new Uint104(balance), new Address(address)}),
                        Collections.emptyList()));
            }
            depositTransaction = Transaction.createFunctionCallTransaction(address, nonce, gasPrice, gasLimit,
                    chain.info.meltanorContractMain, functionEncoded);

            estimateGas = (EthEstimateGas) web3j.ethEstimateGas(depositTransaction).send();
            BigInteger amountUsed = estimateGas.getAmountUsed();
            // Same 3 percent padding with truncation, e.g. 120,000 becomes 123,600.
            return new BigDecimal(amountUsed).multiply(new BigDecimal(String.valueOf(1.03))).toBigInteger();

        } catch (Throwable th) {
            Timber.e(th);
            // The fallback equals the 300,000 gas limit set above.
            return new BigInteger("300000");
        }
    }

    @Override
    public BigInteger estimateDepositNftGas(Chain chain, String contractAddress, BigInteger tokenId, String address) {

        String functionEncoded;
        Transaction depositTransaction;
        EthEstimateGas ethEstimateGas;

        Web3j web3j = web3Repo.getWeb3j(chain);
        BigInteger nonce = BigInteger.ONE;
        BigInteger gasPrice = new BigInteger("20000000000").multiply(BigInteger.TEN);
        // Largest of the three limits; the fallback below returns the same 600,000.
        BigInteger gasLimit = new BigInteger("600000");
        try {
            // Encodes depositNFT(address, uint256, address) with the NFT contract, the token id
            // and the receiving address.
            functionEncoded = FunctionEncoder.encode(new Function("depositNFT",
                    Arrays.asList(new Type[]{new Address(160, contractAddress), new Uint256(tokenId), new Address(address)}),
                    Collections.emptyList()));

            depositTransaction = Transaction.createFunctionCallTransaction(address, nonce, gasPrice, gasLimit, chain.info.meltanorContractMain, functionEncoded);
            ethEstimateGas = (EthEstimateGas) web3j.ethEstimateGas(depositTransaction).send();

            BigInteger defaultGas = ethEstimateGas.getAmountUsed();

            BigDecimal estimatedDecimal = new BigDecimal(defaultGas).multiply(new BigDecimal(String.valueOf(1.03)));
            // Logs the padded value before truncation, so the log may show a fraction: 80,000 logs
            // 82,400.00, while 80,001 logs 82,401.03 and returns 82,401.
            Timber.i("estimateDepositNft(" + contractAddress + " #" + tokenId + "): " + estimatedDecimal);
            defaultGas = estimatedDecimal.toBigInteger();
            return defaultGas;
        } catch (Throwable th) {
            // On failure, logs the contract and token id with the error, then returns the fixed
            // 600,000.
            Timber.e(th, "estimateDepositNft error.(" + contractAddress + " #" + tokenId + ")");
            return new BigInteger("600000");
        }
    }
}

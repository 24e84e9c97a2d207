/*
 * Declares the node-facing operations for each Chain: deploying a contract, sending contract calls
 * and transactions signed with the given Credentials, handing out a Web3j client and reading a
 * token balance. Results come wrapped in Result or Result2.
 */
package app.chain;

import app.channel.utils.result.Result;
import app.channel.utils.result.Result2;

import java.math.BigInteger;

import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.tx.gas.ContractGasProvider;

public interface Web3ServiceRepository {

    Result<String> deployContract(Chain chain, Credentials credentials, String contractAbi, BigInteger gasPrice, ContractGasProvider provider);

    Result2<String> sendContractCall(Chain chain, Credentials credentials, String contractAddress, String contractInvocationMethodId, BigInteger nonce, ContractGasProvider provider);

    Result2<String> sendContractTransaction(Chain chain, Credentials credentials, String contractAddress, String contractInvocationMethodId, BigInteger nonce, ContractGasProvider contractGasProvider);

    Web3j getWeb3j(Chain chain);

    /**
     * GasEstimatorImpl reads this balance for the sending address and unwraps it with
     * AmountFormatter.dataOrThrow.
     */
    Result2<BigInteger> getTokenBalance(Chain chain, String address, String tokenAddress);
}

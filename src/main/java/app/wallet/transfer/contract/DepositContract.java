/*
 * Wraps a deposit contract already deployed at a given address, encoding its three deposit
 * functions as signed transactions. The constructor is private, so instances come only from
 * Factory.create, which binds a FastRawTransactionManager to the caller's credentials and chain
 * id; Companion is the shared Factory that Web3TransactionService uses. Each deposit method
 * returns a lazy RemoteFunctionCall, and nothing is sent until send() is called on it.
 */
package app.wallet.transfer.contract;

import app.chain.Chain;
import app.chain.InstantReceiptProcessor;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint104;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.ens.EnsResolver;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteFunctionCall;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.tx.FastRawTransactionManager;
import org.web3j.tx.TransactionManager;
import org.web3j.tx.gas.ContractGasProvider;

public final class DepositContract extends org.web3j.tx.Contract
  implements TransferContract
{
  private DepositContract(EnsResolver ensResolver, String contractBinary, String contractAddress,
                          Web3j web3j, TransactionManager transactionManager,
                          ContractGasProvider gasProvider)
  {
    super(ensResolver, contractBinary, contractAddress, web3j, transactionManager, gasProvider);
  }

  public RemoteFunctionCall<TransactionReceipt> depositETH(
    String _franklinAddr,
    BigInteger weiValue
  )
  {
    // Takes one address argument and declares no outputs; weiValue is attached as the
    // transaction's value, not as an argument.
    Function function = new Function(
      "depositETH",
      Collections.<Type>singletonList(new Address(160, _franklinAddr)),
      Collections.emptyList());

    return executeRemoteCallTransaction(function, weiValue);
  }

  public RemoteFunctionCall<TransactionReceipt> depositErc20(
    String _token,
    BigInteger _amount,
    String _franklinAddr
  )
  {
    // Arguments are encoded in this order: token, amount, recipient. Uint104 refuses amounts
    // needing more than 104 bits when the argument is built, before anything is sent.
    Function function = new Function(
      "depositERC20",
      Arrays.<Type>asList(
        new Address(160, _token),
        new Uint104(_amount),
        new Address(_franklinAddr)),
      Collections.emptyList());

    return executeRemoteCallTransaction(function);
  }

  public RemoteFunctionCall<TransactionReceipt> depositNft(
    String _token,
    BigInteger _tokenId,
    String _franklinAddr
  )
  {
    // Same argument layout as depositERC20, except that tokenId is encoded as a full uint256.
    Function function = new Function(
      "depositNFT",
      Arrays.<Type>asList(
        new Address(160, _token),
        new Uint256(_tokenId),
        new Address(_franklinAddr)),
      Collections.emptyList());

    return executeRemoteCallTransaction(function);
  }

  public static final class Factory
  {
    public TransferContract create(
      Chain chain,
      String contractAddress,
      Web3j web3j,
      Credentials credentials,
      ContractGasProvider gasProvider
    )
    {
      // Each create builds its own receipt processor and transaction manager, which signs with
      // credentials for chain.chainId.
      InstantReceiptProcessor receiptProcessor = new InstantReceiptProcessor(web3j);
      TransactionManager transactionManager = new FastRawTransactionManager(web3j, credentials, chain.chainId,
        receiptProcessor);

      // The placeholder binary means the instance can only talk to the existing contractAddress
      // and cannot deploy it.
      return new DepositContract(new EnsResolver(web3j), "Bin file was not provided", contractAddress, web3j,
        transactionManager, gasProvider);
    }
  }

  /**
   * Factory has no fields, so this single instance serves every caller.
   */
  public static final Factory Companion = new Factory();
}

/*
 * Sends value on a chain and reads balances, choosing between the chain's native coin and an ERC20
 * token by comparing the token address with ETH_TOKEN. Deposits go through DepositContract at
 * chain.info.contractAddress; for ERC20 tokens and NFTs the method first checks and, if needed,
 * grants approval to that contract before depositing. Plain transfers bypass the deposit contract.
 * All paths share one lazily built Web3j client per Chain and wrap outcomes in Result2 or Result
 * rather than throwing, except for calls made before a try block.
 */
package app.chain;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import org.web3j.contracts.eip20.generated.ERC20;
import org.web3j.contracts.eip721.generated.ERC721;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.JsonRpc2_0Web3j;
import org.web3j.protocol.core.RemoteCall;
import org.web3j.protocol.core.RemoteFunctionCall;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.protocol.http.HttpService;
import org.web3j.tx.ClientTransactionManager;
import org.web3j.tx.FastRawTransactionManager;
import org.web3j.tx.Transfer;
import org.web3j.tx.gas.ContractGasProvider;
import org.web3j.tx.gas.DefaultGasProvider;
import org.web3j.utils.Convert;

import app.channel.utils.result.Result;
import app.channel.utils.result.Result2;
import app.wallet.transfer.contract.DepositContract;
import app.wallet.transfer.contract.TransferContract;

public final class Web3TransactionService implements Web3ServiceRepository
{
  /**
   * A tokenAddress that is exactly equal to this string, compared case-sensitively by
   * String.equals, selects the native-coin path; any other value, null included, is treated as an
   * ERC20 contract address.
   */
  private static final String ETH_TOKEN = "0x0000000000000000000000000000000000000000";

  /**
   * Filled lazily by getWeb3j and keyed by the Chain's equals and hashCode, so every method here
   * reuses one client per chain.
   */
  public final Map<Chain,Web3j> web3jByChain = new LinkedHashMap<>();
  /**
   * Filled only by getCachedErc20, keyed as chainId, then an underscore, then tokenAddress.
   */
  public final Map<String,ERC20> erc20ByKey = new java.util.concurrent.ConcurrentHashMap<>();

  @Override
  public Result2<String> sendContractCall(
    Chain chain,
    Credentials credentials,
    String toAddress,
    String tokenAddress,
    BigInteger amount,
    ContractGasProvider gasProvider
  )
  {
    // A native deposit needs no approval, because amount travels as the transaction value of
    // depositETH.
    if (isEthToken(tokenAddress))
    {
      Web3j web3j = getWeb3j(chain);
      TransferContract transferContract = DepositContract.Companion.create(chain, chain.info.contractAddress, web3j,
        credentials, gasProvider);

      try
      {
        // The cast holds because Factory.create always builds a DepositContract.
        DepositContract contract = (DepositContract) transferContract;
        RemoteCall<TransactionReceipt> receipt = contract.depositETH(toAddress, amount);
        String txid = receipt.send().getTransactionHash();

        return new Result2.Success<>(txid);
      }
      catch (Exception e)
      {
        return new Result2.Failure(e);
      }
    }

    // getWeb3j, loadErc20 and DepositContract creation run outside the try blocks, so their
    // exceptions propagate to the caller instead of becoming a Failure.
    Web3j web3j = getWeb3j(chain);
    ERC20 erc20 = loadErc20(chain, credentials, tokenAddress, gasProvider);

    try
    {
      // Re-approve the maximum allowance once the current one is no longer above 2^255.
      BigInteger allowance = erc20.allowance(credentials.getAddress(), chain.info.contractAddress).send();
      BigInteger maxAllowanceCheat = new BigInteger(
        "57896044618658097711785492504343953926634992332820282019728792003956564819968");

      // compareTo yields -1, 0 or 1, so this branch runs whenever the allowance is at or below the
      // threshold: a fresh allowance of 0 gives -1 and triggers approval, and an allowance equal
      // to the threshold gives 0 and triggers it too.
      if (allowance.compareTo(maxAllowanceCheat) != 1)
      {
        BigInteger maxAllowance = new BigInteger(
          "115792089237316195423570985008687907853269984665640564039457584007913129639935");
        // The approval uses a manager built without InstantReceiptProcessor, unlike the deposit.
        // Its receipt status is checked before the deposit is sent, so a reverted approval ends
        // the call as a Failure with no deposit submitted.
        ERC20 approver = ERC20.load(tokenAddress, web3j, new FastRawTransactionManager(web3j, credentials,
          chain.chainId), gasProvider);
        TransactionReceipt receipt = approver.approve(chain.info.contractAddress, maxAllowance).send();

        if (!receipt.isStatusOK()) throw new RuntimeException("approve status not ok");
      }

      TransferContract contract = DepositContract.Companion.create(chain, chain.info.contractAddress, web3j,
        credentials, gasProvider);
      DepositContract depositContract = (DepositContract) contract;
      // amount is passed through unchanged in token base units; depositErc20 encodes it as
      // Uint104.
      RemoteFunctionCall<TransactionReceipt> receiptCall = depositContract.depositErc20(tokenAddress, amount,
        toAddress);
      String txid = receiptCall.send().getTransactionHash();

      return new Result2.Success<>(txid);
    }
    catch (Exception e)
    {
      return new Result2.Failure(e);
    }
  }

  @Override
  public Web3j getWeb3j(Chain chain)
  {
    // The RPC URL from chain.info.rpcUrlInUse() is read only when the client is first built, so a
    // later URL change does not reach an already cached client.
    Web3j web3j = web3jByChain.get(chain);

    if (web3j == null)
    {
      HttpService httpService = new HttpService(chain.info.rpcUrlInUse());

      web3j = new JsonRpc2_0Web3j(httpService);
      web3jByChain.put(chain, web3j);
    }

    return web3j;
  }

  @Override
  public Result<String> deployContract(
    Chain chain,
    Credentials credentials,
    String nftContractAddress,
    BigInteger tokenId,
    ContractGasProvider gasProvider
  )
  {
    Web3j web3j = getWeb3j(chain);
    // Both variables come from getWeb3j with the same chain, so they hold the same cached client.
    Web3j web3j1 = getWeb3j(chain);
    InstantReceiptProcessor processor = new InstantReceiptProcessor(web3j1);
    ERC721 erc721 = ERC721.load(nftContractAddress, web3j1, new FastRawTransactionManager(web3j1, credentials,
      chain.chainId, processor), gasProvider);

    try
    {
      // A null Boolean here would throw NullPointerException when unboxed below, and the outer
      // catch turns that into Result.Failure.
      Boolean isApproved = erc721.isApprovedForAll(credentials.getAddress(), chain.info.contractAddress).send();

      if (!isApproved)
      {
        // As with ERC20, approval goes through a manager without InstantReceiptProcessor, and a
        // failed status stops the call before the deposit is sent.
        ERC721 approver = ERC721.load(nftContractAddress, web3j1, new FastRawTransactionManager(web3j1, credentials,
          chain.chainId), gasProvider);
        TransactionReceipt receipt = approver.setApprovalForAll(chain.info.contractAddress, true).send();

        if (!receipt.isStatusOK()) throw new RuntimeException("approve status not ok");
      }

      TransferContract contract = DepositContract.Companion.create(chain, chain.info.contractAddress, web3j,
        credentials, gasProvider);

      try
      {
        String address = credentials.getAddress();
        DepositContract depositContract = (DepositContract) contract;
        // The NFT is credited to the sender's own address, whereas the ETH and ERC20 deposits take
        // an explicit recipient.
        RemoteFunctionCall<TransactionReceipt> receiptCall = depositContract.depositNft(nftContractAddress, tokenId,
          address);
        String txId = receiptCall.send().getTransactionHash();

        return new Result.ResultSuccess<String>(txId);
      }
      catch (Exception e)
      {
        return new Result.Failure(e);
      }
    }
    catch (Throwable e)
    {
      // The outer catch takes any Throwable, Errors included, from the approval step. The inner
      // catch covers only the deposit itself.
      return new Result.Failure(e);
    }
  }

  @Override
  public Result2<String> sendContractTransaction(
    Chain chain,
    Credentials credentials,
    String tokenAddress,
    String to,
    BigInteger amount,
    ContractGasProvider gasProvider
  )
  {
    // Plain transfers go straight to the recipient and do not use the deposit contract.
    if (isEthToken(tokenAddress))
    {
      Web3j web3j = getWeb3j(chain);
      InstantReceiptProcessor processor = new InstantReceiptProcessor(web3j);
      FastRawTransactionManager transactionManager = new FastRawTransactionManager(web3j, credentials,
        chain.chainId, processor);
      Transfer transfer = new Transfer(web3j, transactionManager);

      try
      {
        // amount is taken as wei and converted to BigDecimal without loss; gas price and limit
        // come from the provider's no-argument getters.
        RemoteCall<TransactionReceipt> receipt = transfer.sendFunds(to, new BigDecimal(amount), Convert.Unit.WEI,
          gasProvider.getGasPrice(), gasProvider.getGasLimit());
        String txid = receipt.send().getTransactionHash();

        return new Result2.Success<>(txid);
      }
      catch (Exception e)
      {
        return new Result2.Failure(e);
      }
    }

    // The token transfer is signed by the manager that loadErc20 builds, and amount is in token
    // base units.
    ERC20 erc20 = loadErc20(chain, credentials, tokenAddress, gasProvider);

    try
    {
      TransactionReceipt receipt = erc20.transfer(to, amount).send();
      String txId = receipt.getTransactionHash();

      return new Result2.Success<>(txId);
    }
    catch (Exception e)
    {
      return new Result2.Failure(e);
    }
  }

  @Override
  public Result2<BigInteger> getTokenBalance(Chain chain, String address, String tokenAddress)
  {
    Web3j web3j = getWeb3j(chain);

    try
    {
      BigInteger result;

      if (isEthToken(tokenAddress))
      {
        // Reads the native balance in wei at the latest block.
        EthGetBalance ethGetBalance = web3j.ethGetBalance(address, DefaultBlockParameterName.fromString("latest"))
          .send();

        result = ethGetBalance.getBalance();
      }
      else
      {
        // getCachedErc20 is inside the try, so failures while building the wrapper also become a
        // Failure.
        ERC20 erc20 = getCachedErc20(chain, tokenAddress);
        BigInteger balance = erc20.balanceOf(address).send();

        result = balance;
      }

      return new Result2.Success<>(result);
    }
    catch (Exception e)
    {
      return new Result2.Failure(e);
    }
  }

  /**
   * Builds a new signing wrapper on every call, with no caching, bound to credentials and
   * chain.chainId through FastRawTransactionManager and InstantReceiptProcessor.
   */
  public final ERC20 loadErc20(Chain chain, Credentials credentials, String tokenAddress,
    ContractGasProvider gasProvider)
  {
    Web3j web3j = getWeb3j(chain);
    InstantReceiptProcessor processor = new InstantReceiptProcessor(web3j);

    return ERC20.load(tokenAddress, web3j, new FastRawTransactionManager(
      web3j, credentials, chain.chainId, processor), gasProvider);
  }

  // Read-only ERC20 instances, cached per chain id and token address.
  public final ERC20 getCachedErc20(Chain chain, String tokenAddress)
  {
    // For example, chainId 1 with token "0xAbC" gives the key "1_0xAbC". Addresses that differ
    // only in letter case get separate entries.
    String key = String.valueOf(chain.chainId) + "_" + tokenAddress;

    // computeIfAbsent runs the loader at most once per key, so later balance reads reuse the
    // wrapper.
    return erc20ByKey.computeIfAbsent(key, k -> {
      Web3j web3j = getWeb3j(chain);

      // Only getTokenBalance uses this wrapper, and only for balanceOf reads.
      return ERC20.load(tokenAddress, web3j, new ClientTransactionManager(web3j, tokenAddress),
        new DefaultGasProvider());
    });
  }

  public final boolean isEthToken(String tokenAddress)
  {
    return ETH_TOKEN.equals(tokenAddress);
  }
}

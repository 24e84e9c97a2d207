/*
 * Tracks NFT market detail data for one screen: a block number and the current account are joined
 * in blockAndAccount, which feeds marketState, while refresh loads the market on a background
 * dispatcher into marketResult, and marketData forwards both. blockNumber must hold a value before
 * refresh does anything. Events from eventRegister are observed from construction until onCleared,
 * and transaction hashes are passed on to the emitter.
 */
package org.meltanor.walletv3.pages.nft

import androidx.arch.core.util.Function
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.chain.Chain
import app.callback.WalletService
import app.channel.utils.AccountPagePair
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.tabs.EventEmitter
import app.tabs.EventRegister
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenRepository
import app.transaction.component.TxComponentExecutor
import app.nft.ui.ForwardingObserver
import app.nft.ui.GlobalIdObserver
import app.nft.ui.NftDetailAccountObserver
import app.nft.ui.NftDetailIdObserver
import app.nft.ui.NftDetailObserver
import app.ui.liquidity.toResult2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account
import java.math.BigInteger

class NFTDetailViewModel2(
  val accountRepo: AccountRepository,
  val nftRepo: NftRepository,
  val service: WalletService,
  val tokenRepo: TokenRepository,
  val commonRepo: CommonRepository,
  val assetRepo: AssetRepository,
  val wallet: TxComponentExecutor,
  private val emitter: EventEmitter,
  private val eventRegister: EventRegister): ViewModel() {


  /**
   * Starts empty, and refresh returns without loading until some caller sets a value here.
   */
  val blockNumber = MutableLiveData<BigInteger>()
  val account = accountRepo.accountLiveData()
  class AccountTransform : Function<Account, Result.ResultSuccess<Account>> {
    override fun apply(input: Account): Result.ResultSuccess<Account> {
      return Result.ResultSuccess(input)
    }
  }
  /**
   * Emits a success result holding each account that account emits, and emits nothing before
   * account has a value.
   */
  val wrappedAccount = account.map(AccountTransform()::apply)
  val blockAndAccount = MediatorLiveData<AccountPagePair<BigInteger, Account?>>().also {
    it.addSource(blockNumber, GlobalIdObserver(this, it))
    it.addSource(wrappedAccount, NftDetailIdObserver(this, it))
  }


  /**
   * Starts as Loading, so observers of marketData see a loading state before any block or account
   * arrives.
   */
  private val marketState = MediatorLiveData<Result2<L2NFTMarketWrapperWithAccount>>().apply {
    value = Result2.Loading
    addSource(blockAndAccount, NftDetailAccountObserver(this@NFTDetailViewModel2, this))
  }
  val marketResult = MutableLiveData<Result2<L2NFTMarketWrapperWithAccount>>()

  fun refresh(force: Boolean) {

    val account = this.account.value
    val blockNumber = this.blockNumber.value ?: return
    // A forced refresh shows Loading at once, and because setValue is used here, refresh must be
    // called on the main thread.
    if (force) {
      marketResult.value = Result2.Loading
    }
    viewModelScope.launch(Dispatchers.Default) {
      // With no account, the default chain is used and a null account is passed.
      val result = nftRepo.loadMarket(account?.chain ?: Chain.DEFAULT, blockNumber, account)

      // postValue is needed because this runs on Dispatchers.Default, and results that are neither
      // Failure nor ResultSuccess leave marketResult unchanged.
      if(result is Result.Failure) {
        marketResult.postValue(result.toResult2())
      } else if(result is Result.ResultSuccess) {
        marketResult.postValue(Result2.Success(result.value))
      }
    }
  }
  // merges the state derived from block and account with explicitly refreshed results
  val marketData = MediatorLiveData<Result2<L2NFTMarketWrapperWithAccount>>().apply {
    addSource(marketState, ForwardingObserver(this))
    addSource(marketResult, ForwardingObserver(this))
  }


  private val eventObserver = NftDetailObserver(this)
  private val eventLiveData = eventRegister.flow().asLiveData(viewModelScope.coroutineContext)
  init {
    // observeForever has no lifecycle to end it, so the observer stays registered until onCleared
    // removes it.
    eventLiveData.observeForever(eventObserver)
  }

  override fun onCleared() {
    eventLiveData.removeObserver(eventObserver)
  }

  fun viewTransaction(txHash:String){
    emitter.emitTxHash(txHash)
  }

  /**
   * viewTransaction, under the names that the transaction callbacks call.
   */
  fun onTxHash(txHash: String) = viewTransaction(txHash)

  /**
   * A committed transaction is handled the same way as a new hash: the hash goes to the emitter.
   */
  fun onTxCommitted(txHash: String) = viewTransaction(txHash)


}

package org.meltanor.walletv3.pages.nft

import androidx.arch.core.util.Function
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.chain.Chain
import app.event.EventEmitter
import app.event.EventRegister
import app.model.AccountPagePair
import app.model.result.Result
import app.model.result.Result2
import app.network.api.WalletService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenRepository
import app.transaction.component.TxComponentExecutor
import app.ui.common.util.toResult2
import app.ui.nft.AccountResultObserver
import app.ui.nft.GasEstimateData
import app.ui.nft.MarketResultObserver
import app.ui.nft.MarketStateObserver
import app.ui.nft.NftDepositInfo
import app.ui.nft.PairObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account
import java.math.BigInteger

class NFTDetailViewModel2(
  private val accountRepo: AccountRepository,
  private val nftRepo: NftRepository,
  private val service: WalletService,
  private val tokenRepo: TokenRepository,
  private val commonRepo: CommonRepository,
  private val assetRepo: AssetRepository,
  private val wallet: TxComponentExecutor,
  private val emitter: EventEmitter,
  private val eventRegister: EventRegister): ViewModel() {


  val blockNumber = MutableLiveData<BigInteger>()
  val account = accountRepo.accountLiveData()
  class AccountTransform : Function<Account, Result.ResultSuccess<Account>> {
    override fun apply(input: Account): Result.ResultSuccess<Account> {
      return Result.ResultSuccess(input)
    }
  }
  val wrappedAccount = Transformations.map(account, AccountTransform())
  /**
   * Holds the latest block number paired with the account; either source changing updates the
   * pair.
   */
  val blockAndAccount = MediatorLiveData<AccountPagePair<BigInteger, Account?>>().also {
    it.addSource(blockNumber, GasEstimateData(this, it))
    it.addSource(wrappedAccount, AccountResultObserver(this, it))
  }


  private val marketState = MediatorLiveData<Result2<L2NFTMarketWrapperWithAccount>>().apply {
    value = Result2.Loading
    // Starts as Loading so observers get a state before the first block and account pair arrives.
    addSource(blockAndAccount, PairObserver(this@NFTDetailViewModel2, this))
  }
  private val marketResult = MutableLiveData<Result2<L2NFTMarketWrapperWithAccount>>()

  fun refresh(force: Boolean) {

    val account = this.account.value
    // Without a known block number there is nothing to load against, so the refresh is dropped
    // silently; a missing account is allowed and falls back to the default chain.
    val blockNumber = this.blockNumber.value ?: return
    // A forced refresh shows Loading at once; a plain refresh keeps the current result on screen
    // until the new one arrives.
    if (force) {
      marketResult.value = Result2.Loading
    }
    // Loading runs off the main thread, so results must go through postValue rather than setting
    // value directly.
    viewModelScope.launch(Dispatchers.Default) {
      val result = nftRepo.loadMarket(account?.chain ?: Chain.DEFAULT, blockNumber, account)

      // Any result that is neither Failure nor ResultSuccess posts nothing, leaving the previous
      // value in place.
      if(result is Result.Failure) {
        marketResult.postValue(result.toResult2())
      } else if(result is Result.ResultSuccess) {
        marketResult.postValue(Result2.Success(result.value))
      }
    }
  }
  // merges the state derived from block and account with explicitly refreshed results
  val marketData = MediatorLiveData<Result2<L2NFTMarketWrapperWithAccount>>().apply {
    addSource(marketState,MarketStateObserver(this))
    addSource(marketResult, MarketResultObserver(this))
  }


  private val eventObserver = NftDepositInfo(this)
  /**
   * Collection is tied to viewModelScope, so the flow stops when the view model is cleared.
   */
  private val eventLiveData = eventRegister.flow().asLiveData(viewModelScope.coroutineContext)
  init {
    // observeForever has no lifecycle owner, so onCleared must remove this observer or it outlives
    // the view model.
    eventLiveData.observeForever(eventObserver)
  }

  override fun onCleared() {
    eventLiveData.removeObserver(eventObserver)
  }

  fun viewTransaction(txHash:String){
    emitter.emitTxHash(txHash)
  }


}

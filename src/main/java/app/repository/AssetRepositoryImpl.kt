/*
 * Builds balance summaries for the current account in two ways. One queries each token's balance
 * on-chain through the web3 repository and values it with token prices. The other reads balances
 * from the wallet service and values them with token and pair prices. Every entry point first
 * loads the current account from the account DAO and returns a MissingAccountError failure when
 * there is none. Independent lookups run concurrently with async on Dispatchers.Default, and
 * mediateBalance wraps either summary path in a MediatorLiveData fed by account changes and a
 * ticker.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import app.chain.Chain
import app.chain.Web3ServiceRepository
import app.wallet.dao.AccountDao
import app.errors.MissingAccountError
import app.errors.ServerException
import app.token.TokenConverter
import app.callback.WalletService
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.ui.liquidity.tickerFlow
import app.ui.liquidity.toMapById
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.meltanor.walletv3.app.data.LPToken
import org.meltanor.walletv3.app.data.PairPrice
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Holds no mutable state of its own; each call rereads the current account, so results follow
 * whatever account the DAO reports at call time.
 */
class AssetRepositoryImpl(
    db: AppDatabase,
    val web3Repo: Web3ServiceRepository,
    val tokenRepo: TokenRepository,
    val chainedService: WalletService,
    staticInfoRepo: BalanceInfo,
) : AssetRepository {
    internal val accountDao: AccountDao = db.accountDao
    /**
     * Created once at construction from the BalanceInfo factory and used to resolve each chain's
     * native token id.
     */
    private val staticInfoRepository: TokenStore = staticInfoRepo.create()
    /**
     * Returns the raw integer balance held at the converter's contract address for the account's
     * address on its chain; callers convert it with intoDecimal before valuing it.
     */
    internal fun queryBalance(
        account: Account,
        converter: TokenConverter,
    ): Result2<BigInteger> =
        web3Repo.getTokenBalance(
            account.chain,
            account.address,
            converter.address
        )

    /**
     * Builds an on-chain summary of the native token plus every added token. Details and prices
     * are fetched in sequence because the price lookup uses the ids from the detail lookup, and a
     * failure of either is returned unchanged.
     */
    override suspend fun getAccountState(): Result2<LayerBalance> {
        val account = accountDao.getCurrentAccount() ?: return Result2.Failure(MissingAccountError())
        val nativeTokenId = staticInfoRepository.getNativeToken(account.chainId).id
        val allTokens = mutableListOf(nativeTokenId).apply {
            addAll(account.addedTokens)
        }
        return when (val tokensResult = tokenRepo.getTokens(account.chainId, allTokens)) {
            is Result2.Success -> {
                val tokens = tokensResult.data
                val tokenIds = tokens.map { it.id }
                when (val pricesResult = tokenRepo.getTokenPrices(account.chainId, tokenIds)) {
                    is Result2.Success -> {
                        val prices = pricesResult.data
                        // Query the on-chain balance of every token in parallel, keyed by token id.
                        val amounts = withContext(Dispatchers.Default) {
                            // Each token's balance query starts before any is awaited, so the
                            // queries overlap; a failed query is later counted as zero rather than
                            // failing the whole summary.
                            tokens.map { token -> token.id to async { queryBalance(account, token) } }
                                .associate { (id, amount) -> id to amount.await() }
                        }.mapValues { (_, v) ->
                            when (v) {
                                is Result2.Success -> v.data
                                else -> BigInteger.ZERO
                            }
                        }
                        val tokensBalance = tokens.map {
                            // A token without a price entry is valued at zero, and one without an
                            // amount entry holds zero.
                            val price = prices[it.id] ?: BigDecimal.ZERO
                            val amount = amounts[it.id] ?: BigInteger.ZERO
                            val intoDecimal = it.intoDecimal(amount)
                            // Example: if intoDecimal turns a raw amount of 1500000 into 1.5 and
                            // the price is 2, the token's value is 3.
                            val total = price.multiply(intoDecimal)
                            TokenBalance(it, amount, intoDecimal, total)
                        }
                        // Sums the per-token values; values 3 and 4.5 give a total of 7.5, and an
                        // empty list gives zero.
                        val total =
                            tokensBalance.fold(BigDecimal.ZERO) { acc, n ->
                                acc + n.value
                            }
                        // The literal 1 is the layer passed to LayerBalance for this on-chain
                        // path; refreshAccountState passes 2.
                        Result2.Success(
                            LayerBalance(
                                account,
                                1,
                                total,
                                tokensBalance
                            )
                        )
                    }

                    else -> pricesResult as Result2.Failure
                }
            }

            else -> tokensResult as Result2.Failure
        }
    }

    /**
     * Values one token or liquidity pair from the wallet service's balance list instead of from
     * chain. Every exception inside the try, including lookup failures rethrown below, is returned
     * as a Result2.Failure.
     */
    override suspend fun getRemoteAccounts(converter: TokenConverter): Result2<Balance> {
        val account = accountDao.getCurrentAccount() ?: return Result2.Failure(MissingAccountError())
        return try {
            val response =
                chainedService.getAccountBalances(
                    account.chain.apiVersion,
                    account.chainId,
                    account.address
                )
            val data = response.data
            // A response counts as failed when success is false or it carries no data; the
            // server's message is used when present.
            if (!response.success || data == null) {
                Result2.Failure(ServerException(response.error?.message ?: "get balance error."))
            } else {
                val result = if (converter is Token) {
                    // A token missing from the list or an unparseable amount gives zero, so an
                    // unheld token still yields a balance entry.
                    val amount = data.balances.tokens.firstOrNull {
                        it.id == converter.id
                    }?.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    // The service reports decimal amounts, so intoAmount converts back to the raw
                    // amount stored alongside the decimal one.
                    val totoalAmount = converter.intoAmount(amount)
                    val priceResult = tokenRepo.getTokenValue(account.chainId, converter.id)
                    if (priceResult is Result2.Failure) throw priceResult.error
                    val price = (priceResult as Result2.Success).data
                    // Value is the decimal amount times the price; for example, 1.5 at a price of
                    // 2 gives 3.
                    val total = amount.multiply(price)
                    TokenBalance(
                        converter,
                        totoalAmount,
                        amount,
                        total
                    )
                } else {
                    // Any converter that is not a Token is treated as an LPToken; another type
                    // makes the cast throw, and the catch returns that as a failure.
                    val pair = converter as LPToken
                    val amount = data.balances.pairs.firstOrNull {
                        it.id == pair.id
                    }?.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    val totoalAmount = pair.intoAmount(amount)
                    val priceResult = tokenRepo.getPairPrice(account.chainId, pair.id)
                    if (priceResult is Result2.Failure) throw priceResult.error
                    val price = (priceResult as Result2.Success).data
                    // The pair price arrives as a string; an unparseable price values the position
                    // at zero.
                    val total = amount.multiply(price.price.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                    val tokens = tokenRepo.getTokens(account.chainId, listOf(pair.id_a, pair.id_b))
                    if (tokens is Result2.Failure) throw tokens.error
                    tokens as Result2.Success
                    // Exactly two tokens must come back for the pair's two ids; the first and
                    // second are used as the position's two sides.
                    if (tokens.data.size != 2) error("get tokens for pair error.")
                    LiquidityPosition(
                        pair,
                        tokens.data[0],
                        tokens.data[1],
                        totoalAmount,
                        amount,
                        total
                    )
                }
                Result2.Success(result)
            }
        } catch (e: Exception) {
            // Also covers the IllegalStateException raised by error() above.
            Result2.Failure(e)
        }
    }

    /**
     * Reads one token's decimal balance from the wallet service, passing name where the other
     * callers pass the API version. No data gives zero. Data lacking the token makes first throw,
     * and runCatching turns that into a Result.Failure. The response's success flag is not
     * consulted.
     */
    override suspend fun calculateAmount(
        name: String,
        chainId: Long,
        address: String,
        tokenID: Long
    ): Result<BigDecimal> {
        return runCatching {
            val response = chainedService.getAccountBalances(name, chainId, address)
            val data = response.data
            val amount = data?.let {
                it.balances.tokens.first { it.id == tokenID }.amount.toBigDecimalOrNull()
            } ?: BigDecimal.ZERO
            Result.ResultSuccess(amount)
        }.getOrElse {
            Result.Failure(it)
        }
    }

    /**
     * Values one token or pair from chain. Its raw balance and its price are fetched concurrently,
     * and a balance failure is reported before a price failure.
     */
    override suspend fun syncAccounts(converter: TokenConverter): Result2<Balance> {
        val account = accountDao.getCurrentAccount() ?: return Result2.Failure(MissingAccountError())
        val (_amount, _price) = withContext(Dispatchers.Default) {
            val amount = async { queryBalance(account, converter) }
            val price = async {
                if (converter is Token) {
                    tokenRepo.getTokenValue(account.chainId, converter.id)
                } else {
                    // Pair prices come as strings and are parsed here so both branches yield a
                    // BigDecimal price; an unparseable string gives zero.
                    when (val priceResult = tokenRepo.getPairPrice(account.chainId, converter.id)) {
                        is Result2.Failure -> priceResult
                        else -> {
                            Result2.Success(
                                (priceResult as Result2.Success).data.price.toBigDecimalOrNull() ?: BigDecimal.ZERO
                            )
                        }
                    }
                }
            }
            // Both results are awaited before either is inspected, so a failure in one does not
            // stop the other.
            amount.await() to price.await()
        }
        return when (_amount) {
            is Result2.Failure -> _amount
            else -> {
                val amount = (_amount as Result2.Success).data
                // Example: if intoDecimal maps raw 2500000 to 2.5 and the price is 4, the total is
                // 10.
                val intoDecimal = converter.intoDecimal(amount)
                when (_price) {
                    is Result2.Failure -> _price
                    else -> {
                        val total = (_price as Result2.Success).data.multiply(intoDecimal)
                        when (converter) {
                            is Token -> {
                                val price = _price.data
                                Result2.Success(
                                    TokenBalance(
                                        converter,
                                        amount,
                                        intoDecimal,
                                        price.multiply(intoDecimal)
                                    )
                                )
                            }
                            is LPToken -> {
                                // Pair details come from a separate lookup after the price; its
                                // failure is thrown to the caller instead of being returned as a
                                // Result2.
                                val pair = tokenRepo.getLiquidityPairInfo(account.chainId, converter.id)
                                when (pair) {
                                    is Result2.Failure -> throw pair.error
                                    else -> {
                                        val data = (pair as Result2.Success).data
                                        // The position uses the lpToken returned by the lookup
                                        // rather than the converter passed in.
                                        Result2.Success(
                                            LiquidityPosition(
                                                data.lpToken,
                                                data.tokenA,
                                                data.tokenB,
                                                amount,
                                                intoDecimal,
                                                total
                                            )
                                        )
                                    }
                                }
                            }
                            else -> Result2.Success(
                                TokenBalance(
                                    converter as Token,
                                    amount,
                                    intoDecimal,
                                    total
                                )
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds a server-side summary. Balances for tokens and pairs are joined with token details,
     * token prices, pair prices and pair details. The account total comes from the server rather
     * than from a sum.
     */
    override suspend fun refreshAccountState(): Result2<LayerBalance> {
        val account = accountDao.getCurrentAccount() ?: return Result2.Failure(MissingAccountError())
        // Network exceptions and unsuccessful responses both become a failure here, and that
        // failure is returned before any other lookup runs.
        val result = try {
            val response = chainedService.getAccountBalances(account.chain.apiVersion, account.chainId, account.address)
            val data = response.data
            if (!response.success || data == null) Result2.Failure(ServerException(response.error?.message ?: "request balance error."))
            else {
                Result2.Success(data)
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
        return when (result) {
            is Result2.Failure -> result
            else -> {
                val data = (result as Result2.Success).data
                // Balances are indexed by id so later lookups by token or pair id are direct; the
                // keys also decide which prices and pair details are requested.
                val amounts = data.balances.tokens.toMapById { it.id }
                val pairAmounts = data.balances.pairs.toMapById { it.id }
                val balanceIDs = amounts.keys.toList()
                val lpIDs = pairAmounts.keys.toList()
                // Added tokens and the native token are listed even without a server balance, in
                // which case they hold zero.
                val accountTokenIDs = account.addedTokens.toMutableSet().apply {
                    add(staticInfoRepository.getNativeToken(account.chainId).id)
                }
                // Token details are fetched for the balance ids, followed by the union of added,
                // native and balance ids.
                // Each id is asked once: the token fetch repeats a repeated id.
                val prepareTokens = (balanceIDs + accountTokenIDs).distinct()
                // Loading is only a placeholder; each variable is overwritten by its awaited
                // result before the checks below.
                var tokenPrices: Result2<Map<Long, BigDecimal>> = Result2.Loading
                var pairsPrice: Result2<Map<Long, PairPrice>> = Result2.Loading
                var pairDetails: Result2<Map<Long, LPToken>> = Result2.Loading
                var balanceTokens: Result2<List<Token>> = Result2.Loading
                // All four lookups start before any is awaited, so they run concurrently, and the
                // block returns only after every one finishes.
                withContext(Dispatchers.Default) {
                    val tokenPriceResult = async { tokenRepo.getTokenPrices(account.chainId, balanceIDs) }
                    val pairPriceResult = async { tokenRepo.getPairPrices(account.chainId, lpIDs) }
                    val pairsResult = async { tokenRepo.getLpTokens(account.chainId, lpIDs) }
                    val tokensResult = async { tokenRepo.getTokens(account.chainId, prepareTokens) }
                    tokenPrices = tokenPriceResult.await()
                    pairsPrice = pairPriceResult.await()
                    pairDetails = pairsResult.await()
                    balanceTokens = tokensResult.await()
                }
                // Failures are checked in the order token prices, pair prices, pair details, then
                // token details, and the first one found is returned.
                when (tokenPrices) {
                    is Result2.Failure -> tokenPrices as Result2.Failure
                    else -> when (pairsPrice) {
                        is Result2.Failure -> pairsPrice as Result2.Failure
                        else -> when (pairDetails) {
                            is Result2.Failure -> pairDetails as Result2.Failure
                            else -> when (balanceTokens) {
                                is Result2.Failure -> balanceTokens as Result2.Failure
                                else -> {
                                    tokenPrices as Result2.Success
                                    val priceMap = tokenPrices.data
                                    pairsPrice as Result2.Success
                                    val lpPriceMap = pairsPrice.data
                                    pairDetails as Result2.Success
                                    val lpPairToken = pairDetails.data
                                    balanceTokens as Result2.Success
                                    val tokens = balanceTokens.data
                                    // Token entries are sorted by id, so the list order does not
                                    // depend on the order in which getTokens returns them.
                                    val sortedTokenBalances = tokens.map {
                                        val amount = amounts[it.id]?.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                                        val total = it.intoAmount(amount)
                                        // Prices were requested only for ids with a server
                                        // balance, so a token listed only because it is added or
                                        // native is priced at zero.
                                        val price = priceMap[it.id] ?: BigDecimal.ZERO
                                        val value = amount.multiply(price)
                                        TokenBalance(it, total, amount, value)
                                    }.sortedBy { it.token.id }

                                    val typedLp = lpPairToken.values.toList()
                                    // A set gathers each pair's two side ids, so a token shared by
                                    // several pairs is requested once.
                                    val lpTokenIDs = mutableSetOf<Long>()
                                    typedLp.forEach { lp ->
                                        lpTokenIDs.add(lp.id_a)
                                        lpTokenIDs.add(lp.id_b)
                                    }
                                    // This lookup needs the pair details above, so it runs after
                                    // the concurrent block; its failure returns from
                                    // refreshAccountState directly.
                                    val lpTokens = when (val result = tokenRepo.getTokens(account.chainId, lpTokenIDs.toList())) {
                                        is Result2.Failure -> return result
                                        else -> {
                                            (result as Result2.Success).data.toMapById { it.id }
                                        }
                                    }
                                    // A pair whose side tokens were not both returned is left out
                                    // of the list instead of failing the summary.
                                    val lpBalances = typedLp.mapNotNull { lp ->
                                        val amount = pairAmounts[lp.id]?.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                                        val total = lp.intoAmount(amount)
                                        // Example: 0.8 pair units at a price string of "5" give a
                                        // value of 4; a missing or unparseable price gives zero.
                                        val price = lpPriceMap[lp.id]?.price?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                                        val value = amount.multiply(price)
                                        val tokenA = lpTokens[lp.id_a]
                                        val tokenB = lpTokens[lp.id_b]
                                        if (tokenA != null && tokenB != null) {
                                            LiquidityPosition(lp, tokenA, tokenB, total, amount, value)
                                        } else null
                                    }.sortedBy { it.pair.id }
                                    // The total is the server's asset total, not a sum of the
                                    // entries below; an unparseable total becomes zero.
                                    Result2.Success(
                                        LayerBalance(
                                            account, 2, data.asset.total.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                                            mutableListOf<Balance>().apply {
                                                // Tokens come first and liquidity positions second,
                                                // each group already sorted by id.
                                                sortedTokenBalances.forEach { add(it) }
                                                lpBalances.forEach { add(it) }
                                            }

                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The lambda ignores the Account it receives, because getAccountState reads the current
     * account from the DAO on each call.
     */
    override fun observeAccountState(scope: CoroutineScope, balanceLayer: Int): LiveData<Result2<LayerBalance>> =
        mediateBalance(scope, balanceLayer) { this@AssetRepositoryImpl.getAccountState() }

    /**
     * Same wiring as observeAccountState, but each reload goes through the wallet-service path of
     * refreshAccountState.
     */
    override fun observeSyncState(scope: CoroutineScope, balanceLayer: Int): LiveData<Result2<LayerBalance>> =
        mediateBalance(scope, balanceLayer) { this@AssetRepositoryImpl.refreshAccountState() }

    // Reloads the balance whenever the current account changes and on every tick of the timer.
    fun <T> mediateBalance(scope: CoroutineScope, chain: Int, getBalance: suspend (Account?) -> Result2<T>): LiveData<Result2<T>> {
        val accountLL: LiveData<Account> = accountDao.getCurrentAccountLive()
        // The layer value is passed as both tickerFlow arguments, and the flow is turned into
        // LiveData using the caller's scope context.
        val tickerLL = tickerFlow(chain, chain).asLiveData(scope.coroutineContext)
        return MediatorLiveData<Result2<T>>().apply {
            // Both handlers receive the same mediator and the same getBalance function, so an
            // account change and a tick lead to the same reload function.
            addSource(accountLL, AccountSelectHandler(this, scope, getBalance as Function2<*, *, *>))
            addSource(tickerLL, OwnerScopeHandler(scope, this@AssetRepositoryImpl, this, getBalance as Function2<*, *, *>))
        }
    }
}

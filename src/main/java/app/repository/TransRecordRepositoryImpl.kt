/*
 * Serves an account's transaction history from the remote record service and the local DAOs, and
 * turns server rows into view items. Every remote call goes through request, which wraps the
 * response in Result2. Callers unwrap it with stateOrThrow and catch any exception back into
 * Result2.Failure, so the public suspend methods report errors as values rather than throwing.
 * Liquidity records are enriched with their two tokens from the token repository. The observe
 * methods feed a MediatorLiveData from both the selected-account stream and a periodic ticker.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import app.channel.utils.result.Result2
import app.callback.TransRecordApi
import app.channel.utils.result.stateOrThrow
import app.ui.liquidity.tickerFlow
import app.errors.MissingAccountError
import app.errors.ServerException
import app.token.TokenConverter
import app.token.TxType
import app.transaction.view.AddRemoveLiquidityItem
import app.transaction.view.DepositWithdrawItem
import app.transaction.view.LiquidityRecord
import app.transaction.view.TransStatus
import app.transaction.view.TransViewConverter
import app.wallet.dao.AccountDao
import app.wallet.dao.NftTransRecordDao
import app.wallet.dao.TransRecordDao
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.database.L1NftTransRecord
import org.meltanor.walletv3.database.L1TransRecord
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.Pagination

class TransRecordRepositoryImpl(
    private val accountRepo: AccountRepository,
    private val service: TransRecordApi,
    private val transViewConverter: TransViewConverter,
    private val tokenRepo: TokenRepository,
    private val db: AppDatabase
) : TransactionRepository {

    /**
     * The three DAOs are read from db once, at construction, and reused by every call.
     */
    internal val accountDao: AccountDao = db.accountDao
    private val transRecordDao: TransRecordDao = db.transRecordDao()
    private val nftTransRecordDao: NftTransRecordDao = db.nftTransRecordDao()

    /**
     * Loads the first page of add/remove liquidity records and attaches both tokens of each
     * record's pair. Ids a and b from every record go into a set, so a pair shared by several
     * records is looked up once. A token that cannot be resolved, or a record of another type,
     * raises an error that the catch turns into Failure.
     */
    override suspend fun getNftItems(
        account: Account,
        pageSize: Int
    ): Result2<List<LiquidityRecord>> = try {
        val tokens = mutableMapOf<Long, Token>()
        val result = liquidityRecords(account = account, page = 0, pageSize = pageSize).stateOrThrow()
        val tokenIds = mutableSetOf<Long>()
        result.forEach {
            if (it.record is TransRecord.AddLiquidityRecord) {
                tokenIds.add(it.record.token.id_a)
                tokenIds.add(it.record.token.id_b)
            }
            if (it.record is TransRecord.RemoveLiquidityRecord) {
                tokenIds.add(it.record.token.id_a)
                tokenIds.add(it.record.token.id_b)
            }
        }
        // only request tokens that are not known yet
        val missingIds = tokenIds.subtract(tokens.keys).toList()
        // With no liquidity records there are no ids, so the token repository is not called at
        // all.
        if (missingIds.isNotEmpty()) {
            val staticTokens = tokenRepo.getStaticTokens(account.chainId, missingIds).stateOrThrow()
            // Keyed by token id, so a token returned twice keeps the last copy.
            tokens.putAll(staticTokens.associateBy { token -> token.id })
        }
        // Each record maps to a LiquidityRecord whose from side is token id_a and whose to side is
        // token id_b.
        val r = result.map { item ->
            val (from, to) = when (val record = item.record) {
                is TransRecord.AddLiquidityRecord -> {
                    Pair(
                        tokens[record.token.id_a]
                            ?: error("lp record get token failed"),
                        tokens[record.token.id_b]
                            ?: error("lp record get token failed")
                    )
                }
                is TransRecord.RemoveLiquidityRecord -> {
                    Pair(
                        tokens[record.token.id_a]
                            ?: error("lp record get token failed"),
                        tokens[record.token.id_b]
                            ?: error("lp record get token failed")
                    )
                }
                else -> error("add remove error convert type")
            }
            LiquidityRecord(
                item.record,
                item.operation,
                item.status,
                item.time,
                item.amount,
                item.record.tx_hash,
                from,
                to
            )
        }
        Result2.Success(r)
    } catch (e: Exception) {
        Result2.Failure(e)
    }

    /**
     * Reads locally stored records only, filtered by the account's chain id, the account's address
     * and the converter id.
     */
    override suspend fun getTransRecords(account: Account, converter: TokenConverter): List<L1TransRecord> =
        transRecordDao.getTransRecords(account.chainId, account.address, converter.id)

    /**
     * Fetches one page of swap records only, since the type filter is TxType.SWAP alone. Each
     * converted row is cast to DepositWithdrawItem, and a failed cast lands in the catch as
     * Failure.
     */
    override suspend fun getTransItems(
        account: Account,
        page: Int,
        pageSize: Int
    ): Result2<List<DepositWithdrawItem>> = try {
        val result = request {
            service.getTransRecords(
                account.chain.chainName,
                account.chainId,
                type = "${TxType.SWAP}",
                address = account.address,
                page = page,
                pageSize = pageSize
            )
        }.stateOrThrow()
        val r = result.data.map { transViewConverter.convert(it, account.address) as DepositWithdrawItem }
        Result2.Success(r)
    } catch (e: Exception) {
        Result2.Failure(e)
    }

    override suspend fun getL1NftRecords(account: Account): List<L1NftTransRecord> =
        nftTransRecordDao.getNftTransRecords(account.chainId, account.address)

    /**
     * Requires a selected account, otherwise it fails with an error. The useList flag picks the
     * endpoint and its "|"-joined type filter: the list endpoint takes liquidity, deposit and
     * withdraw types, and the other endpoint takes deposit, transfer, swap, withdraw, eco-deposit
     * and fast-withdraw types. Rows are converted against the address argument rather than the
     * account's address, and the server's pagination is returned alongside them.
     */
    override suspend fun getPagedTransItems(
        useList: Boolean,
        tokenId: Long,
        address: String,
        page: Int,
        pageSize: Int
    ): Result2<Pair<List<TransStatus>, Pagination>> = try {
        val account = accountRepo.getCurrentAccount() ?: error("err: not selected account.")
        val response =
            if (useList) {
                request {
                    service.getTokenTransRecordList(
                        account.chain.chainName,
                        account.chainId,
                        tokenId,
                        "${TxType.ADD_LIQUIDITY}|${TxType.REMOVE_LIQUIDITY}|${TxType.DEPOSIT}|${TxType.WITHDRAW}",
                        address,
                        page,
                        pageSize
                    )
                }
            } else {
                request {
                    service.getTokenTransRecords(
                        account.chain.chainName,
                        account.chainId,
                        tokenId,
                        "${TxType.DEPOSIT}|${TxType.TRANSFER}|${TxType.SWAP}|${TxType.WITHDRAW}|${TxType.ECO_DEPOSIT}|${TxType.FAST_WITHDRAW}",
                        address,
                        page,
                        pageSize
                    )
                }
            }.stateOrThrow()
        val r = response.data.map { transViewConverter.convert(it, address) }
        Result2.Success(Pair(r, response.pagination))
    } catch (e: Exception) {
        Result2.Failure(e)
    }

    override suspend fun insert(record: L1TransRecord) {
        transRecordDao.insert(record)
    }

    /**
     * Re-runs getNftItems for the selected account on every emission. With no account selected it
     * emits an empty success, unlike observeTransItems, which emits a MissingAccountError failure.
     */
    override fun observeNftItems(
        scope: CoroutineScope,
        pageSize: Int,
        interval: Int,
    ): LiveData<Result2<List<LiquidityRecord>>> {
        return buildLiveData(scope, interval) {
            if (it == null) {
                Result2.Success(emptyList())
            } else {
                getNftItems(it, pageSize)
            }
        }
    }

    override suspend fun insert(record: L1NftTransRecord) {
        nftTransRecordDao.insert(record)
    }

    /**
     * Re-runs page 0 of getTransItems with the given page size whenever the shared LiveData fires.
     */
    override fun observeTransItems(
        scope: CoroutineScope,
        pageSize: Int,
        interval: Int,
    ): LiveData<Result2<List<DepositWithdrawItem>>> {
        return buildLiveData(scope, interval) {
            if (it == null) {
                Result2.Failure(MissingAccountError())
            } else {
                getTransItems(it, page = 0, pageSize = pageSize)
            }
        }
    }

    /**
     * Builds the shared refresh LiveData. Two sources feed one MediatorLiveData: the
     * selected-account stream and a ticker built from interval. Each source gets its own handler,
     * and both handlers receive the result LiveData, the scope and block.
     */
    private fun <T> buildLiveData(
        scope: CoroutineScope,
        interval: Int,
        block: suspend (Account?) -> Result2<T>,
    ): LiveData<Result2<T>> {
        val accountFlow = accountDao.observeSelectedAccount()
        // asLiveData runs the ticker flow in the scope's coroutine context.
        val ticker = tickerFlow(interval, interval).asLiveData(scope.coroutineContext)
        val result = MediatorLiveData<Result2<T>>()
        result.addSource(accountFlow, AccountRefreshHandler(result, scope, block as Function2<*, *, *>))
        result.addSource(ticker, PairScopeHandler(scope, this, result, block as Function2<*, *, *>))
        return result
    }

    /**
     * Asks for add and remove liquidity records in one request by joining both types with "|".
     * Each row is cast to AddRemoveLiquidityItem, and a failed cast becomes Failure.
     */
    private suspend fun liquidityRecords(
        account: Account,
        page: Int,
        pageSize: Int
    ): Result2<List<AddRemoveLiquidityItem>> = try {
        val response = request {
            service.getTransRecords(
                account.chain.chainName,
                account.chainId,
                type = "${TxType.ADD_LIQUIDITY}|${TxType.REMOVE_LIQUIDITY}",
                address = account.address,
                page = page,
                pageSize = pageSize
            )
        }.stateOrThrow()
        val r = response.data.map { transViewConverter.convert(it, account.address) as AddRemoveLiquidityItem }
        Result2.Success(r)
    } catch (e: Exception) {
        Result2.Failure(e)
    }

    /**
     * A response counts as success only when success is true and data is non-null. For example,
     * success=true with data=null becomes Failure(ServerException(r.error)). An exception thrown
     * while calling block also becomes Failure, so callers only ever see Result2.
     */
    private suspend fun <R> request(block: suspend () -> MeltaNorResponse<R>): Result2<R> =
        try {
            val r = block()
            val data = r.data
            if (r.success && data != null) {
                Result2.Success(data)
            } else {
                Result2.Failure(ServerException(r.error))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
}

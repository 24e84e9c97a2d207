/*
 * Wraps wallet and fee network calls in Result2 values and exposes some of them as LiveData that
 * refreshes over time. The suspend getters catch every exception and return Failure instead of
 * throwing. The observe methods either poll a getter into a MutableLiveData, or merge the selected
 * account with a periodic ticker through createLiveData. Both of those need a caller-supplied
 * CoroutineScope that keeps the work alive.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.callback.UpgradeService
import app.callback.WalletService
import app.channel.utils.result.Result2
import app.channel.utils.result.Result2.Failure
import app.channel.utils.result.Result2.Loading
import app.channel.utils.result.Result2.Success
import app.chain.Chain
import app.errors.MissingAccountError
import app.errors.ServerException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.tickerFlow
import org.meltanor.walletv3.app.data.AppSyncConf
import org.meltanor.walletv3.app.data.GasTracker
import org.meltanor.walletv3.app.data.TransFee
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.network.MeltaNorResponse

class CommonRepositoryImpl(
    private val db: AppDatabase,
    private val service: WalletService,
    private val commonService: UpgradeService,
    private val accountRepo: AccountRepository,
) : CommonRepository {

    internal val accountDao = db.accountDao

    /**
     * A response that is unsuccessful or has null data is turned into a ServerException. That
     * exception, like any other thrown here, is returned as Failure rather than thrown.
     */
    override suspend fun getSyncConf(chainId: Long): Result2<AppSyncConf> {
        return try {
            val chain = Chain.fromChainId(chainId)
            val response = service.getAppSyncConfig(chain.apiVersion, chainId)
            if (!response.success || response.data == null) throw ServerException(response.error)
            Success(response.data)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    override fun observeGasTracker(
            chainId: Long,
            scope: CoroutineScope,
            refreshInterval: Int

    ): LiveData<Result2<GasTracker>> {
        val res = MutableLiveData<Result2<GasTracker>>()
        // Observers see Loading at once, before the launched coroutine delivers its first result
        // into res.
        res.value = Loading
        scope.launch {
                pollRequest(
                        request = {
                            getGasTracker(chainId)
                        },
                        result = res,
                        retryDelay = refreshInterval
                )
        }
        return res
    }

    /**
     * Failures are wrapped twice. request catches call errors and bad responses, and the outer
     * catch turns whatever dataOrThrow raises into Failure.
     */
    override suspend fun getTransFee(chainId: Long, address: String): Result2<TransFee> {
        return try {
            val chain = Chain.fromChainId(chainId)
            val resp = request {
                service.getTransFee(chain.apiVersion, chainId, address)
            }
            Success(resp.dataOrThrow())
        } catch (e: Exception) {
            Failure(e)
        }
    }

    override fun observeTransFee(
        chainId: Long,
        scope: CoroutineScope,
        refreshInterval: Int
    ): LiveData<Result2<TransFee>> {
        // The fee is fetched for the selected account's own chainId and address. When no account
        // is selected, the result is MissingAccountError and no request is made.
        return createLiveData(scope, refreshInterval) { account ->
            if (account == null) return@createLiveData Failure(MissingAccountError())
            getTransFee(account.chainId, account.address)
        }
    }

    override suspend fun getGasTracker(chainId: Long): Result2<GasTracker> {
        return try {
            val chain = Chain.fromChainId(chainId)
            val resp = request {
                service.getGasTracker(chain.apiVersion, chainId)
            }
            Success(resp.dataOrThrow())
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * Runs the same account-driven fee lookup as observeTransFee, but on a fixed interval.
     */
    override fun observeDefaultFee(scope: CoroutineScope): LiveData<Result2<TransFee>> {
        // refreshes once an hour
        return createLiveData(scope, 3600) { account ->
            if (account == null) return@createLiveData Failure(MissingAccountError())
            getTransFee(account.chainId, account.address)
        }
    }

    /**
     * Merges two sources into one MediatorLiveData: changes to the selected account and ticks from
     * a timer. Each source has its own handler that receives block, so the value is recomputed
     * when either source fires.
     */
    fun <T> createLiveData(scope: CoroutineScope, refreshInterval: Int, block: suspend (Account?) -> Result2<T>): LiveData<Result2<T>> {
        val account = accountDao.observeSelectedAccount()
        // asLiveData collects the ticker only while the result has active observers, and it runs
        // in the caller's scope context.
        val trigger = tickerFlow(refreshInterval, refreshInterval).asLiveData(scope.coroutineContext)
        return MediatorLiveData<Result2<T>>().apply {
            addSource(account, AccountBalanceHandler(this, scope, block as Function2<*, *, *>))
            addSource(trigger, RefreshScopeHandler(scope, this@CommonRepositoryImpl, this, block as Function2<*, *, *>))
        }
    }

    /**
     * A response counts as Success only when success is true and data is non-null; otherwise it
     * becomes a ServerException carrying response.error. Exceptions thrown by call also come back
     * as Failure.
     */
    suspend fun <R> request(call: suspend () -> MeltaNorResponse<R>): Result2<R> {
        return try {
            val response = call()
            return if (response.success && response.data != null) Success(response.data) else Failure(ServerException(response.error))
        } catch (e: Exception) {
            Failure(e)
        }
    }
}

package server

import androidx.room.Room
import app.callback.TransRecordApi
import app.callback.UpgradeService
import app.callback.WalletService
import app.chain.ChainNetworkInfo
import app.chain.Web3TransactionService
import app.json.JsonConfigRelaxed
import app.network.ApiUrl
import app.repository.AccountRepositoryImpl
import app.repository.TokenDynamicRepositoryImpl
import app.repository.TokenRepositoryImpl
import app.repository.TokenStaticLocalRepository
import app.repository.TokenStaticRemoteRepository
import app.repository.TokenStaticRepositoryImpl
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.database.AppDatabase
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.lang.reflect.Proxy

/** A screen test's wiring: the stand-in server, the app pointed at it by its settings, and the repositories on it. */
abstract class ServerTestBase {
    protected val server = StandInServer().start()
    protected val context = RuntimeEnvironment.getApplication()
    protected val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    protected val service: WalletService

    init {
        System.setProperty(ApiUrl.API_URL_PROPERTY, server.baseUrl)
        System.setProperty(ChainNetworkInfo.RPC_URL_PROPERTY, server.baseUrl)
        service = Retrofit.Builder().baseUrl(ApiUrl.inUse("https://mobile.dexwallet.example/"))
            .addConverterFactory(Json { JsonConfigRelaxed.INSTANCE.invoke(this) }.asConverterFactory("application/json".toMediaType()))
            .build().create(WalletService::class.java)
    }

    /** The record API, built as AppComponent builds it (TransRecord's converter). */
    protected val recordApi: TransRecordApi by lazy {
        Retrofit.Builder().baseUrl(ApiUrl.inUse("https://mobile.dexwallet.example/"))
            .addConverterFactory(TransRecord.converterFactory).build().create(TransRecordApi::class.java)
    }

    @After
    fun stop() {
        db.close()
        server.stop()
        System.clearProperty(ApiUrl.API_URL_PROPERTY)
        System.clearProperty(ChainNetworkInfo.RPC_URL_PROPERTY)
    }

    protected val tokens = TokenRepositoryImpl(
        TokenStaticRepositoryImpl(TokenStaticLocalRepository(db), TokenStaticRemoteRepository(service), db),
        TokenDynamicRepositoryImpl(service)
    )
    protected val accountRepo = AccountRepositoryImpl(db)
    protected val web3 = Web3TransactionService()
    protected val upgrade = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UpgradeService::class.java)) { _, m, _ -> error(m.name) } as UpgradeService
}

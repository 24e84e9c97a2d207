/*
 * Stores app-level settings in one DataStore file per application and decides whether to offer an
 * upgrade. checkUpgrade runs the given loader, then compares the result with the prompt record in
 * the stored settings; any exception comes back as Result2.Failure. The upgrade-checked and
 * prompt-shown flags live only in memory for each instance. The onboarding and guide flags are
 * persisted, and the onboarding accessors block the calling thread.
 */
package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import app.channel.utils.result.Result2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.repository.AppConfSettings
import org.meltanor.walletv3.utils.AppUpgradeInfo
import java.util.Calendar
import java.util.WeakHashMap

/**
 * One store per application for the file, as DataStore requires (a device runs one application per
 * process; Robolectric starts one per test in the same process, each with its own files).
 */
private val appConfStores = WeakHashMap<Context, DataStore<AppConfSettings>>()
/**
 * The lookup runs under the lock, so concurrent first access creates one store per application
 * context; the WeakHashMap lets the entry go once that context is collected.
 */
private val Context.appConfStore: DataStore<AppConfSettings>
    get() = synchronized(appConfStores) {
        appConfStores.getOrPut(applicationContext) {
            DataStoreFactory.create(AppConfSerializer.INSTANCE) { applicationContext.dataStoreFile("app_conf.pb") }
        }
    }

class AppStateRepositoryImpl(
    context: Context
): AppStateRepository {
    /**
     * The store is fetched on first use, not when the repository is built.
     */
    override val settingsStore: DataStore<AppConfSettings> by lazy {
        context.appConfStore
    }
    /**
     * This and upgradeChecked start false in every new instance and are never written to the
     * store.
     */
    private var upgradePromptShown: Boolean = false
    private var upgradeChecked: Boolean = false

    override suspend fun checkUpgrade(loader: suspend () -> AppUpgradeInfo?): Result2<AppUpgradeInfo?> {
        return try {
            // A null loader result is thrown here, so it surfaces as Failure rather than
            // Success(null).
            val upgradeInfo = loader() ?: throw IllegalStateException("invalid upgrade info")
            if (!upgradeInfo.isValid) {
                Result2.Success(null)
            } else {
                val settings: AppConfSettings? = settingsStore.data.first()
                if (settings == null) {
                    Result2.Success(upgradeInfo)
                } else {
                    val upgradePromptRecord = settings.upgradePromptRecord
                    // A version code other than the one last prompted always returns the upgrade
                    // info, whatever its timestamp.
                    if (upgradeInfo.upgrade.code != upgradePromptRecord.code) {
                        Result2.Success(upgradeInfo)
                    } else {
                        // Prompt again once three days have passed since midnight of the last prompt
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = upgradePromptRecord.timestamp
                        calendar[Calendar.HOUR_OF_DAY] = 0
                        // Example: a last prompt at 15:00 on day 1 gives a threshold of
                        // 00:00:00.000 at the start of day 4, so prompting resumes once that
                        // moment has passed.
                        calendar.add(Calendar.DATE, 3)
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        val millis = calendar.timeInMillis
                        if (System.currentTimeMillis() > millis) {
                            Result2.Success(upgradeInfo)
                        } else {
                            Result2.Success(null)
                        }
                    }
                }
            }
        } catch (error: Exception) {
            Result2.Failure(error)
        }
    }

    override fun isUpgradeChecked() = upgradeChecked
    override fun isUpgradePromptShown() = upgradePromptShown
    override fun setUpgradePromptShown() {
        upgradePromptShown = true
    }

    override fun setUpgradeChecked() {
        upgradeChecked = true
    }

    /**
     * runBlocking holds the calling thread until the first stored value has been read.
     */
    override fun isOnboarded(): Boolean = runBlocking { settingsStore.data.first().onboarded }

    override fun setOnboarded() {
        runBlocking { settingsStore.updateData { it.copy(onboarded = true) } }
    }

    override suspend fun isWalletGuideShown(): Boolean = settingsStore.data.first().hasGuideInitAccount

    override suspend fun setWalletGuideShown() {
        settingsStore.updateData { it.copy(hasGuideInitAccount = true) }
    }
}

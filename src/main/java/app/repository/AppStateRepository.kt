package app.repository

import androidx.datastore.core.DataStore
import app.channel.utils.result.Result2
import org.meltanor.walletv3.repository.AppConfSettings
import org.meltanor.walletv3.utils.AppUpgradeInfo

/**
 * Holds app-wide flags (upgrade check and prompt, onboarding, wallet guide) plus the settings
 * DataStore.
 */
interface AppStateRepository {
    /**
     * The fetch is passed in as a suspend function, so the caller decides where upgrade info comes
     * from. Success(null) means no prompt is due.
     */
    suspend fun checkUpgrade(fetchUpgradeInfo: suspend () -> AppUpgradeInfo?): Result2<AppUpgradeInfo?>

    val settingsStore: DataStore<AppConfSettings>

    /**
     * The default returns the property, so implementations supply only settingsStore.
     */
    fun settingsStore(): DataStore<AppConfSettings> = settingsStore

    fun isUpgradeChecked(): Boolean

    fun isUpgradePromptShown(): Boolean

    fun setUpgradeChecked()

    fun setUpgradePromptShown()

    /**
     * Whether the first-launch splash has been shown; read and written on the caller's thread.
     */
    fun isOnboarded(): Boolean

    fun setOnboarded()

    /**
     * Unlike the onboarding flag, the wallet-guide flag is read and written from a coroutine.
     */
    suspend fun isWalletGuideShown(): Boolean

    suspend fun setWalletGuideShown()
}

/** The settings repository under the name the upgrade prompts give it. */
typealias SettingsProvider = AppStateRepository

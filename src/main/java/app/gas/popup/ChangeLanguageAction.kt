/*
 * Saves the chosen language and country into the settings store, then relaunches the home activity
 * in a cleared task so every screen is rebuilt.
 */
package app.gas.popup

import android.app.Activity
import android.content.Intent
import app.repository.AppStateRepository
import kotlinx.coroutines.flow.first
import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity

suspend fun ChangeLanguageAction(store: AppStateRepository, option: LanguageOption, activity: Activity) {
    val currentSettings = store.settingsStore.data.first()
    // A null settings value is treated as English.
    val activeLanguage = currentSettings?.language ?: "en"

    // Only the language code is compared, ignoring case, so picking the active language returns
    // without writing settings or restarting.
    if (activeLanguage.equals(option.locale.language, ignoreCase = true)) return

    store.settingsStore.updateData { it.copy(language = option.locale.language, country = option.locale.country) }
    // Restart the home screen in a fresh task
    activity.startActivity(
            Intent(activity, MeltaNorHomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}

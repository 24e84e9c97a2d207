/*
 * Returns the stored language code, or English's code when settings are null.
 */
package app.gas.popup

import app.repository.AppStateRepository
import kotlinx.coroutines.flow.first
import java.util.Locale

private suspend fun SelectedLanguage(store: AppStateRepository): String {
    val currentSettings = store.settingsStore().data.first()
    return currentSettings?.language ?: Locale.ENGLISH.language
}

/*
 * Wraps ChangeLanguageAction as a plain (LanguageOption) -> Unit callback, logging the chosen
 * language first.
 */
package app.gas.popup

import android.app.Activity
import app.repository.AppStateRepository
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class ChangeLanguageOptionHandler(private val store: AppStateRepository, private val activity: Activity): Function1<LanguageOption, kotlin.Unit> {
    override fun invoke(option: LanguageOption) {
        Timber.d("change language: ${option.locale.language}")
        // runBlocking holds the calling thread until the settings write and restart request
        // finish.
        runBlocking { ChangeLanguageAction(store, option, activity) }
    }
}

/*
 * Picks the app locale from the saved language setting before the base context is attached, so
 * application resources resolve in that language from the start. The locale is applied to the JVM
 * default, to the platform default list on API 24 and above, and to a copied configuration whose
 * context becomes the base. onCreate then observes the process lifecycle and forwards locale
 * live-data changes to an ApplicationLocaleListener.
 */
package org.meltanor.walletv3.app

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.repository.AppConfSettings
import app.di.ApplicationBase
import app.di.ApplicationLocaleListener
import app.repository.AppConfSerializer
import app.locale.LocaleManager

open class ZksApplication : ApplicationBase(), LifecycleObserver {

    /**
     * Read in onCreate, so it must be assigned before then or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localeManager: LocaleManager

    lateinit var currentLocale: Locale

    override fun attachBaseContext(base: Context) {
        // The saved language is read synchronously because the locale is needed before the base context is attached;
        // the settings file is read as it is: the process's one DataStore on it (AppStateRepositoryImpl) opens later
        val appConfFile = File(base.filesDir, "datastore/app_conf.pb")
        val settings: AppConfSettings = runBlocking {
            // A missing file yields the serializer's defaults; an exception from readFrom is not
            // caught here, so it fails the attach.
            if (appConfFile.exists()) appConfFile.inputStream().use { AppConfSerializer.INSTANCE.readFrom(it) }
            else AppConfSerializer.INSTANCE.defaultValue
        }
        // Unknown or empty codes fall back to English, e.g. "ru" gives ru_RU and "de" gives
        // English.
        currentLocale = when (settings.language) {
            "en" -> Locale.ENGLISH
            "es" -> Locale("es", "")
            "ru" -> Locale("ru", "RU")
            "in" -> Locale("in", "")
            else -> Locale.ENGLISH
        }
        Locale.setDefault(currentLocale)
        // Copy, so the base context's own configuration is left unchanged.
        val newConf = Configuration(base.resources.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList(currentLocale).let {
                LocaleList.setDefault(it)
                newConf.setLocales(it)
            }
        } else {
            newConf.setLocale(currentLocale)
        }
        // The returned context's resources use the new locale; handing it to super makes it the
        // application's base.
        val context = base.createConfigurationContext(newConf)
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // observeForever has no lifecycle owner, so the listener stays registered for the life of
        // the process.
        localeManager.localeLiveData().observeForever(ApplicationLocaleListener(this))
    }

}

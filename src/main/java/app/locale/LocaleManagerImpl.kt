/*
 * Keeps the app's current locale, chosen from the stored settings language, and builds Context
 * wrappers set to a given locale. The constructor blocks on the first settings value to fill
 * locale, so currentLocale() has a value as soon as the object exists, and then registers a
 * LocaleUpdater on the settings LiveData. localeLiveData() gives observers a separate stream that
 * maps each settings value to a Locale.
 */
package app.locale

import android.content.Context
import android.content.ContextWrapper
import android.os.LocaleList
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.repository.AppStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.repository.AppConfSettings
import java.util.Locale

class LocaleManagerImpl(private val appStateRepo: AppStateRepository) : LocaleManager {
    @JvmField
    var locale: Locale

    init {
        // runBlocking waits on the calling thread until the settings store yields its first value;
        // a null settings or language falls back to "en".
        val settings = runBlocking { appStateRepo.settingsStore().data.first() }
        // Lowercasing means a stored "RU" selects the same locale as "ru", while a code outside
        // the four cases, such as "de", gets Locale.ENGLISH.
        val language = settings?.language?.lowercase(Locale.getDefault()) ?: "en";
        locale = when (language) {
            "ru" -> Locale("ru", "")
            "in" -> Locale("in", "")
            "es" -> Locale("es", "")
            "en" -> Locale.ENGLISH
            else -> Locale.ENGLISH
        }
        // Later settings changes reach a LocaleUpdater that is never removed here, so it lives as
        // long as the LiveData.
        appStateRepo.settingsStore.data.asLiveData().observeForever(LocaleUpdater(this))
    }

    override fun localeLiveData(): LiveData<Locale> {
        // Each call wraps the store's data in a new LocaleFlow, so every returned LiveData
        // collects the settings on its own.
        val flows = appStateRepo.settingsStore().data
        return LocaleFlow(flows).asLiveData()
    }

    override fun currentLocale(): Locale {
        return locale
    }

    override fun wrapContext(context: Context, localeToSwitchTo: Locale): ContextWrapper {
        val resources = context.resources
        val configuration = resources.configuration
        var contextWrapper: ContextWrapper

        // On API 24 and above the locale goes in as a one-entry LocaleList, which
        // LocaleList.setDefault also makes the process-wide default; older versions only set the
        // single configuration locale.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            val localeList = LocaleList(localeToSwitchTo)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            val updatedContext = context.createConfigurationContext(configuration)
            contextWrapper = ContextWrapper(updatedContext)
        } else {
            configuration.setLocale(localeToSwitchTo)
            val updatedContext = context.createConfigurationContext(configuration)
            contextWrapper = ContextWrapper(updatedContext)
        }

        return contextWrapper
    }

    class LocaleFlow(private val upstream: Flow<AppConfSettings>) : Flow<Locale> {
        override suspend fun collect(collector: FlowCollector<Locale>) {
            upstream.collect(LocaleFlowCollector(collector, this))
        }

        class LocaleFlowCollector(
            private val downstream: FlowCollector<Locale>,
            parent: LocaleFlow
        ) : FlowCollector<AppConfSettings> {
            override suspend fun emit(value: AppConfSettings) {
                // The stored language is matched as is, without lowercasing: "ru" yields
                // Locale("ru", "RU"), and an unknown code or a different case such as "EN" yields
                // Locale.ENGLISH.
                val l: Locale = when (value.language) {
                    "en" -> Locale.ENGLISH
                    "ru" -> Locale("ru", "RU")
                    "in" -> Locale("in", "")
                    "es" -> Locale("es", "")
                    else -> Locale.ENGLISH
                }
                downstream.emit(l)
            }
        }
    }
}

/*
 * Checks that LocaleManagerImpl follows the language held in a DataStore of AppConfSettings, and
 * that a new manager starts in the saved language. The repository is a dynamic proxy that only
 * hands out the store. Each store runs in its own IO scope, kept in scopes. The second manager is
 * only created after the first store's scope has been cancelled and joined.
 */
package app.locale

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.repository.AppStateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.meltanor.walletv3.repository.AppConfSettings
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleManagerImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val scopes = mutableListOf<CoroutineScope>()

    private object SettingsSerializer : Serializer<AppConfSettings> {
        // With no file yet, the store holds this default, which is why a new manager starts with
        // Locale.ENGLISH.
        override val defaultValue = AppConfSettings(language = "en")
        override suspend fun readFrom(input: InputStream) =
            Json.decodeFromString(AppConfSettings.serializer(), input.readBytes().decodeToString())
        override suspend fun writeTo(t: AppConfSettings, output: OutputStream) =
            output.write(Json.encodeToString(AppConfSettings.serializer(), t).toByteArray())
    }

    /** An app state repository over a settings store in the given file: the manager reads only that. */
    private fun repositoryOver(file: java.io.File): Pair<AppStateRepository, DataStore<AppConfSettings>> {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob()).also { scopes += it }
        val store = DataStoreFactory.create(SettingsSerializer, scope = scope) { file }
        val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppStateRepository::class.java)) { _, method, _ ->
            check(method.name == "getSettingsStore" || method.name == "settingsStore") { method.name }
            store
        } as AppStateRepository
        return repo to store
    }

    @After
    fun closeStores() = scopes.forEach { it.cancel() }

    private fun idleUntil(condition: () -> Boolean) {
        // Runs at most 200 rounds of idling the main looper and sleeping 10 ms, about 2 seconds in
        // all. If the condition never holds it returns quietly, and the next assertion fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun switchesWithTheSettingsAndStartsInTheSavedLanguage() {
        val file = folder.root.resolve("app_conf.json")
        val (repo, store) = repositoryOver(file)
        val manager = LocaleManagerImpl(repo)
        assertEquals(Locale.ENGLISH, manager.currentLocale())

        runBlocking { store.updateData { it.copy(language = "es") } }
        // The manager picks up the change from the store in the background, so it is polled for.
        idleUntil { manager.currentLocale().language == "es" }
        assertEquals(Locale("es", ""), manager.currentLocale())

        // A new manager over the same file (the next start) begins in the saved language; the first
        // store lets go of the file once its scope has completed.
        runBlocking { scopes.forEach { it.coroutineContext[Job]!!.cancelAndJoin() } }
        val (nextRepo, _) = repositoryOver(file)
        // Checked straight after construction, with no idling.
        assertEquals(Locale("es", ""), LocaleManagerImpl(nextRepo).currentLocale())
    }
}

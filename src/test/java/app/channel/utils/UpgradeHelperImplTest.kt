/*
 * Drives UpgradeHelperImpl.showUpgrade under Robolectric against a local release server, then
 * checks the dialog fragment it adds, the downloaded APK and the prompt record in the settings
 * store. Each test publishes a release on the server and builds a FragmentActivity. It then gets
 * the upgrade info either through a Retrofit UpgradeService or by reading the upgrade endpoint
 * directly with published(). The main looper is idled after each show or click so queued fragment
 * transactions and view updates run before the views are read, and idleUntil waits for a download
 * to end or fail.
 */
package app.channel.utils

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.callback.UpgradeService
import app.json.JsonConfigRelaxed
import app.repository.AppConfSerializer
import app.repository.AppStateRepository
import app.repository.AppStateRepositoryImpl
import androidx.datastore.core.DataStoreFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.utils.AppUpgradeInfo
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.StandInServer
import server.idleUntil
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UpgradeHelperImplTest {
    /**
     * JUnit builds a fresh test instance for each test, so every test starts its own server here,
     * and stop() shuts it down after that test.
     */
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    /**
     * Runs every task pending on the main looper, such as the dialog's fragment transaction and
     * posted view updates, so the views can be read right after.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's settings, in a file of this test's own (the app's store is one per process). */
    private fun appStateIn(activity: FragmentActivity): AppStateRepository {
        // The file lives under this activity's filesDir, so the test can read back what
        // showUpgrade writes without sharing a store with any other repository.
        val settings = DataStoreFactory.create(AppConfSerializer.INSTANCE) { File(activity.filesDir, "settings.pb") }
        // Every member delegates to AppStateRepositoryImpl except settingsStore, which is swapped
        // for the store created above.
        return object : AppStateRepository by AppStateRepositoryImpl(activity) {
            override val settingsStore = settings
        }
    }

    /** The release that the server announces, as its upgrade check sends it. */
    private fun published() = Json { JsonConfigRelaxed.INSTANCE.invoke(this) }
        .decodeFromString(MeltaNorResponse.serializer(AppUpgradeInfo.serializer()), URL(server.baseUrl + "v3/1/upgrade").readText()).data!!

    @Test
    fun newerReleaseIsPromptedAndItsApkDownloaded() {
        // The returned URL serves the release file, which is later compared byte for byte with the
        // saved APK. The flag false marks the release as not forced, unlike the second test.
        val download = server.releases.publish("3.3.0", 330, false, "Version 3.3.0", "Faster swaps")
        // The same relaxed JSON configuration that published() decodes with, so info is read
        // exactly as the endpoint sends it.
        val service = Retrofit.Builder().baseUrl(server.baseUrl + "v3/1/")
            .addConverterFactory(Json { JsonConfigRelaxed.INSTANCE.invoke(this) }.asConverterFactory("application/json".toMediaType()))
            .build().create(UpgradeService::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val appState = appStateIn(activity)
        val info = runBlocking { service.checkAppUpgrade().data!! }
        // The parsed release must pass isValid before it is handed to showUpgrade.
        assertTrue(info.isValid)

        UpgradeHelperImpl(activity, ContextDensityScaler(activity)).showUpgrade(activity.supportFragmentManager, info, appState)
        idle()
        // A lambda rather than a value, so the fragment and its view are looked up again after
        // each idle; single() also fails if showUpgrade added more than one fragment.
        val shown = { (activity.supportFragmentManager.fragments.single() as DialogFragment).requireView() }
        assertEquals("Version 3.3.0", shown().findViewById<TextView>(R.id.tv_title).text.toString())
        // Confirming starts the download while the same single dialog stays shown.
        shown().findViewById<View>(R.id.tv_confirm).performClick()
        idle()

        val install = shown().findViewById<TextView>(R.id.tv_install)
        // tv_install becomes visible only when the download has ended, so waiting on it is what
        // makes the progress and file checks below meaningful.
        idleUntil("the install button") { install.visibility == View.VISIBLE }
        assertEquals("100%", shown().findViewById<TextView>(R.id.tv_progress).text.toString())
        // The file sits under filesDir in files/apks, named from the app name and the 3.3.0
        // version published above.
        val apk = File(activity.filesDir, "files/apks/${activity.getString(R.string.app_name)}-3.3.0.apk")
        assertArrayEquals(URL(download).readBytes(), apk.readBytes())

        // the prompt was recorded, so that the same release is not offered again at once
        runBlocking { withTimeout(5_000) { appState.settingsStore.data.first { it.upgradePromptRecord.code == 330 } } }
    }

    @Test
    fun forcedUpgradeCannotBePutOffAndAFailedDownloadOffersRetry() {
        // The true flag makes this release forced, which is why the prompt below cannot be
        // cancelled.
        server.releases.publish("4.0.0", 400, true, "Version 4.0.0", "Required")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Decoded from the server's own answer, so every field matches the announced release
        // except the download URL swapped in next.
        val published = published()
        // the announced file is gone from the server
        val info = published.copy(upgrade = published.upgrade.copy(download = server.baseUrl + "apk/missing.apk"))
        val appState = appStateIn(activity)

        UpgradeHelperImpl(activity, ContextDensityScaler(activity)).showUpgrade(activity.supportFragmentManager, info, appState)
        idle()
        val prompt = activity.supportFragmentManager.fragments.single() as DialogFragment
        // A forced prompt cannot be dismissed with back or an outside touch.
        assertFalse(prompt.isCancelable)
        // The cancel button is also gone, so confirming is the only way on.
        assertEquals(View.GONE, prompt.requireView().findViewById<View>(R.id.tv_cancel).visibility)
        prompt.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()

        // the install button turns into "retry"
        val retry = (activity.supportFragmentManager.fragments.single() as DialogFragment).requireView().findViewById<TextView>(R.id.tv_install)
        // Downloading the missing file fails, and tv_install is then shown as the retry button.
        idleUntil("the retry button") { retry.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.retry), retry.text.toString())
        // The retry button must also have a click handler attached.
        assertTrue(retry.hasOnClickListeners())
    }

    @Test
    fun aPromptOpenWhenTheScreenIsRecreatedIsClosed() {
        server.releases.publish("3.3.0", 330, false, "Version 3.3.0", "Faster swaps")
        // The controller is kept so the same activity can be recreated later, as on a
        // configuration change.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val info = published()
        val appState = appStateIn(activity)
        UpgradeHelperImpl(activity, ContextDensityScaler(activity)).showUpgrade(activity.supportFragmentManager, info, appState)
        idle()
        // Before recreation the prompt is the only fragment.
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        val again = controller.recreate().get()
        idle()
        // The recreated activity restores no fragments, so the prompt does not come back.
        assertEquals(emptyList<Any>(), again.supportFragmentManager.fragments)
    }
}

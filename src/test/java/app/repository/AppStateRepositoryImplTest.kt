/*
 * Checks that AppStateRepositoryImpl persists its flags and that its upgrade check handles missing
 * and empty info. Every repository here uses the same application context, so separate instances
 * read and write one settings file.
 */
package app.repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.utils.AppUpgradeInfo
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStateRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun onboardingAndWalletGuideFlagsAreWrittenToTheSettingsFile() = runBlocking {
        val repo = AppStateRepositoryImpl(context)
        assertFalse(repo.isOnboarded())
        assertFalse(repo.isWalletGuideShown())

        repo.setOnboarded()
        repo.setWalletGuideShown()

        // A new repository reads the same store, and the file holds both flags.
        val again = AppStateRepositoryImpl(context)
        assertTrue(again.isOnboarded())
        assertTrue(again.isWalletGuideShown())
        // The file is read directly with AppConfSerializer, bypassing the repository, to confirm
        // that both fields were written to disk.
        val file = File(context.filesDir, "datastore/app_conf.pb")
        val stored = file.inputStream().use { AppConfSerializer.INSTANCE.readFrom(it) }
        assertTrue(stored.onboarded)
        assertTrue(stored.hasGuideInitAccount)
    }

    @Test
    fun upgradeCheckFailsWithoutInfoAndSkipsInvalidInfo() = runBlocking {
        val repo = AppStateRepositoryImpl(context)
        // When the info provider yields null, checkUpgrade returns Failure. An empty
        // AppUpgradeInfo is instead treated as no upgrade: a Success holding null.
        val failing = repo.checkUpgrade { null }
        assertTrue(failing is app.channel.utils.result.Result2.Failure)
        val none = repo.checkUpgrade { AppUpgradeInfo() }
        assertEquals(app.channel.utils.result.Result2.Success(null), none)
    }
}

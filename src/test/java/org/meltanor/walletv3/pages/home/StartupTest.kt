/*
 * Starts the app the way a user would, through the launcher, and checks where each start leads and
 * what the home shows. launchAndFollow follows the chain of started activities. The tests then
 * inspect the visible fragment in the home's container, the bottom navigation, a deep link into
 * transfer and the language setting. State comes from the application's own component, so the
 * onboarding flag, stored accounts and settings are the app's real stores.
 */
package org.meltanor.walletv3.pages.home

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.asset.home.HomeFragment
import app.nft.ui.NftContainerFragment
import app.settings.TokenSettingsFragment
import app.transfer.ui.TransferHostFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.launchAndFollow
import org.robolectric.RobolectricTestRunner
import server.ServerTestBase
import server.idleUntil

/** The program as it starts: the manifest's application, its component and the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartupTest : ServerTestBase() {
    /**
     * A getter, so each use asks the component's provider again.
     */
    private val appState get() = appComponent().appStateRepositoryProvider.get()

    private fun home(): MeltaNorHomeActivity = launchAndFollow() as MeltaNorHomeActivity

    /**
     * The tab in view is the one fragment in the container that is not hidden; single fails if
     * there are none or several.
     */
    private fun shownTab(activity: MeltaNorHomeActivity) =
        activity.supportFragmentManager.fragments.single { it.id == R.id.fragment_container && !it.isHidden }

    @Test
    fun aFreshStartShowsTheSplashThenHome() {
        // A fresh start is not onboarded, so the launcher starts the splash and finishes itself.
        assertFalse(appState.isOnboarded())
        val launcher = org.robolectric.Robolectric.buildActivity(ZKSpaceLauncherActivity::class.java).setup().get()
        val next = org.robolectric.Shadows.shadowOf(launcher).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)

        home()
        // Reaching home sets the onboarded flag.
        assertTrue(appState.isOnboarded())
    }

    @Test
    fun withAStoredAccountHomeOpensDirectlyOnTheAssetTab() {
        runBlocking {
            // With onboarding done and an account stored, the launcher skips the splash and starts
            // home directly.
            appState.setOnboarded()
            appComponent().accountRepositoryProvider.get()
                .saveAccount(Account.createAccount(server.fundedPrivateKey!!, 1L, "me", "secret", server.fundedAddress, ""))
        }
        val launcher = org.robolectric.Robolectric.buildActivity(ZKSpaceLauncherActivity::class.java).setup().get()
        assertEquals(MeltaNorHomeActivity::class.java.name, org.robolectric.Shadows.shadowOf(launcher).nextStartedActivity.component!!.className)

        val activity = home()
        // The account loads asynchronously, so the test waits for the home to report it.
        idleUntil("the stored account shows") { activity.hasAccount }
        assertTrue(shownTab(activity) is HomeFragment)
    }

    @Test
    fun eachBottomTabShowsItsRoot() {
        val activity = home()
        val navi = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navi_bottom)
        for ((tab, root) in listOf(R.id.tab_nft to NftContainerFragment::class.java, R.id.tab_settings to TokenSettingsFragment::class.java,
            R.id.tab_home to HomeFragment::class.java)) {
            // Selecting a tab commits a fragment transaction, and running pending transactions
            // applies it before the check. Home comes last, so the loop ends back on the tab that
            // startup shows.
            navi.selectedItemId = tab
            activity.supportFragmentManager.executePendingTransactions()
            assertTrue(root.isInstance(shownTab(activity)))
        }
    }

    @Test
    fun aDeepLinkToTransferOpensTheTransferScreenFilledIn() {
        val to = "0x00000000000000000000000000000000000000aa"
        // The path is URL-encoded so that its own & and = stay inside the path parameter.
        val path = Uri.encode("address=$to&tokenid=1&amount=2.5")
        val shown = launchAndFollow(Intent(Intent.ACTION_VIEW, Uri.parse("zkspace://app/startapp?appid=l2transfer&path=$path")))

        val host = (shown as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as TransferHostFragment
        // The address and amount from the link fill the transfer form.
        assertEquals(to, host.tokenPage.etToAddress.text.toString())
        assertEquals("2.5", host.tokenPage.etAmount.text.toString())
    }

    private fun settingsTab(activity: MeltaNorHomeActivity): TokenSettingsFragment {
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navi_bottom).selectedItemId = R.id.tab_settings
        activity.supportFragmentManager.executePendingTransactions()
        return shownTab(activity) as TokenSettingsFragment
    }

    @Test
    fun aLanguageChosenInSettingsIsStoredAndTheRestartedHomeShowsIt() {
        val activity = home()
        val settings = settingsTab(activity)
        // Before any change, the help entry shows in English.
        assertEquals("Help", (settings.areaHelp as TextView).text.toString())
        settings.areaLanguage.performClick()
        val popup = settings.changeLanguagePopup
        assertTrue(popup.popupWindow.isShowing)

        val indonesian = popup.items().single { it.data.locale.language == "in" }
        // The item's action is invoked directly instead of tapping its row.
        indonesian.action.invoke(indonesian.data)
        // The choice is saved as the language code in the settings store.
        assertEquals("in", runBlocking { appState.settingsStore.data.first().language })
        // the application's own resources follow the chosen language too
        idleUntil("the application's strings in Indonesian") { context.getString(R.string.help) == "Bantuan" }
        // Choosing a language starts the home activity again.
        val restart = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(MeltaNorHomeActivity::class.java.name, restart.component!!.className)

        // The new activity is built from the intent the old one sent.
        val restarted = org.robolectric.Robolectric.buildActivity(MeltaNorHomeActivity::class.java, restart).setup().get()
        assertEquals("Bantuan", (settingsTab(restarted).areaHelp as TextView).text.toString())
    }
}

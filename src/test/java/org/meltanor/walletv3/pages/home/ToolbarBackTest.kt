/*
 * Checks two taps on a home screen whose account is already stored, under Robolectric against the
 * StandInServer that ServerTestBase starts. The account is saved through the app component before
 * the launcher runs, so the home screen finds it when it starts. The test then switches the bottom
 * navigation to the settings tab. Tapping the settings icon must show the home's mask and a popup
 * window. Tapping the help area must start an activity titled with the help string, and that
 * toolbar's back arrow must finish it.
 */
package org.meltanor.walletv3.pages.home

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import app.settings.TokenSettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.launchAndFollow
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerTestBase
import server.idleUntil
import server.started

/** The settings page's top icon and a toolbar's back arrow, tapped from the launcher with a funded wallet. */
@RunWith(RobolectricTestRunner::class)
class ToolbarBackTest : ServerTestBase() {
    @Test
    fun theSettingsIconOpensTheAccountPanelAndTheHelpToolbarsArrowClosesHelp() {
        runBlocking {
            // This is the app's own repository, not the base class's in-memory database, so the
            // launched home reads this account.
            appComponent().accountRepositoryProvider.get()
                .saveAccount(Account.createAccount(server.fundedPrivateKey!!, 1L, "me", "secret", server.fundedAddress, ""))
        }
        val home = launchAndFollow() as MeltaNorHomeActivity
        // Waits up to 20 s while running the main looper, because the account is loaded
        // asynchronously after launch.
        idleUntil("the stored account shows") { home.hasAccount }
        home.findViewById<BottomNavigationView>(R.id.navi_bottom).selectedItemId = R.id.tab_settings
        // Runs the tab switch's transaction now; otherwise the fragment list below may still lack
        // the settings fragment.
        home.supportFragmentManager.executePendingTransactions()
        val settings = home.supportFragmentManager.fragments.single { it is TokenSettingsFragment } as TokenSettingsFragment

        settings.ivSettings.performClick()
        assertEquals(View.VISIBLE, home.vMask.visibility)
        // The account panel is a PopupWindow, so Robolectric's shadow of the application reports
        // it as the latest one.
        assertTrue(shadowOf(context).latestPopupWindow.isShowing)

        settings.areaHelp.performClick()
        // Polls the home's and then the application's next started intent, and builds and sets up
        // that activity.
        val help = started(home)
        val toolbar = help.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(help.getString(R.string.help), toolbar.title)
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        // The arrow is found as the toolbar's only ImageButton child, and single throws if there
        // is none or several; the click must finish the help activity.
        assertTrue(help.isFinishing)
    }
}

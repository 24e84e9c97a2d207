/*
 * Drives the in-app web page and the DApp browser under Robolectric's WebView shadow. The terms
 * test calls the page's WebView clients directly and reads what they load and start. The DApp
 * tests get the JavaScript bridge the browser registered as "_tw_" and post it JSON messages of
 * the form id, name, object. After idling the main looper, they read the last script the browser
 * evaluated, which is the reply for that id. Signing goes through SignMessageDialog and then a
 * password popup, and the test recovers the signer from the returned signature.
 */
package app.web3.jsbridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.Button
import android.widget.EditText
import app.asset.home.AssetL2ContainerFragment
import app.asset.home.AssetL2NFTFragment
import app.asset.home.HomeFragment
import app.settings.AboutUsFragment
import app.settings.TokenSettingsFragment
import app.ui.SignMessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.webview.MeltaNorWebActivity
import org.meltanor.walletv3.webview.ZKSDAppActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.pagerPage
import server.started
import server.startedController
import server.startedScreen

/** The web page (the settings' terms of service) and the DApp browser (the mining link of home's NFT page), on the manifest's application. */
@RunWith(RobolectricTestRunner::class)
class DAppBrowserTest : ServerTestBase() {
    /**
     * Saved as an initializer, so the account exists before any test opens the home; its address
     * is what replies are checked against.
     */
    private val account = saveFundedAccountInApp()

    /**
     * Set only by openPage; it keeps the controller so a test can recreate the browser.
     */
    private lateinit var browser: ActivityController<out Activity>

    /** Opens the mining page in the DApp browser from home's NFT page; the page reaches the bridge it was given as "_tw_". */
    private fun openPage(): Pair<ZKSDAppActivity, EthereumBridge> {
        // single() throws unless the home holds exactly one child fragment, the asset container.
        val assets = homeTab<HomeFragment>(R.id.tab_home).childFragmentManager.fragments.single() as AssetL2ContainerFragment
        // Page 1 of the asset container is the NFT page.
        val nfts = pagerPage<AssetL2NFTFragment>(assets, 1)
        nfts.requireView().findViewById<View>(R.id.area_mining).performClick()
        browser = startedController(nfts.requireActivity())
        val activity = browser.get() as ZKSDAppActivity
        // The shadow returns the object registered under that name, which is the bridge the page's
        // script calls.
        return activity to shadowOf(activity.web3).getJavascriptInterface("_tw_") as EthereumBridge
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only the latest evaluated script is kept, so each assertion sees the reply to the most
     * recent message.
     */
    private fun lastScript(activity: ZKSDAppActivity) = shadowOf(activity.web3).lastEvaluatedJavascript

    @Test
    fun theTermsPageLoadsItsUrlShowsItsTitleAndSendsTelLinksToTheDialer() {
        val settings = homeTab<TokenSettingsFragment>(R.id.tab_settings)
        settings.areaAbout.performClick()
        val about = startedScreen<AboutUsFragment>(settings.requireActivity())
        about.requireView().findViewById<View>(R.id.area_terms_of_service).performClick()
        val activity = started(about.requireActivity()) as MeltaNorWebActivity
        val web = shadowOf(activity.webview)
        // the server's terms of service
        assertEquals("${server.baseUrl}terms", web.lastLoadedUrl)

        // Plays the page's title event by hand; the activity copies it to its title bar.
        web.webChromeClient.onReceivedTitle(activity.webview, "Terms of use")
        assertEquals("Terms of use", activity.tvTitle.text.toString())

        // A minimal main-frame GET request whose only meaningful part is its tel: URL.
        val tel = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("tel:12345")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the WebView does not load the URL itself; the next line checks the dialer
        // intent was started instead.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.webview, tel))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun requestAccountsAnswersTheCurrentAddress() {
        val (activity, bridge) = openPage()
        // The id is echoed in the reply, so 7 ties the response to this request.
        bridge.postMessage("""{"id":7,"name":"requestAccounts","object":{}}""")
        idle()
        assertEquals("window.ethereum.sendResponse(7, [\"${account.address}\"])", lastScript(activity))
    }

    @Test
    fun personalSignIsSentAfterApprovalAndCancelledWithout() {
        val (activity, bridge) = openPage()
        val message = "Sign in to the DApp"
        // Numeric.toHexString gives 0x-prefixed hex of the message bytes, the form the bridge
        // expects as data.
        val request = { id: Int -> """{"id":$id,"name":"signPersonalMessage","object":{"data":"${Numeric.toHexString(message.toByteArray())}"}}""" }
        // Looked up again on each call because each request opens its own dialog.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<SignMessageDialog>().single() }

        bridge.postMessage(request(8))
        idle()
        dialog().ivClose.performClick()
        idle()
        // Closing the dialog without approval answers with an error for the same id.
        assertEquals("window.ethereum.sendError(8, \"Cancel\")", lastScript(activity))

        bridge.postMessage(request(9))
        idle()
        assertEquals(message, dialog().tvMemo.text.toString())
        dialog().btnConfirm.performClick()
        idle()
        val popup = shadowOf(context).latestPopupWindow.contentView
        // "secret" is the password saveFundedAccount stores with the account.
        popup.findViewById<EditText>(R.id.et_password).setText("secret")
        popup.findViewById<Button>(R.id.btn_confirm).performClick()
        // Signing finishes off the main thread, so the test waits for the reply to id 9.
        idleUntil("the signature") { lastScript(activity).startsWith("window.ethereum.sendResponse(9,") }

        // 130 hex digits are 65 bytes: r is bytes 0–31, s is bytes 32–63, v is byte 64.
        val signature = Regex("""window\.ethereum\.sendResponse\(9, "(0x[0-9a-f]{130})"\)""").matchEntire(lastScript(activity))!!
            .groupValues[1].let { Numeric.hexStringToByteArray(it) }
        val key = Sign.signedPrefixedMessageToKey(message.toByteArray(),
            Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64)))
        // Keys.getAddress returns lowercase hex without 0x, hence the prefix and the lowercased
        // account address.
        assertEquals(account.address.lowercase(), "0x" + Keys.getAddress(key))
    }

    @Test
    fun aSignRequestOpenWhenTheBrowserIsRecreatedIsClosedAndThePageLoadedAgain() {
        val (activity, bridge) = openPage()
        bridge.postMessage("""{"id":10,"name":"signPersonalMessage","object":{"data":"${Numeric.toHexString("Sign in".toByteArray())}"}}""")
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<SignMessageDialog>().size)
        // recreate destroys the activity and builds a new one, as a configuration change does.
        val again = browser.recreate().get() as ZKSDAppActivity
        idle()
        assertEquals(emptyList<SignMessageDialog>(), again.supportFragmentManager.fragments.filterIsInstance<SignMessageDialog>())
        // The new activity loads the same page URL the old one had.
        assertEquals(shadowOf(activity.web3).lastLoadedUrl, shadowOf(again.web3).lastLoadedUrl)
    }
}

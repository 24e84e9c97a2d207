package app.web3.jsbridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.webkit.WebResourceRequest
import android.widget.EditText
import androidx.room.Room
import app.gas.popup.AuthPopupHelperImpl
import app.repository.AccountRepositoryImpl
import app.ui.SignMessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.HostTestApp
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.webview.MeltaNorWebActivity
import org.meltanor.walletv3.webview.ZKSDAppActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

/** The DApp browser's approval is the password popup, as the activity component hands it out. */
class DAppTestApp : HostTestApp() {
    override fun inject(activity: ZKSDAppActivity) {
        val db = Room.inMemoryDatabaseBuilder(this, AppDatabase::class.java).allowMainThreadQueries().build()
        activity.authPopupHelper = AuthPopupHelperImpl(this, AccountRepositoryImpl(db))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = DAppTestApp::class)
class DAppBrowserTest {
    private val key = "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
    private val address = Credentials.create(key).address
    private val account = Account.createAccount(key, 1L, "one", "secret", address, "")

    /** Opens a page in the DApp browser; the page reaches the bridge it was given as "_tw_". */
    private fun openPage(): Pair<ZKSDAppActivity, EthereumBridge> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ZKSDAppActivity::class.java)
            .putExtra("url", "http://127.0.0.1/dapp").putExtra("account", account)
        val activity = Robolectric.buildActivity(ZKSDAppActivity::class.java, intent).setup().get()
        return activity to shadowOf(activity.web3).getJavascriptInterface("_tw_") as EthereumBridge
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun lastScript(activity: ZKSDAppActivity) = shadowOf(activity.web3).lastEvaluatedJavascript

    @Test
    fun aWebPageLoadsItsUrlShowsItsTitleAndSendsTelLinksToTheDialer() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MeltaNorWebActivity.start(caller, "http://127.0.0.1/terms")
        val activity = Robolectric.buildActivity(MeltaNorWebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val web = shadowOf(activity.webview)
        assertEquals("http://127.0.0.1/terms", web.lastLoadedUrl)

        web.webChromeClient.onReceivedTitle(activity.webview, "Terms of use")
        assertEquals("Terms of use", activity.tvTitle.text.toString())

        val tel = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("tel:12345")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.webview, tel))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun requestAccountsAnswersTheCurrentAddress() {
        val (activity, bridge) = openPage()
        bridge.postMessage("""{"id":7,"name":"requestAccounts","object":{}}""")
        idle()
        assertEquals("window.ethereum.sendResponse(7, [\"$address\"])", lastScript(activity))
    }

    @Test
    fun personalSignIsSentAfterApprovalAndCancelledWithout() {
        val (activity, bridge) = openPage()
        val message = "Sign in to the DApp"
        val request = { id: Int -> """{"id":$id,"name":"signPersonalMessage","object":{"data":"${Numeric.toHexString(message.toByteArray())}"}}""" }
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<SignMessageDialog>().single() }

        bridge.postMessage(request(8))
        idle()
        dialog().ivClose.performClick()
        idle()
        assertEquals("window.ethereum.sendError(8, \"Cancel\")", lastScript(activity))

        bridge.postMessage(request(9))
        idle()
        assertEquals(message, dialog().tvMemo.text.toString())
        dialog().btnConfirm.performClick()
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<EditText>(R.id.et_password).setText("secret")
        popup.findViewById<Button>(R.id.btn_confirm).performClick()
        idle()

        val signature = Regex("""window\.ethereum\.sendResponse\(9, "(0x[0-9a-f]{130})"\)""").matchEntire(lastScript(activity))!!
            .groupValues[1].let { Numeric.hexStringToByteArray(it) }
        val key = Sign.signedPrefixedMessageToKey(message.toByteArray(),
            Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64)))
        assertEquals(address, "0x" + Keys.getAddress(key))
    }
}

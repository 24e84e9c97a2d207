/*
 * Hosts a page in a WebView whose scripts can reach a bridge object built for one account. The
 * intent must carry an Account parcelable under ACCOUNT_KEY and a url under URL_KEY. setupViews
 * wires the listeners, applies the settings, attaches the lazy clients, registers the bridge and
 * then loads the URL. onCreate separately builds a file chooser that registers for activity
 * results and requests permissions.
 */
package org.meltanor.common.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import wallet.app.core.auth.popup.AuthPopupHelper
import wallet.app.core.webview.DAppBaseActivity
import wallet.app.core.webview.DAppBackListener
import wallet.app.core.webview.DAppChromeClient
import wallet.app.core.webview.DAppCloseListener
import wallet.app.core.webview.DAppWebViewClient
import wallet.app.core.webview.JsBridge
import wallet.app.core.webview.PermissionCallback
import wallet.app.core.webview.chooser.FileChooser
import wallet.app.core.webview.chooser.FileChooserImpl

import com.tbruyelle.rxpermissions3.RxPermissions

import org.meltanor.common.database.Account
import org.meltanor.walletv3.R

class ZKSDAppActivity : DAppBaseActivity() {
    private lateinit var titleView: TextView
    private lateinit var closeButton: ImageView
    private lateinit var webView: WebView
    private lateinit var fileChooser: FileChooser
    /**
     * This must be assigned from outside before setupViews runs, because it is passed to the
     * bridge there and Kotlin throws on reading an unassigned lateinit property.
     */
    lateinit var authPopupHelper: AuthPopupHelper

    private lateinit var account: Account
    private lateinit var url: String

    override fun layoutId(): Int = org.meltanor.walletv3.R.layout.activity_zks_dapp

    override fun setupViews(savedInstanceState: Bundle?) {
        val currentAccount = intent.getParcelableExtra<Account>(ACCOUNT_KEY)
        // Without an account there is nothing to build the bridge for, so the activity finishes
        // and no views or fields are set up.
        if (currentAccount == null) {
            finish()
            return
        }
        account = currentAccount
        url = intent.getStringExtra(URL_KEY) ?: ""

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener(DAppBackListener(this@ZKSDAppActivity))
        }

        titleView = findViewById(R.id.tv_title)
        closeButton = findViewById(R.id.iv_close)
        closeButton.setOnClickListener(DAppCloseListener(this))

        webView = findViewById(R.id.webview)
        webView.settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            setSupportZoom(false)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            useWideViewPort = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            setGeolocationEnabled(true)
            setDomStorageEnabled(true)

            javaScriptEnabled = true
            userAgentString = "${webView.settings.userAgentString} MeltaNor"
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
        webView.requestFocus()

        webView.webChromeClient = chromeClient
        webView.webViewClient = webViewClient

        // Bridge the page's scripts reach as "_tw_"
        val jsBridge = JsBridge(account, authPopupHelper, supportFragmentManager, webView)
        webView.addJavascriptInterface(jsBridge, "_tw_")

        // The page is loaded only after the bridge is registered, because an added JavaScript
        // interface becomes visible to pages loaded after that call.
        webView.loadUrl(url)
    }

    /**
     * Navigates back through the WebView history before falling back to the default back behavior.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each lambda gives the chooser one capability: registering an activity-result launcher
        // for a contract, or requesting a set of permissions with the result wrapped in
        // PermissionCallback.
        fileChooser = FileChooserImpl(
            { contract, callback ->
                registerForActivityResult(contract, callback)
            },
            { permissions, callback ->
                rxPermissions
                    .request(*permissions.toTypedArray())
                    .subscribe(PermissionCallback(callback))
            }
        )
        fileChooser.open()
    }

    /**
     * Created when the activity object is constructed, as a property initializer, and used only by
     * the file chooser's permission lambda.
     */
    private val rxPermissions: RxPermissions = RxPermissions(this)

    /**
     * Both clients are created on first access in setupViews, with this activity passed in.
     */
    private val chromeClient: DAppChromeClient by lazy { DAppChromeClient(this) }

    private val webViewClient: DAppWebViewClient by lazy { DAppWebViewClient(this) }

    companion object {
        const val ACCOUNT_KEY = "account"
        const val URL_KEY = "url"
    }
}

/*
 * Shows a dApp web page in a WebView and gives its scripts a JavaScript bridge tied to one wallet
 * account. start passes the url and account as intent extras. initView reads them back, configures
 * the WebView, installs its clients and the bridge, and loads the url. onCreate builds a file
 * chooser that registers activity-result contracts and requests permissions through RxPermissions.
 * Back presses step through the page history before leaving the activity.
 */
package org.meltanor.walletv3.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.gas.popup.ApproveHelper

import app.web3.jsbridge.BackNavigationListener
import app.web3.jsbridge.BaseDAppActivity
import app.web3.jsbridge.CloseActivityListener as CloseViewClickListener
import app.web3.jsbridge.EthereumBridge as DappJsBridge
import app.web3.jsbridge.PermissionResultConsumer
import app.web3.jsbridge.ZKSDChromeClient
import app.web3.jsbridge.ZKSDWebViewClient as WebClient
import app.web3.jsbridge.filechooser.FileChooser
import app.web3.jsbridge.filechooser.FileChooserImpl

import com.tbruyelle.rxpermissions3.RxPermissions

import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account

class ZKSDAppActivity : BaseDAppActivity() {

    lateinit var account: Account
    lateinit var url: String
    /**
     * Used only by the file chooser's permission lambda in onCreate.
     */
    private val activityLauncher = RxPermissions(this)

    /**
     * Lazy, so the client is built on the first access to value in initView, not when the activity
     * is constructed.
     */
    private val chromeClient = lazy {
        ZKSDChromeClient(this)
    }

    private val webViewClient = lazy {
        WebClient(this)
    }

    lateinit var authPopupHelper: ApproveHelper

    lateinit var tvTitle: TextView
    lateinit var ivClose: ImageView
    lateinit var web3: WebView

    lateinit var fileChooser: FileChooser

    companion object {
        fun start(activity: Activity, account: Account, url: String) {
            val intent = Intent(activity, ZKSDAppActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("account", account)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing account finishes the activity and returns before any view is set up, so the
        // view fields stay uninitialised.
        account = intent.getParcelableExtra("account") ?: run {
            finish()
            return
        }
        // A missing url becomes an empty string rather than a null.
        url = intent.getStringExtra("url") ?: ""
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(BackNavigationListener(this))
        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close)
        ivClose.setOnClickListener(CloseViewClickListener(this))

        web3 = findViewById(R.id.webview)
        web3.settings.cacheMode = WebSettings.LOAD_DEFAULT
        web3.settings.domStorageEnabled = true
        web3.settings.databaseEnabled = true
        web3.settings.allowFileAccess = true
        web3.settings.setSupportZoom(false)
        web3.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        web3.settings.useWideViewPort = true
        web3.settings.loadsImagesAutomatically = true
        web3.settings.defaultTextEncodingName = "utf-8"
        web3.settings.setGeolocationEnabled(true)
        web3.settings.domStorageEnabled = true
        web3.settings.javaScriptEnabled = true
        // Appends a marker to the default user agent so loaded pages can see it in their requests.
        web3.settings.userAgentString =
            web3.settings.userAgentString + " MeltaNor"
        web3.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        web3.isHorizontalScrollBarEnabled = false
        web3.isVerticalScrollBarEnabled = false

        // Removes interfaces that some older Android WebView versions register on their own.
        web3.removeJavascriptInterface("searchBoxJavaBridge_")
        web3.removeJavascriptInterface("accessibility")
        web3.removeJavascriptInterface("accessibilityTraversal")
        web3.requestFocus()
        web3.webChromeClient = chromeClient.value
        web3.webViewClient = webViewClient.value
        // Must come before loadUrl, since an added interface is visible to pages only after the
        // next load. Page scripts reach it as the global _tw_.
        web3.addJavascriptInterface(
            DappJsBridge(
                account,
                authPopupHelper,
                supportFragmentManager,
                web3
            ), "_tw_"
        )
        web3.loadUrl(url)
    }

    /**
     * Steps back through WebView history first and leaves the activity only when there is none.
     */
    override fun onBackPressed() {
        if (web3.canGoBack()) {
            web3.goBack()
        } else super.onBackPressed()
    }

    override fun getLayoutId(): Int = R.layout.activity_zks_dapp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must run before the activity reaches STARTED, which is why the
        // chooser is built in onCreate. The second lambda turns a permission request into an
        // RxPermissions subscription that reports back through the callback.
        fileChooser = FileChooserImpl(
            { contract, callback ->
                registerForActivityResult(contract, callback)
            },
            { permissions, callback ->
                activityLauncher.request(*permissions.toTypedArray()).subscribe(PermissionResultConsumer(callback))
            }
        )
        fileChooser.open()
    }
}

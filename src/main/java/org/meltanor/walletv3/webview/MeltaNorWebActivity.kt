/*
 * Hosts a WebView that opens the URL given in the "url" extra, under a toolbar whose back button
 * and close icon are handed to listener objects that receive this activity. initView reads the
 * extra, finds views in the layout named by getLayoutId, configures the settings and clients, and
 * then loads the page. onBackPressed uses webview, which initView assigns. The companion's start
 * builds the intent that carries the URL.
 */
package org.meltanor.walletv3.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.locale.LocaleActivity
import app.web3.jsbridge.BackWebActivityListener
import app.web3.jsbridge.CloseWebActivityListener
import app.web3.jsbridge.MeltaNorChromeClient
import app.web3.jsbridge.MeltaNorWebViewClient
import org.meltanor.walletv3.R

class MeltaNorWebActivity : LocaleActivity() {

    lateinit var tvTitle: TextView
    lateinit var ivClose: ImageView
    lateinit var webview: WebView
    /**
     * Both clients are created lazily on first access in initView, and each receives this
     * activity.
     */
    private val webViewClient: MeltaNorWebViewClient by lazy {
        MeltaNorWebViewClient(this)
    }
    private val webChromeClient: MeltaNorChromeClient by lazy {
        MeltaNorChromeClient(this)
    }
    lateinit var url: String

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, url is an empty string, and that string is still passed to
        // loadUrl below.
        url = intent.getStringExtra("url") ?: ""

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(
            BackWebActivityListener(this)
        )

        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close)
        ivClose.setOnClickListener(CloseWebActivityListener(this))

        webview = findViewById(R.id.webview)
        val webSetting = webview.settings
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        webSetting.allowFileAccess = true
        webSetting.setSupportZoom(false)
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.useWideViewPort = true
        webSetting.loadsImagesAutomatically = true
        webSetting.defaultTextEncodingName = "utf-8"

        webSetting.setGeolocationEnabled(true)
        webSetting.domStorageEnabled = true

        // user agent
        webSetting.userAgentString = webview.settings.userAgentString + " MeltaNor"

        // set JavaScript
        webSetting.javaScriptEnabled = true

        webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        webview.isHorizontalScrollBarEnabled = false
        webview.isVerticalScrollBarEnabled = false

        // Removes any interfaces registered under these names, so page scripts cannot reach them.
        webview.removeJavascriptInterface("searchBoxJavaBridge_")
        webview.removeJavascriptInterface("accessibility")
        webview.removeJavascriptInterface("accessibilityTraversal")

        webview.requestFocus()
        webview.webViewClient = webViewClient
        webview.webChromeClient = webChromeClient
        // Loading happens only after both clients are set, so the first navigation already goes
        // through them.
        webview.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back steps through the WebView's history first and falls back to the default activity
        // behaviour only when no earlier page remains.
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zks_web
    }

    companion object {
        /**
         * Alias of start; the intent is launched from the given Activity without extra task flags.
         */
        fun launch(activity: Activity, url: String) = start(activity, url)

        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, MeltaNorWebActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }

}

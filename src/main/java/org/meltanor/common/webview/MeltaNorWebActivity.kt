/*
 * Shows a web page inside the app in a WebView. The start function puts the URL into the intent,
 * and setupViews reads it back. setupViews then connects the toolbar and close button to their
 * listeners, applies the WebView settings, attaches the lazily created clients and loads the page.
 * Back presses go through the page history before the activity itself handles them.
 */
package org.meltanor.common.webview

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

import wallet.app.core.ui.base.BaseActivity
import wallet.app.core.webview.WebBackListener
import wallet.app.core.webview.WebCloseListener
import wallet.app.core.webview.WebPageChromeClient
import wallet.app.core.webview.WebPageClient

import org.meltanor.walletv3.R

class MeltaNorWebActivity : BaseActivity() {
    private lateinit var titleView: TextView
    private lateinit var closeButton: ImageView
    private lateinit var webView: WebView

    /**
     * Holds the page address read from the intent; a missing extra becomes an empty string.
     */
    private lateinit var url: String

    override fun layoutId(): Int = org.meltanor.walletv3.R.layout.fragment_zks_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews(savedInstanceState: Bundle?) {
        url = intent.getStringExtra(URL_KEY) ?: ""

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener(WebBackListener(this@MeltaNorWebActivity))
        }

        titleView = findViewById(R.id.tv_title)
        closeButton = findViewById(R.id.iv_close)
        closeButton.setOnClickListener(WebCloseListener(this))

        webView = findViewById(R.id.webview)
        // These settings are applied before the page loads, so the first request already uses
        // them.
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
            // Reads the WebView's current user agent and appends a marker, so a default of "X"
            // becomes "X MeltaNor".
            userAgentString = "${webView.settings.userAgentString} MeltaNor"
            javaScriptEnabled = true
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        // Removes any JavaScript interfaces registered under these names; this activity adds none
        // of its own.
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
        webView.requestFocus()

        webView.webViewClient = webViewClient
        webView.webChromeClient = chromeClient

        webView.loadUrl(url)
    }

    /**
     * Steps back through the WebView's history first and leaves the activity only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Created on first access in setupViews, with this activity passed in.
     */
    private val webViewClient: WebPageClient by lazy { WebPageClient(this) }

    private val chromeClient: WebPageChromeClient by lazy { WebPageChromeClient(this) }

    companion object {

        const val URL_KEY = "url"

        /**
         * Starts this activity from the given one and stores url under URL_KEY so setupViews can
         * read it back.
         */
        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, MeltaNorWebActivity::class.java)
            intent.putExtra(URL_KEY, url)

            activity.startActivity(intent)
        }
    }
}

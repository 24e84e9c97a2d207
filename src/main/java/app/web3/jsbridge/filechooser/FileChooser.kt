package app.web3.jsbridge.filechooser

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/** Answers a page's file input (ZKSDChromeClient.onShowFileChooser) with the files the user picks. */
interface FileChooser {
    /** Registers the picker; called from the activity's onCreate, before it is started. */
    fun open()

    /** True when the files (or null, when none are picked) will be handed to [callback]. */
    fun showFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?): Boolean
}

package app.web3.jsbridge.filechooser

import android.Manifest
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks the page's files with the system content picker, after the storage permission:
 * [register] registers an activity result contract, [requestPermissions] asks for permissions.
 */
class FileChooserImpl(
    private val register: (ActivityResultContract<String, List<Uri>>, ActivityResultCallback<List<Uri>>) -> ActivityResultLauncher<String>,
    private val requestPermissions: (List<String>, (Boolean) -> Unit) -> Unit
) : FileChooser {
    /**
     * Set by open(). If a permission is granted before open() has run, launch reads this unset and
     * throws.
     */
    private lateinit var launcher: ActivityResultLauncher<String>
    /**
     * The page callback still waiting for an answer. There is at most one, it is answered once,
     * then cleared.
     */
    private var pending: ValueCallback<Array<Uri>>? = null

    override fun open() {
        // GetMultipleContents gives an empty list when nothing is picked, and that is passed on as
        // null.
        launcher = register(ActivityResultContracts.GetMultipleContents()) { uris ->
            pending?.onReceiveValue(uris?.takeIf { it.isNotEmpty() }?.toTypedArray())
            pending = null
        }
    }

    override fun showFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?): Boolean {
        if (callback == null) return false
        // A page may open a new chooser before the last one answered: the last one gets nothing.
        pending?.onReceiveValue(null)
        pending = callback
        // Only the first non-blank accept type is used. Blank or missing types open every file
        // type.
        val type = params?.acceptTypes?.firstOrNull { it.isNotBlank() } ?: "*/*"
        requestPermissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE)) { granted ->
            if (granted) {
                launcher.launch(type)
            } else {
                pending?.onReceiveValue(null)
                pending = null
            }
        }
        // True promises the callback one answer later: the files, or null on denial or cancel.
        return true
    }
}

package app.ui.loadlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.wallet.core.ui.AppDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import q.p.b.m_2

abstract class BaseFragment : m_2() {

    abstract val layoutRes: Int
    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    lateinit var logger: FirebaseAnalytics

    var rootView: View? = null

    private val dialogs = ArrayList<AppDialog>()
    private var dialogsSuppressed = false

    override fun b0(savedInstanceState: Bundle?) {
        super.b0(savedInstanceState)
        logger = Firebase.analytics
    }

    override fun e0(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(layoutRes, container, false).also {
        rootView = it
    }

    override fun v0(view: View, savedInstanceState: Bundle?) {
        onViewReady(view, savedInstanceState)
    }

    fun dismissDialogs(){
        // After showLoading sets the flag, later dialogs no longer close the open ones; only
        // resetDialogs clears it.
        if (dialogsSuppressed) {
            return
        }
        dialogs.forEach {
            it.Q0(false, false)
        }
    }

    /**
     * Clears the suppression before closing every dialog, so later showDialog calls close earlier
     * ones again.
     */
    fun resetDialogs(){
        dialogsSuppressed = false
        dialogs.forEach {
            it.Q0(false, false)
        }
    }

    fun showDialog(cancelable: Boolean = true, message: String? = null){
        dismissDialogs()
        val newDialog = AppDialog()
        newDialog.h1 = cancelable
        newDialog.m1?.setCancelable(cancelable)
        // Q() is checked so a dialog is not added to the list or shown a second time.
        if (!newDialog.Q()) {
            dialogs.add(newDialog)
            newDialog.V0(t(), null)
        }
    }


    /**
     * Sets the flag before showing, so this loading dialog is not closed by the dismiss inside
     * showDialog or by later dialogs.
     */
    fun showLoading() {
        dialogsSuppressed = true
        showDialog()
    }

    fun showToast(messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        showToast(J().getString(messageRes), duration)
    }

    fun showToast(content: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(D0(), content, duration).show()
    }
}

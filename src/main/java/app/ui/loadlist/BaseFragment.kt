/*
 * Base fragment that inflates the layout id from getLayoutRes into rootView, hands the created
 * view to onViewReady, creates the Firebase Analytics logger in onCreate and keeps track of
 * loading dialogs. getLayoutRes, getLayoutId and getLayoutResId call down a chain, and onViewReady
 * calls setupViews, so a subclass can override whichever name it uses. showLoading sets a flag
 * that makes dismissDialogs do nothing, so the loading dialog stays up until hideLoading or
 * resetDialogs clears the flag and dismisses every listed dialog.
 */
package app.ui.loadlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.ui.LoadingDialog as AppDialog

abstract class BaseFragment : Fragment() {

    open fun getLayoutRes(): Int = getLayoutId()
    open fun onViewReady(view: View, savedInstanceState: Bundle?) = setupViews(view, savedInstanceState)

    /** getLayoutRes and onViewReady under the names that some screens override. */
    open fun getLayoutId(): Int = getLayoutResId()
    /**
     * End of the layout-id chain; a subclass overrides this or one of the two getters above it.
     */
    open fun getLayoutResId(): Int = 0
    open fun setupViews(view: View, savedInstanceState: Bundle?) {}

    /**
     * Assigned in onCreate, so reading it through getAnalytics or getLogger before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logger: FirebaseAnalytics

    /** [logger], as the screens' Java click listeners name it. */
    fun getAnalytics(): FirebaseAnalytics = logger

    @JvmField var rootView: View? = null

    fun getRootView(): View? = rootView

    /**
     * Dialogs are added here by showDialog and only dismissed, never removed, so later dismiss
     * calls reach them again.
     */
    private val dialogs = ArrayList<AppDialog>()
    /**
     * True from showLoading until resetDialogs; while true, dismissDialogs returns at once.
     */
    private var dialogsSuppressed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger = Firebase.analytics
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(getLayoutRes(), container, false).also {
        rootView = it
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewReady(view, savedInstanceState)
    }

    fun dismissDialogs(){
        if (dialogsSuppressed) {
            return
        }
        dialogs.forEach {
            it.dismiss()
        }
    }

    /** Closes the loading dialog that [showLoading] opened, as [resetDialogs] does. */
    fun hideLoading() = resetDialogs()

    fun resetDialogs(){
        dialogsSuppressed = false
        dialogs.forEach {
            it.dismiss()
        }
    }

    fun showDialog(cancelable: Boolean = true, message: String? = null){
        // Closes earlier dialogs first, unless showLoading set the flag, in which case they stay
        // open.
        dismissDialogs()
        val newDialog = AppDialog()
        newDialog.isCancelable = cancelable
        newDialog.dialog?.setCancelable(cancelable)
        // isAdded is checked so a dialog is not added to the list or shown a second time.
        if (!newDialog.isAdded) {
            dialogs.add(newDialog)
            newDialog.show(childFragmentManager, null)
        }
    }


    fun showLoading() {
        // Set before showDialog so that its dismissDialogs call leaves existing dialogs open.
        dialogsSuppressed = true
        showDialog()
    }

    fun getTextRes(res: Int): String = getString(res)

    fun getStringRes(res: Int): String = getString(res)

    /**
     * Returns null when the fragment has no context, where getTextRes and getStringRes would
     * throw.
     */
    fun getTextResOrNull(res: Int): String? = context?.getString(res)

    fun showToast(messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        showToast(requireContext().getString(messageRes), duration)
    }

    fun showToast(content: String, duration: Int = Toast.LENGTH_SHORT) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        Toast.makeText(requireActivity(), content, duration).show()
    }
}


/** The analytics logger, under the getter name that Kotlin callers use. */
fun BaseFragment.getLogger(): FirebaseAnalytics = logger

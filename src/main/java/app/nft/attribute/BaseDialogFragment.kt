/*
 * Base for this package's dialogs. A subclass supplies a layout id and a setupViews hook, and
 * onCreateView inflates the layout and runs the hook before returning the view. It also shows a
 * loading dialog in the child fragment manager and keeps each one it shows in a list, so the
 * subclass can close them all later.
 */
package app.nft.attribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.ui.LoadingDialog as CancelableDialogFragment
import org.meltanor.walletv3.R

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Every loading dialog shown by showCancelableDialog is kept here for dismissAll.
     */
    private val dialogs = mutableListOf<CancelableDialogFragment>()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupViews(view: View, savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the style is applied before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ZKSDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        // Runs before the view is returned or attached, so fields a subclass reads here must
        // already be set.
        setupViews(view, savedInstanceState)
        return view
    }

    /**
     * Generates Java overloads for the default arguments.
     */
    @JvmOverloads
    fun showCancelableDialog(
        cancelByBackPressOrTouchOutside: Boolean = true,
        message: String? = null
    ) {
        // Dismisses the earlier dialogs first, so only the new one stays visible.
        dismissAll()
        val dialog = CancelableDialogFragment()
        dialog.isCancelable = cancelByBackPressOrTouchOutside
        if (!dialog.isAdded) {
            dialogs.add(dialog)
            dialog.show(childFragmentManager, null)
        }
    }

    fun dismissAll() {
        dialogs.forEach {
            it.dismiss()
        }
    }
}

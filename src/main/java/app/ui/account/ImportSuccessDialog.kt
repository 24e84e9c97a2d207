package app.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import org.meltanor.walletv3.R

/**
 * The short notice shown when a wallet was created or imported, before the screen closes. Its
 * callers name it `app.ui.ImportSuccessDialog` or `app.common.ImportSuccessDialog`; the tree
 * did not hold it, so it is written here from their use: `showDesc(manager, text)`.
 */
class ImportSuccessDialog : DialogFragment() {
    private var desc: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ZKSDialog)
        // Restores the text after recreation. The dialog has no constructor argument, so without
        // this a recreated dialog would show an empty description.
        desc = savedInstanceState?.getString(KEY_DESC) ?: desc
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_import_success, container, false)
        view.findViewById<TextView>(R.id.tv_desc).text = desc
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_DESC, desc)
    }

    /** Shows the dialog with [desc] as its text. */
    fun showDesc(manager: FragmentManager, desc: String) {
        // Set before show(). onCreateView runs later, so it reads this text.
        this.desc = desc
        show(manager, TAG)
    }

    companion object {
        private const val KEY_DESC = "desc"
        private const val TAG = "import_success"
    }
}

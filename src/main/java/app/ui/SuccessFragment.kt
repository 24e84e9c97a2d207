/*
 * Shows a success dialog with one line of text. showDesc stores the text and cancel flag, then
 * shows the fragment. Once the view is resumed, onCreateView's coroutine writes the stored text
 * into tv_success.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import org.meltanor.walletv3.R

class SuccessFragment: DialogFragment() {
    private var desc = ""
    private lateinit var tvDesc: TextView
    /**
     * cancel defaults to true, so back or an outside touch closes the dialog unless the caller
     * passes false.
     */
    fun showDesc(fragmentManager: FragmentManager, desc: String, cancel: Boolean = true) {
        this.desc = desc
        isCancelable = cancel
        show(fragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ZKSDialog)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_account_success, container, false)
        tvDesc = v.findViewById(R.id.tv_success)
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            tvDesc.text = desc
        }
        return v
    }
}

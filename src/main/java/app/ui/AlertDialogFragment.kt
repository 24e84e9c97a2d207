/*
 * Shows a tips dialog with a title, a body and one confirm button. showTips stores the texts and
 * cancel flag in fields and then shows the fragment. onCreateView looks up the three text views
 * and, once the view is resumed, copies the stored texts into them, so showTips must come first.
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

class AlertDialogFragment: DialogFragment() {
    private var title = ""
    private var content = ""
    private var confirmDesc = ""
    private lateinit var rootView:View
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvOK: TextView
    fun showTips(fragmentManager: FragmentManager, title: String, content: String, confirmDesc: String, cancel: Boolean) {
        this.title = title
        this.content = content
        this.confirmDesc = confirmDesc
        // isCancelable decides whether back or an outside touch can close the dialog.
        isCancelable = cancel
        show(fragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ZKSDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_tips, container, false)
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvContent = rootView.findViewById(R.id.tv_content)
        tvOK = rootView.findViewById(R.id.tv_ok)
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            tvTitle.text = title
            tvContent.text = content
            // Blank means empty or whitespace only, so "  " also falls back to the i_know string.
            tvOK.text = if (confirmDesc.isBlank()) resources.getString(R.string.i_know) else confirmDesc
            tvOK.setOnClickListener(DismissClickListener(this@AlertDialogFragment))
        }
        return rootView
    }
}

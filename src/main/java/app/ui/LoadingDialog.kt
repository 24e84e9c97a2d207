/*
 * Shows a loading dialog whose image is set by Glide. The loading drawable is loaded on each
 * start, and ic_loading replaces it on each stop. onCreateView must run before onStart, because
 * both lifecycle methods use the ivLoading it assigns.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import org.meltanor.walletv3.R

class LoadingDialog(desc: String ="") : DialogFragment() {
    private lateinit var rootView: View
    private lateinit var ivLoading: ImageView

    /** Whether the dialog is on screen, as the profile editor's save job asks. */
    fun isShowing() = dialog?.isShowing == true

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the loading image is set again each time the dialog comes
        // back on screen.
        Glide.with(this).load(R.drawable.loading).into(ivLoading)
    }

    override fun onStop() {
        // This is called before super.onStop(), so the request is made while the fragment is still
        // started.
        Glide.with(this).load(R.drawable.ic_loading).into(ivLoading)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ZKSDialog)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.dialog_loading, container, false)
        val tvLoading = rootView.findViewById<TextView>(R.id.tv_loading_hint)
        ivLoading= rootView.findViewById(R.id.iv_loading)
        return rootView
    }
}

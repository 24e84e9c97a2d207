/*
 * Builds a help screen from a fixed list of labelled items. When the view is ready, it wires the
 * toolbar back button and the copy-email text. It then inflates one fixed-height row per item into
 * a container. Each item pairs a label with a HelpLinkAction numbered 0 to 5. openUrl launches a
 * URL in an external viewer when one resolves, or else in the in-app web activity.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.loadlist.BaseFragment
import org.meltanor.walletv3.R
import org.meltanor.walletv3.webview.MeltaNorWebActivity

class TokenListFragment : BaseFragment() {
    lateinit var toolbar: Toolbar
    lateinit var copyText: TextView
    lateinit var itemContainer: LinearLayout

    /**
     * This is lazy because getString needs an attached context. The list is built on the first
     * onViewReady and then reused for the fragment's lifetime.
     */
    private val helpItems by lazy {
        listOf(
                HelpItem(getString(R.string.wiki), HelpLinkAction(0, this)),
                HelpItem(getString(R.string.forum), HelpLinkAction(1, this)),
                HelpItem(getString(R.string.discord), HelpLinkAction(2, this)),
                HelpItem(getString(R.string.telegram), HelpLinkAction(3, this)),
                HelpItem(getString(R.string.twitter), HelpLinkAction(4, this)),
                HelpItem(getString(R.string.reddit), HelpLinkAction(5, this))
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_help_feedback

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(BackButtonListener(this))
        copyText = view.findViewById(R.id.tv_copy)
        copyText.setOnClickListener(CopyEmailListener(this))
        itemContainer = view.findViewById(R.id.container_items)
        // This clears any children the layout already holds, so the container ends up with exactly
        // one row per item.
        itemContainer.removeAllViews()
        helpItems.map { item ->
            val view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_help_item, null, false).apply {
                findViewById<TextView>(R.id.tv_type).text = item.type
                setOnClickListener(TokenItemDeleteListener(item))
            }
            view
        }.forEach { view ->
            itemContainer.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.dp_100).toInt()).apply {
                setMargins(0, resources.getDimension(R.dimen.dp_4).toInt(), 0, 0)
            })
        }
    }

    data class HelpItem(val type: String, val action: () -> Unit)

    companion object {
        fun openUrl(m: TokenListFragment, url: String) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            // resolveActivity returns null when no installed activity handles the view intent. In
            // that case the URL is opened in MeltaNorWebActivity.
            if (intent.resolveActivity(m.requireActivity().packageManager) != null) {
                m.requireActivity().startActivity(intent)
            } else {
                MeltaNorWebActivity.start(m.requireActivity(), url)
            }
        }
    }
}

/*
 * Shows a searchable token list. onViewReady binds the views, sends back taps to
 * BackClickListener, and sets up the list with a linear layout, the adapter and a divider. Each
 * edit in the search box is passed to the view model's startInputSearch. The view model's
 * filteredTokens feed TokenObserver.
 */
package app.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseListAdapter
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.settings.AddTokenViewModel

class AddTokenFragment : HiltFragmentBaseC() {

    val viewModel: AddTokenViewModel by viewModels()
    /**
     * Typed as the base adapter, so callers see only its API, though a TokenListAdapter is built;
     * creation waits for first access and needs an attached activity.
     */
    val tokenAdapter: BaseListAdapter<TokenAddedEvent> by lazy {
        TokenListAdapter(this@AddTokenFragment, requireActivity())
    }
    private val tokenDecoration by lazy {
        TokenDividerDecoration(requireActivity())
    }

    private lateinit var toolbar: Toolbar
    private lateinit var searchInput: EditText
    lateinit var tokensList: RecyclerView
    /**
     * Unlike toolbar and searchInput, these load-state views are public, so other classes can
     * reach them; they throw if read before onViewReady.
     */
    lateinit var loadStateArea: View
    lateinit var loadStateIcon: ImageView
    lateinit var loadStateText: TextView

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        searchInput = view.findViewById(R.id.et_search)
        tokensList = view.findViewById(R.id.rv_tokens)
        loadStateArea = view.findViewById(R.id.area_load_state)
        // Looked up inside loadStateArea rather than the root view, so these ids resolve within
        // that area.
        loadStateIcon = loadStateArea.findViewById(R.id.iv_load_state)
        loadStateText = loadStateArea.findViewById(R.id.tv_load_state)

        toolbar.setNavigationOnClickListener(BackClickListener(this@AddTokenFragment))
        tokensList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = tokenAdapter
            addItemDecoration(tokenDecoration)
        }

        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every change, including deletions; clearing the box passes an empty string
            // to the search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (null != s && null != s?.toString()) {
                    viewModel.startInputSearch(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Observed with viewLifecycleOwner, so no updates reach a destroyed view.
        viewModel.filteredTokens.observe(viewLifecycleOwner, TokenObserver(this@AddTokenFragment))
    }

    override fun getLayoutRes(): Int = R.layout.fragment_add_tokens

    companion object {
        const val INITIAL_STATE = 0
    }
}

/*
 * Builds a bottom popup that lists the tokens supported on the current account's chain, with a
 * search box that filters them by address or symbol. createPopup inflates the view, wires the list
 * adapter and search watcher, and starts a coroutine that loads the tokens and switches the popup
 * between loading, error, empty and list states. The loaded list is held in a local variable that
 * the search filter reads, so results always come from the last successful fetch. Each row hands
 * its token to the caller's callback through a click listener that also receives the popup.
 */
package app.gas.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.utils.result.Result2
import app.repository.AccountRepository
import app.repository.TokenRepository
import app.ui.BaseListAdapter
import app.ui.BaseViewHolder
import app.ui.liquidity.dataOrThrow
import app.util.CommonUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token

object TokenAddressSelectPopupHelper {
    @JvmOverloads
    fun createPopup(
        accountRepo: AccountRepository,
        lifeCycleScope: CoroutineScope,
        fragment: Fragment,
        tokenRepo: TokenRepository,
        callback: (Token) -> Unit,
        dismissCallback: () -> Unit,
        fetchAllSupportedTokens: suspend (chainId: Long) -> Result2<List<Token>> = { chain ->
            tokenRepo.getTokenList(chain)
        }
    ): PopupWindow {
        // If the display height is unavailable or zero the popup uses MATCH_PARENT; otherwise it
        // is capped at 85% of the screen, e.g. a 2000 px display gives 1700 px.
        val height = fragment.requireActivity().windowManager.defaultDisplay?.height ?: 0
        val maxHeight = if (height == 0) ViewGroup.LayoutParams.MATCH_PARENT else (height * 0.85).toInt()
        val contentView =
            LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.popup_select_token, null)

        val popup = CommonUtils.createPopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            maxHeight,
            true, true
        )

        popup.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.isOutsideTouchable = true
            it.isTouchable = true
            it.animationStyle = R.style.ZKSPopup_Bottom
            // dismissCallback runs on every dismissal of this popup, whatever triggered it.
            it.setOnDismissListener {
                dismissCallback()
            }
        }
        val ivState: ImageView = contentView.findViewById(R.id.iv_state)

        // Holds the full, unfiltered result, and is replaced only when the fetch succeeds. A
        // search typed before loading finishes filters this empty list and shows the no-content
        // image.
        var list: List<Token> = emptyList()
        val tokenAdapter = TokenAdapter(fragment, callback, popup, fragment.requireActivity())
        val rvList = contentView.findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = tokenAdapter
            layoutManager = LinearLayoutManager(fragment.requireActivity())
        }
        val etSearch: EditText = contentView.findViewById(R.id.et_search)

        // The state lambdas share rvList and ivState so that only one is visible at a time, with
        // ivState showing the loading GIF, the network-error image or the no-content image.
        val showLoading = {
            rvList.visibility = View.INVISIBLE
            ivState.visibility = View.VISIBLE
            Glide.with(fragment).asGif().load(R.drawable.loading).into(ivState)
        }

        val showError = {
            rvList.visibility = View.INVISIBLE
            ivState.visibility = View.VISIBLE
            ivState.setImageResource(R.drawable.ic_network_error)
        }

        // An empty list only swaps in the no-content image, so the adapter keeps its previous
        // items hidden underneath.
        val showSuccess = { items: List<Token> ->
            if (items.isNotEmpty()) {
                rvList.visibility = View.VISIBLE
                ivState.visibility = View.INVISIBLE
                tokenAdapter.setItems(items)
            } else {
                rvList.visibility = View.INVISIBLE
                ivState.visibility = View.VISIBLE
                ivState.setImageResource(R.drawable.ic_no_content)
            }
        }

        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(DismissPopupClick2(popup))

        // Loading runs once, when the popup is created, in the caller's scope, so it stops if that
        // scope is cancelled.
        lifeCycleScope.launch {
            try {
                showLoading()
                // error() throws IllegalStateException. The catch below turns it into the error
                // state, as it does for any exception from fetching or unwrapping the result.
                val account = accountRepo.getCurrentAccount() ?: error("err: no selected account.")

                // By default this fetch is tokenRepo.getTokenList, and callers can pass another
                // fetch function for the same chain id.
                val res = fetchAllSupportedTokens(account.chainId)

                val supportedTokenList = res.dataOrThrow()
                // The list is stored before it is shown so that later searches filter this result.
                list = supportedTokenList
                showSuccess(list)
            } catch (e: Exception) {
                showError()
            }
        }

        // Each text change re-filters from the full list with a case-insensitive substring match
        // on address or symbol, e.g. "usd" matches a token whose symbol is "USDC". Blank input
        // restores the whole list.
        etSearch.addTextChangedListener(
            SearchTextWatcher({ input: String ->
                if (input.isNotBlank()) {
                    val newList = list.filter {
                        it.address.contains(input, ignoreCase = true)
                                || it.symbol.contains(input, ignoreCase = true)
                    }
                    showSuccess(newList)
                } else {
                    showSuccess(list)
                }
            }),
        )

        return popup
    }

    /**
     * The adapter passes the fragment, the selection callback and the popup down to every row
     * holder it creates.
     */
    class TokenAdapter(
        private val fragment: Fragment,
        private val callback: (Token) -> Unit,
        private val popup: PopupWindow,
        activity: FragmentActivity
    ) : BaseListAdapter<Token>(activity) {
        override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<Token> {
            val v = inflater.inflate(R.layout.item_token_address, parent, false)
            return TokenViewHolder(fragment, callback, popup, v)
        }

        class TokenViewHolder(
            private val fragment: Fragment,
            private val callback: (Token) -> Unit,
            private val popup: PopupWindow,
            view: View
        ) : BaseViewHolder<Token>(view) {
            private lateinit var tvToken: TextView
            private lateinit var ivToken: ImageView
            private lateinit var tvAddress: TextView

            /**
             * These views are looked up here and not in bind, and bind reads the lateinit fields,
             * so this must have run before the first bind.
             */
            override fun onItemRecycled(itemView: View) {
                tvToken = itemView.findViewById(R.id.tv_token)
                ivToken = itemView.findViewById(R.id.iv_token)
                tvAddress = itemView.findViewById(R.id.tv_address)
            }

            override fun bind(item: Token, view: View) {
                tvToken.text = item.symbol
                // A blank icon URL skips Glide and sets the default image directly. Otherwise the
                // default image is used as the placeholder while the icon loads.
                if (item.icon.isNotBlank()) {
                    Glide.with(fragment).load(item.icon).placeholder(R.drawable.ic_token_default)
                        .into(ivToken)
                } else {
                    ivToken.setImageResource(R.drawable.ic_token_default)
                }

                tvAddress.text = item.address
                // A new listener is set on every bind, so a reused row always selects the token it
                // currently shows.
                view.setOnClickListener(TokenItemSelectClick(callback, item, popup))
            }
        }
    }

    /**
     * Only onTextChanged forwards anything. It passes the whole current text, not the changed
     * range, which is why the filter above re-filters from the full list.
     */
    class SearchTextWatcher(private val onItemSelect: (keyword: String) -> Unit) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onItemSelect(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
}

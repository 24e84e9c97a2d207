/*
 * Builds a bottom popup that lets the user pick a token, showing every token of the current
 * account's chain with its balance. createPopup inflates the view, starts one coroutine that
 * fetches account state and the chain's token list in parallel, merges them into TokenBalance rows
 * and hands them to TokenAdapter. The merged list is kept in a local variable that the search box
 * filters on each keystroke. A single image view shows the loading, error or empty state, and the
 * list is hidden while it is visible. TokenViewHolder renders one row and passes the chosen token
 * to onSelect.
 */
package app.gas.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import app.util.CommonUtils
import app.ui.BaseListAdapter
import app.ui.BaseViewHolder
import app.ui.liquidity.dataOrThrow as orThrow
import app.ui.liquidity.formatDecimal as formatDefaultDecimal
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import java.math.BigDecimal
import java.math.BigInteger

object TokenAssetSelectPopupHelper {

    /**
     * Because of JvmOverloads, Java callers can omit tokenFilter, which then accepts every token.
     */
    @JvmOverloads
    fun createPopup(
        scope: CoroutineScope,
        fragment: Fragment,
        accountRepo: AccountRepository,
        assetRepo: AssetRepository,
        tokenRepo: TokenRepository,
        onSelect: (Token) -> Unit,
        onDismiss: () -> Unit,
        tokenFilter: (Token) -> Boolean = { _ -> true }
    ): PopupWindow {
        val dh = fragment.requireActivity().windowManager.defaultDisplay?.height ?: 0
        // With a display height of 2000 px the popup is (2000 * 0.85).toInt() = 1700 px tall. A
        // zero height, including a null display, falls back to MATCH_PARENT.
        val height = if (dh == 0) {
            // if height cannot determine, just use a great value
            WindowManager.LayoutParams.MATCH_PARENT
        } else {
            (dh * 0.85).toInt()
        }
        val contentView =
            LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.popup_select_token, null)

        val popup = CommonUtils.createPopupWindow(
            contentView,
            WindowManager.LayoutParams.MATCH_PARENT,
            height,
            true,
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            animationStyle = R.style.ZKSPopup_Bottom
            setOnDismissListener(PopupDismissCallback(onDismiss))
        }

        // The adapter gets the popup so that each row's click handler can work with the window.
        val adapter = TokenAdapter(fragment, onSelect, popup, fragment.requireActivity())

        val ivState = contentView.findViewById<ImageView>(R.id.iv_state)
        val rvList = contentView.findViewById<RecyclerView>(R.id.rv_list).apply {
            this.adapter = adapter
            this.layoutManager =
                LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.VERTICAL, false)
        }
        val etSearch = contentView.findViewById<EditText>(R.id.et_search)

        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(HidePopupClick(popup))

        fun onLoading() {
            // INVISIBLE rather than GONE keeps the list's space in the layout, so the state image
            // and the list can swap without the popup resizing.
            rvList.setInvisible()
            ivState.setVisible()
            Glide.with(fragment)
                .asGif()
                .load(R.drawable.loading)
                .into(ivState)
        }

        fun onError() {
            rvList.setInvisible()
            ivState.setVisible()
            ivState.setImageResource(R.drawable.ic_network_error)
        }

        // Stays empty until the load succeeds, so any search typed before then shows the
        // no-content image.
        var tokenItems = emptyList<TokenBalance>()
        fun onTokenResult(items: List<TokenBalance>) {
            if (items.isEmpty()) {
                rvList.setInvisible()
                ivState.setVisible()
                ivState.setImageResource(R.drawable.ic_no_content)
            } else {
                rvList.setVisible()
                ivState.setInvisible()
                adapter.setItems(items)
            }
        }

        // Matching is case-insensitive and checks either the address or the symbol. For example,
        // "eth" matches a symbol "ETH", while a blank key restores the full loaded list.
        fun onSearch(key: String) {
            if (key.isBlank()) {
                onTokenResult(tokenItems)
            } else {
                onTokenResult(tokenItems.filter {
                    it.token.address.contains(
                        key,
                        true
                    ) || it.token.symbol.contains(key, true)
                })
            }
        }

        scope.launch {
            try {
                onLoading()
                val account = accountRepo.getCurrentAccount()
                    ?: throw IllegalStateException("no account selected.")
                val chainId = account.chainId
                // Both requests start before either is awaited, so they run at the same time.
                val accountStateReq = async { assetRepo.refreshAccountState() }
                val tokenListReq = async { tokenRepo.getTokenList(chainId) }
                // Any exception from the account lookup, either request or orThrow is caught below
                // and shows the error image.
                val accountState = accountStateReq.await().orThrow()
                val tokenList = tokenListReq.await().orThrow()
                val tokens = accountState.balances.filterIsInstance<TokenBalance>()
                    .associateBy { it.token.id }
                // Each listed token that has no balance in the account state gets a zero
                // TokenBalance, so tokens the account doesn't hold still appear. Rows are sorted
                // by amountDecimal, largest first, and tokenFilter runs after sorting, so the
                // order is kept.
                tokenItems = tokenList.map {
                    tokens[it.id]
                        ?: TokenBalance(it, BigInteger.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
                }.sortedByDescending { it.amountDecimal }
                    .filter { tokenFilter(it.token) }
                onTokenResult(tokenItems)
            } catch (e: Exception) {
                onError()
            }
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Each text change re-filters the whole loaded list rather than the previously
            // filtered result.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                onSearch(p0.toString())
            }

        })

        return popup
    }

    private class TokenAdapter(
        private val fragment: Fragment,
        private val onSelect: (Token) -> Unit,
        private val window: PopupWindow,
        activity: FragmentActivity
    ) : BaseListAdapter<TokenBalance>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<TokenBalance> {
            return TokenViewHolder(
                fragment,
                onSelect,
                window,
                inflater.inflate(R.layout.item_token_price, parent, false)
            )
        }

        private class TokenViewHolder(
            private val fragment: Fragment,
            private val onSelect: (Token) -> Unit,
            private val window: PopupWindow,
            view: View
        ) : BaseViewHolder<TokenBalance>(view) {
            /**
             * These are assigned in onItemRecycled and read in bind, so onItemRecycled must run
             * before bind for a holder, or accessing a lateinit field throws.
             */
            private lateinit var tvToken: TextView
            private lateinit var ivToken: ImageView
            private lateinit var tvPrice: TextView

            override fun bind(item: TokenBalance, itemView: View) {
                tvToken.text = item.token.symbol
                // A blank icon skips Glide and sets the default drawable directly. Otherwise a
                // reused holder would keep the previous row's image.
                if (item.token.icon.isNotBlank()) {
                    Glide.with(fragment).load(item.token.icon)


                        .placeholder(R.drawable.ic_token_default)

                        .into(ivToken)
                } else {
                    ivToken.setImageResource(R.drawable.ic_token_default)
                }
                tvPrice.text = item.amountDecimal.formatDefaultDecimal()
                // The listener is replaced on every bind, so it always refers to the row's current
                // item.
                itemView.setOnClickListener(AccountItemSelectClick(onSelect, item, window))
            }

            /**
             * Looks up the row's views from itemView and caches them in the fields that bind uses.
             */
            override fun onItemRecycled(itemView: View) {
                tvToken = itemView.findViewById(R.id.tv_token)
                ivToken = itemView.findViewById(R.id.iv_token)
                tvPrice = itemView.findViewById(R.id.tv_price)
            }
        }
    }

}

/**
 * Kept private to this file and used only for the list/state-image swaps above.
 */
private fun View.setVisible() {
    visibility = View.VISIBLE
}

private fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/*
 * Builds a bottom popup that lists the tokens that form a liquidity pair with a given token, each
 * with its account balance value, and lets the user search and pick one. createPopup inflates the
 * layout and wires a RecyclerView adapter. It then launches a coroutine that loads the selected
 * account, the refreshed account state, the pair list and the token list, merges them and sorts
 * them by value. The search field filters that loaded list in memory, and tapping a row calls
 * selectAction and then dismisses the popup. The loading, empty and error states share one
 * ImageView that is swapped with the list.
 */
package app.gas.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.ui.BaseListAdapter
import app.ui.BaseViewHolder
import app.ui.liquidity.dataOrThrow as unwrap
import app.util.CommonUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import java.math.BigDecimal
import java.math.BigInteger

object TokenPairedAssetSelectPopupHelper {

    fun createPopup(
        scope: CoroutineScope,
        fragment: Fragment,
        accountRepository: AccountRepository,
        assetRepository: AssetRepository,
        tokenRepository: TokenRepository,
        tokenOne: Token,
        selectAction: (Token) -> Unit,
        dismissAction: () -> Unit
    ): PopupWindow {
        // If no display is available, the fallback 0 selects MATCH_PARENT; otherwise the popup
        // takes 85% of the screen height, so a 2000 px display gives 1700.
        val maxHeight = fragment.requireActivity().windowManager.defaultDisplay?.height ?: 0
        val height = if (maxHeight == 0) {
            LayoutParams.MATCH_PARENT
        } else {
            (maxHeight * 0.85).toInt()
        }
        // The view is inflated with a null parent, so its size comes from the width and height
        // handed to the popup below.
        val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.popup_select_token, null)
        val popupWindow = CommonUtils.createPopupWindow(
            view, LayoutParams.MATCH_PARENT, height, true, true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            animationStyle = R.style.ZKSPopup_Bottom
            // dismissAction runs on every dismissal, including the close button and a row tap, not
            // only on outside touches.
            setOnDismissListener(dismissAction)
        }

        val ivState = view.findViewById<ImageView>(R.id.iv_state)
        val tokenPriceAdapter = TokenPriceAdapter(fragment, selectAction, popupWindow, fragment.requireActivity())
        val rvList = view.findViewById<RecyclerView>(R.id.rv_list)
        rvList.adapter = tokenPriceAdapter
        rvList.layoutManager = LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.VERTICAL, false)

        val etSearch = view.findViewById<EditText>(R.id.et_search)

        val showLoading = {
            rvList.visibility = View.INVISIBLE
            ivState.visibility = View.VISIBLE
            Glide.with(fragment).asGif().load(R.drawable.loading).into(ivState)
        }

        // An empty list shows the no-content image, and this includes a search with no matches. In
        // that case the adapter keeps its previous items, hidden.
        val showList = { list: List<TokenBalance> ->
            if (list.isNotEmpty()) {
                rvList.visibility = View.VISIBLE
                ivState.visibility = View.INVISIBLE
                tokenPriceAdapter.setItems(list)
            } else {
                rvList.visibility = View.INVISIBLE
                ivState.visibility = View.VISIBLE
                ivState.setImageResource(R.drawable.ic_no_content)
            }
        }

        val showError = {
            rvList.visibility = View.INVISIBLE
            ivState.visibility = View.VISIBLE
            ivState.setImageResource(R.drawable.ic_network_error)
        }

        // Holds the full sorted result and stays empty until loading succeeds, so a search typed
        // before then or after an error shows the no-content image.
        var list: List<TokenBalance> = listOf()
        scope.launch {
            try {
                // Any exception below, such as a missing account or a failed unwrap, falls to the
                // catch and shows the error image.
                showLoading()
                val selectedAccount = accountRepository.getSelectedAccount() ?: throw IllegalStateException("no account selected.")
                val chainId = selectedAccount.chainId

                // All three requests are started before any await, so they run concurrently rather
                // than one after another.
                val deferredL2Balances = async { assetRepository.refreshAccountState() }
                val deferredPairs = async { tokenRepository.getLPTokens(chainId) }
                val deferredTokens = async { tokenRepository.getTokenList(chainId) }

                // Only TokenBalance entries are kept, keyed by token id so each paired token's
                // balance can be looked up directly.
                val l2Balances = deferredL2Balances.await().unwrap().balances.filterIsInstance<TokenBalance>().associateBy { it.token.id }
                val pairs = deferredPairs.await().unwrap()
                val tokens = deferredTokens.await().unwrap()

                // ids of all tokens that form a pair with tokenOne
                val tokenIdsOfPair = mutableSetOf<Long>()
                // A pair matches on either side, and the other side's id is collected; the set
                // drops repeats. For example, pairs (1,5), (7,1) and (5,1) with tokenOne id 1
                // yield {5, 7}.
                pairs.forEach {
                    if (it.id_a == tokenOne.id) {
                        tokenIdsOfPair.add(it.id_b)
                    }
                    if (it.id_b == tokenOne.id) {
                        tokenIdsOfPair.add(it.id_a)
                    }
                }

                // Paired tokens with no balance get a zero TokenBalance so they still appear. The
                // sort puts the highest value first and is stable, so zero-valued tokens keep
                // their token-list order at the end.
                list = tokens.filter { tokenIdsOfPair.contains(it.id) }
                    .map { token ->
                        l2Balances[token.id] ?: TokenBalance(token, BigInteger.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
                    }
                    .sortedWith(compareByDescending { it.value })
                showList(list)
            } catch (e: Exception) {
                showError()
            }
        }

        // Text that is blank or only whitespace restores the full list. Otherwise rows match by
        // case-insensitive substring on address or symbol, so "et" matches "ETH". Each search
        // filters the full list, not the previous results.
        fun on(value: String) {
            if (value.isBlank()) {
                showList(list)
            } else {
                val results = list.filter {
                    it.token.address.contains(value, true) ||
                            it.token.symbol.contains(value, true)
                }
                showList(results)
            }
        }

        // Listeners
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                on(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { popupWindow.dismiss() }

        return popupWindow
    }

    /**
     * The adapter keeps the fragment, callback and popup only to hand them to each holder it
     * creates.
     */
    private class TokenPriceAdapter(
        private val fragment: Fragment,
        private val selectAction: (Token) -> Unit,
        private val popupWindow: PopupWindow,
        activity: FragmentActivity,
    ) : BaseListAdapter<TokenBalance>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<TokenBalance> {
            val view = inflater.inflate(R.layout.item_token_price, parent, false)
            return TokenPriceHolder(fragment, selectAction, popupWindow, view)
        }
    }

    private class TokenPriceHolder(
        private val fragment: Fragment,
        private val selectAction: (Token) -> Unit,
        private val popupWindow: PopupWindow,
        itemView: View
    ) : BaseViewHolder<TokenBalance>(itemView) {

        lateinit var tvToken: TextView
        lateinit var ivToken: ImageView
        lateinit var tvPrice: TextView

        /**
         * The views are looked up here, and bind needs this to have run first because the lateinit
         * fields are otherwise unset.
         */
        override fun onItemRecycled(itemView: View) {
            tvToken = itemView.findViewById(R.id.tv_token)
            ivToken = itemView.findViewById(R.id.iv_token)
            tvPrice = itemView.findViewById(R.id.tv_price)
        }

        override fun bind(data: TokenBalance, view: View) {
            tvToken.text = data.token.symbol
            // A blank icon goes straight to the default image, and a failed Glide load falls back
            // to the same image through error().
            if (!data.token.icon.isBlank()) {
                Glide.with(fragment).load(data.token.icon).error(R.drawable.ic_token_default).into(ivToken)
            } else {
                ivToken.setImageResource(R.drawable.ic_token_default)
            }
            // toPlainString avoids scientific notation, so a value of 1E+3 is shown as 1000.
            tvPrice.text = data.value.toPlainString()
            // The listener is set again on every bind so a recycled row selects its current token.
            // selectAction runs before dismiss, and so before dismissAction.
            view.setOnClickListener {
                selectAction(data.token)
                popupWindow.dismiss()
            }
        }
    }

}

/*
 * Builds two bottom popups for picking an EIP-1559 fee on one chain: a tier picker with fast,
 * recommended and slow rows, and a manual entry form. A gas tracker, the chain's native token and
 * that token's price each feed LiveData, and the three are merged into one triple. showPopup waits
 * for the first complete triple, fills each row with a fee range in the token and in dollars, and
 * meanwhile fetches fresh values in the owner's lifecycle scope. The picker's confirm builds a
 * StaticEIP1559GasProvider from the checked tier and hands it to onCommit. The entry form's
 * confirm goes to ApplyGasFeeClickListener, which receives this helper.
 */
package app.gas.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chain.Chain
import app.channel.utils.AccountPagePair
import app.channel.utils.BalanceCombiner
import app.channel.utils.FeeCombiner
import app.channel.utils.ListTriple
import app.channel.utils.PriceCombiner
import app.repository.BalanceInfo
import app.repository.CommonRepository
import app.repository.TokenRepository
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.formatDecimal
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.web3j.tx.gas.StaticEIP1559GasProvider
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.GasTracker
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenPrice
import java.math.BigDecimal
import java.math.BigInteger

/**
 * onDismiss runs whenever the picker window closes, whether by the close icon, confirm or an
 * outside touch; onCommit receives the provider built from the chosen tier.
 */
class GasPopupHelper(
    @JvmField val chain: Chain,
    activity: Activity,
    scope: CoroutineScope,
    @JvmField val applicationContext: Context,
    private val commonRepo: CommonRepository,
    private val tokenRepo: TokenRepository,
    private val staticInfoRepo: BalanceInfo,
    private val onDismiss: () -> Unit,
    @JvmField val onCommit: (StaticEIP1559GasProvider) -> Unit,
) {
    @JvmField val appContext: Context = applicationContext
    /**
     * The view is inflated with no parent, so the layout root's own size is not applied; the
     * PopupWindow below sets full width and content height instead.
     */
    private val gasSelectView = LayoutInflater.from(activity).inflate(R.layout.popup_gas_select, null)
    @JvmField val gasSelectWindow: PopupWindow = PopupWindow(
        gasSelectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
    ).apply {
        isFocusable = true
        // The window gets a background so that outside touches can dismiss it on platform versions
        // that need one for that.
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        isTouchable = true
        animationStyle = R.style.ZKSPopup_Bottom
        setOnDismissListener { onDismiss() }
    }

    private val gasTrackerRaw = MutableLiveData<GasTracker>()
    private val gasLoadFailed = MutableLiveData<Boolean>()
    /**
     * Merges the repository's polled tracker stream, called with 10, and the one-shot fetch in
     * showPopup into one value. Stream entries with no data are skipped, and a fetched tracker is
     * only set when it differs from the current value.
     */
    private val gasTrackerMs: LiveData<GasTracker> = MediatorLiveData<GasTracker>().apply {
        addSource(commonRepo.observeGasTracker(chain.chainId, scope, 10), Observer { it.dataOrNull()?.let { tracker -> value = tracker } })
        addSource(gasTrackerRaw, Observer { if (it != value) value = it })
    }
    private val tokenMl = MutableLiveData<Token>()
    private val tokenPriceMl = MutableLiveData<TokenPrice>()
    /**
     * Each of the three sources gets its own combiner, built from the other two sources and this
     * mediator. combined therefore depends on any change to the tracker, the token or the price.
     */
    private val combined: LiveData<ListTriple<GasTracker?, Token?, TokenPrice?>> =
        MediatorLiveData<ListTriple<GasTracker?, Token?, TokenPrice?>>().apply {
            addSource(gasTrackerMs, FeeCombiner(tokenMl, tokenPriceMl, this))
            addSource(tokenMl, BalanceCombiner(gasTrackerMs, tokenPriceMl, this))
            addSource(tokenPriceMl, PriceCombiner(gasTrackerMs, tokenMl, this))
        }

    /**
     * Resolved lazily, so the view lookup only happens once showPopup first touches the loading
     * image.
     */
    private val ivLoading: ImageView by lazy { gasSelectView.findViewById<ImageView>(R.id.iv_loading) }
    private val ivClose: ImageView = gasSelectView.findViewById(R.id.iv_close)
    private val rgGas: RadioGroup = gasSelectView.findViewById(R.id.rg_gas)
    private val rbFast: RadioButton = rgGas.findViewById(R.id.rb_fast)
    private val rbRecommended: RadioButton = rgGas.findViewById(R.id.rb_recommended)
    private val rbSlow: RadioButton = rgGas.findViewById(R.id.rb_slow)
    private val tvCustomize: TextView = gasSelectView.findViewById(R.id.tv_customize)
    private val btnConfirm: Button = gasSelectView.findViewById(R.id.btn_confirm)
    private val tvFastEth: TextView = gasSelectView.findViewById(R.id.tv_fast_eth)
    private val tvFastRoundCurrency: TextView = gasSelectView.findViewById(R.id.tv_fast_round_currency)
    private val tvRecommendedEth: TextView = gasSelectView.findViewById(R.id.tv_recommended_eth)
    private val tvRecommendedRoundCurrency: TextView = gasSelectView.findViewById(R.id.tv_recommended_round_currency)
    private val tvSlowEth: TextView = gasSelectView.findViewById(R.id.tv_slow_eth)
    private val tvSlowRoundCurrency: TextView = gasSelectView.findViewById(R.id.tv_slow_round_currency)

    private val gasCustomizeView = LayoutInflater.from(activity).inflate(R.layout.popup_gas_eip1559_custmize, null)
    /**
     * Unlike the picker window, this one has no dismiss listener, so closing it does not call
     * onDismiss.
     */
    @JvmField val gasCustomizeWindow: PopupWindow = PopupWindow(
        gasCustomizeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
    ).apply {
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        isTouchable = true
        animationStyle = R.style.ZKSPopup_Bottom
    }
    private val ivGasCustomizeClose: ImageView = gasCustomizeView.findViewById(R.id.iv_close)
    @JvmField val etGasLimit: EditText = gasCustomizeView.findViewById(R.id.et_gas_limit)
    @JvmField val etMaxPriorityFee: EditText = gasCustomizeView.findViewById(R.id.et_max_priority_fee)
    @JvmField val etMaxFee: EditText = gasCustomizeView.findViewById(R.id.et_max_fee)
    private val btnCustomizeConfirm: Button = gasCustomizeView.findViewById(R.id.btn_confirm)

    fun showPopup(rootView: View, gasLimit: BigInteger) {
        // With no lifecycle owner on the root view, nothing is shown and no listeners are
        // attached.
        val owner = rootView.findViewTreeLifecycleOwner() ?: return
        gasSelectWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        // The loading GIF only appears while no triple exists yet; reopening after data has
        // arrived shows the rows at once.
        if (combined.value == null) {
            ivLoading.visibility = View.VISIBLE
            rgGas.visibility = View.INVISIBLE
            Glide.with(rootView).asGif().load(R.drawable.loading).into(ivLoading)
        }
        // On a failed fetch the loader is hidden and the three token amounts read "--". The dollar
        // lines keep whatever text they had.
        gasLoadFailed.observe(owner, Observer {
            if (it) {
                ivLoading.visibility = View.GONE; rgGas.visibility = View.VISIBLE
                tvFastEth.text = "--"; tvRecommendedEth.text = "--"; tvSlowEth.text = "--"
            }
        })
        combined.observe(owner, object : Observer<ListTriple<GasTracker?, Token?, TokenPrice?>?> {
            override fun onChanged(triple: ListTriple<GasTracker?, Token?, TokenPrice?>?) {
                // Rows are only drawn once the tracker, the token and the price are all present.
                if (triple == null || triple.first == null || triple.second == null || triple.third == null) return
                val gt = triple.first!!; val tok = triple.second!!; val tp = triple.third!!
                if (ivLoading.visibility != View.GONE) { ivLoading.visibility = View.GONE; rgGas.visibility = View.VISIBLE }
                // The observer removes itself after the first complete triple. Later tracker
                // updates from the polled stream therefore do not redraw the rows while the popup
                // is open.
                combined.removeObserver(this)
                var price = BigDecimal.ZERO
                // A price string that BigDecimal cannot parse leaves the price at zero, so only
                // the dollar amounts are affected.
                try { price = BigDecimal(tp.price) } catch (e: NumberFormatException) {}
                val rows = arrayOf(
                    formatGasFeeRange(tok, price, gt.baseFeePerGas, gt.maxPriorityFeePerGasFast, gasLimit),
                    formatGasFeeRange(tok, price, gt.baseFeePerGas, gt.maxPriorityFeePerGasRecommended, gasLimit),
                    formatGasFeeRange(tok, price, gt.baseFeePerGas, gt.maxPriorityFeePerGasSafe, gasLimit))
                tvFastEth.text = rows[0].first
                tvFastRoundCurrency.text = rows[0].second
                tvRecommendedEth.text = rows[1].first
                tvRecommendedRoundCurrency.text = rows[1].second
                tvSlowEth.text = rows[2].first
                tvSlowRoundCurrency.text = rows[2].second
            }
        })
        // The texts of the checked tier are marked selected, so the layout's state styling can
        // highlight that row.
        rbFast.setOnCheckedChangeListener { _, isChecked ->
            tvFastEth.isSelected = isChecked
            tvFastRoundCurrency.isSelected = isChecked
        }
        rbRecommended.setOnCheckedChangeListener { _, isChecked ->
            tvRecommendedEth.isSelected = isChecked
            tvRecommendedRoundCurrency.isSelected = isChecked
        }
        rbSlow.setOnCheckedChangeListener { _, isChecked ->
            tvSlowEth.isSelected = isChecked
            tvSlowRoundCurrency.isSelected = isChecked
        }
        ivClose.setOnClickListener { gasSelectWindow.dismiss() }
        tvCustomize.setOnClickListener {
            gasCustomizeWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
            etGasLimit.hint = gasLimit.toString()
            // The field also starts with it, so the entry commits that limit unless it is changed.
            etGasLimit.setText(gasLimit.toString())
        }
        // The fee is computed from the tracker in combined, which may be newer than the one used
        // to draw the rows. The gas limit is always the caller's value, not the entry form's.
        btnConfirm.setOnClickListener {
            // The checked tier's tip on the tracker's base fee, for the caller's gas limit; with no
            // tier checked or no tracker yet, the window only closes.
            val tracker = combined.value?.first
            val tip = when (rgGas.checkedRadioButtonId) {
                R.id.rb_fast -> tracker?.maxPriorityFeePerGasFast
                R.id.rb_recommended -> tracker?.maxPriorityFeePerGasRecommended
                R.id.rb_slow -> tracker?.maxPriorityFeePerGasSafe
                else -> null
            }
            if (tracker != null && tip != null) onCommit(StaticEIP1559GasProvider(chain.chainId, GasTracker.calculateMaxFeePerGas(tracker.baseFeePerGas, tip), tip, gasLimit))
            gasSelectWindow.dismiss()
        }
        ivGasCustomizeClose.setOnClickListener { gasCustomizeWindow.dismiss() }
        btnCustomizeConfirm.setOnClickListener(ApplyGasFeeClickListener(this))

        // The native token is loaded first, because the price request needs its id. The tracker
        // and the price are then fetched in parallel. Any exception, including one from
        // dataOrThrow, sets gasLoadFailed.
        owner.lifecycleScope.launch {
            try {
                val token = staticInfoRepo.create().getNativeToken(chain.chainId)
                val trackerFetch = async { commonRepo.getGasTracker(chain.chainId) }
                val platformTokenPriceFetch = async { tokenRepo.getTokenValue(chain.chainId, token.id) }
                val tracker = trackerFetch.await().dataOrThrow()
                val platformTokenPrice = platformTokenPriceFetch.await().dataOrThrow()
                // The values are set in the order tracker, token, price, so the triple only
                // becomes complete with the last assignment.
                gasTrackerRaw.value = tracker
                tokenMl.value = token
                // The price is stored as a plain string, without exponent notation, and is parsed
                // back into a BigDecimal when the rows are drawn.
                tokenPriceMl.value = TokenPrice(token.id, platformTokenPrice.toPlainString())
            } catch (e: Exception) {
                gasLoadFailed.value = true
            }
        }
    }

    /**
     * The lower per-gas fee is the base fee plus the tip, and the upper one comes from
     * calculateMaxFeePerGas. Each is multiplied by gasUsed, converted with token.intoDecimal, and
     * then multiplied by the dollar price. For example, a base fee of 20 gwei and a tip of 2 gwei
     * give a lower bound of 22 gwei per gas, which is 462,000 gwei for 21,000 gas before
     * conversion.
     */
    private fun formatGasFeeRange(token: Token, price: BigDecimal, baseFee: BigInteger, priorityFee: BigInteger, gasUsed: BigInteger): AccountPagePair<String, String> {
        val minFee = baseFee.add(priorityFee)
        val maxFee = GasTracker.calculateMaxFeePerGas(baseFee, priorityFee)
        val minDec = token.intoDecimal(minFee.multiply(gasUsed))
        val maxDec = token.intoDecimal(maxFee.multiply(gasUsed))
        val minCur = minDec.multiply(price)
        val maxCur = maxDec.multiply(price)
        // The first line reads "min - max SYMBOL" with six decimal places. The second reads "$min
        // - $max" with two.
        val line1 = minDec.formatDecimal(6) + " - " + maxDec.formatDecimal(6) + " " + token.symbol
        val line2 = "$" + minCur.formatDecimal(2) + " - $" + maxCur.formatDecimal(2)
        return AccountPagePair(line1, line2)
    }
}

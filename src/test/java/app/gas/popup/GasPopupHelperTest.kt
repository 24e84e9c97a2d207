/*
 * Exercises GasPopupHelper.showPopup under Robolectric. The repositories are dynamic proxies that
 * return fixed answers, and the shown views are read through the shadow application's latest popup
 * window. The local showPopup builds the helper with an 18-decimal ETH token, a price of 2000 and
 * a 21000 gas limit. It then idles the main looper so the lifecycleScope fetch and the LiveData
 * observers finish before any assertion. Every provider either window hands to onCommit lands in
 * committed, so a test can check exactly what was committed, or that nothing was.
 */
package app.gas.popup

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.chain.Chain
import app.channel.utils.result.Result2
import app.repository.BalanceInfo
import app.repository.CommonRepository
import app.repository.TokenRepository
import app.repository.TokenStore
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.GasTracker
import org.meltanor.walletv3.app.data.Token
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.web3j.tx.gas.StaticEIP1559GasProvider
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class GasPopupHelperTest {
    /** A repository whose named methods answer at once; the suspend ones return without suspending. */
    private inline fun <reified T> repo(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: error("not expected: ${method.name}")
        } as T

    /**
     * Built with each test instance, so every test works on its own started activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * With 18 decimals, wei totals are divided by 10^18 for the ETH lines, and the symbol ETH ends
     * each native-amount line.
     */
    private val eth = Token(0, "0x0000000000000000000000000000000000000000", 18, "ETH", "", true)
    /**
     * Collects each StaticEIP1559GasProvider passed to onCommit, whether from the tier confirm or
     * the custom confirm.
     */
    private val committed = mutableListOf<StaticEIP1559GasProvider>()

    // 30 gwei base fee; 2, 1 and 0.5 gwei tips.
    private fun showPopup(root: FrameLayout, tracker: Result2<GasTracker> = Result2.Success(GasTracker("30000000000", "2000000000", "1000000000", "500000000"))) {
        // observeGasTracker answers an empty LiveData, so the tracker reaches the popup only
        // through the one-off getGasTracker fetch.
        val common = repo<CommonRepository>(
            "observeGasTracker" to MutableLiveData<Result2<GasTracker>>(),
            "getGasTracker" to tracker,
        )
        // A price of 2000 per native token; the helper stores it as a plain string and parses it
        // back for the currency lines.
        val tokens = repo<TokenRepository>("getTokenValue" to Result2.Success(BigDecimal("2000")))
        // create answers a second proxy whose getNativeToken returns the ETH token.
        val staticInfo = repo<BalanceInfo>("create" to repo<TokenStore>("getNativeToken" to eth))
        // The onDismiss callback does nothing, and the onCommit callback records into committed.
        GasPopupHelper(Chain.values()[0], activity, MainScope(), activity, common, tokens, staticInfo, {}, { committed += it })
            .showPopup(root, BigInteger.valueOf(21000))
        // Lets the launched fetch and the observer updates it triggers run before the test reads
        // any view.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun feeRowsComeFromTheTrackerPricesAndTheGasLimitAndTheCheckedOneIsCommitted() {
        val root = FrameLayout(activity)
        activity.setContentView(root)
        showPopup(root)

        // The customize window has not been opened yet, so the latest popup is the selection
        // window.
        val view = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // Fast: (30 + 2) gwei to (2 * 30 + 2) gwei, times 21000 gas, at $2000 an ETH.
        assertEquals("0.000672 - 0.001302 ETH", text(R.id.tv_fast_eth))
        // 0.000672 and 0.001302 ETH at 2000 give 1.344 and 2.604, shown as $1.34 and $2.6, so the
        // trailing zero is not printed.
        assertEquals("$1.34 - $2.6", text(R.id.tv_fast_round_currency))
        // Recommended uses the 1 gwei tip: 31 and 61 gwei times 21000 gas give 651000 and 1281000
        // gwei.
        assertEquals("0.000651 - 0.001281 ETH", text(R.id.tv_recommended_eth))
        // Slow uses the 0.5 gwei tip: 30.5 and 60.5 gwei times 21000 gas give 640500 and 1270500
        // gwei.
        assertEquals("0.0006405 - 0.0012705 ETH", text(R.id.tv_slow_eth))
        // 0.0006405 and 0.0012705 ETH at 2000 give 1.281 and 2.541, shown as $1.28 and $2.54.
        assertEquals("$1.28 - $2.54", text(R.id.tv_slow_round_currency))

        // Fast checked and confirmed: its 2 gwei tip, at most 2 * 30 + 2 gwei a gas, for the 21000 gas asked for.
        view.findViewById<RadioButton>(R.id.rb_fast).performClick()
        // This is the selection window's confirm button, which reads the checked tier from the
        // radio group.
        view.findViewById<Button>(R.id.btn_confirm).performClick()
        val tier = committed.single()
        // All three values are compared as one list, so a mismatch reports them together.
        assertEquals(listOf(BigInteger("62000000000"), BigInteger("2000000000"), BigInteger.valueOf(21000)), listOf(tier.maxFeePerGas, tier.maxPriorityFeePerGas, tier.gasLimit))
    }

    @Test
    fun aFailedTrackerShowsTheRowsMarkedAsUnknown() {
        val root = FrameLayout(activity)
        activity.setContentView(root)
        // getGasTracker answers a Failure, so dataOrThrow throws inside the fetch and
        // gasLoadFailed is set.
        showPopup(root, Result2.Failure(IOException("connection refused")))

        val view = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // On failure the spinner gives way to the radio group, and the fast row's native line
        // reads --.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rg_gas).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_loading).visibility)
        assertEquals("--", view.findViewById<TextView>(R.id.tv_fast_eth).text.toString())
    }

    @Test
    fun theCustomFeesAndLimitAreCommittedInWei() {
        val root = FrameLayout(activity)
        activity.setContentView(root)
        showPopup(root)
        // Kept so that after the custom commit the test can check that the selection window closed
        // as well.
        val select = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Opening customize shows a second popup, which becomes the latest one.
        select.contentView.findViewById<TextView>(R.id.tv_customize).performClick()
        val custom = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // the limit field starts with the gas limit asked for
        assertEquals("21000", custom.findViewById<EditText>(R.id.et_gas_limit).text.toString())
        val confirm = custom.findViewById<Button>(R.id.btn_confirm)
        // A limit other than the 21000 estimate shows that the typed limit is what gets committed.
        custom.findViewById<EditText>(R.id.et_gas_limit).setText("30000")
        // A zero tip is refused with a toast and nothing reaches committed, which single() below
        // relies on.
        custom.findViewById<EditText>(R.id.et_max_priority_fee).setText("0")
        // Fees are typed in gwei, so 62 becomes 62000000000 wei.
        custom.findViewById<EditText>(R.id.et_max_fee).setText("62")
        confirm.performClick()
        assertEquals("Max priority fee cannot be zero", ShadowToast.getTextOfLatestToast())

        // A fractional gwei entry must convert exactly, here to 1500000000 wei.
        custom.findViewById<EditText>(R.id.et_max_priority_fee).setText("1.5")
        confirm.performClick()
        val provider = committed.single()
        assertEquals(Chain.values()[0].chainId, provider.chainId)
        assertEquals(BigInteger("62000000000"), provider.maxFeePerGas)
        assertEquals(BigInteger("1500000000"), provider.maxPriorityFeePerGas)
        assertEquals(BigInteger.valueOf(30000), provider.gasLimit)
        // The custom confirm also dismisses the selection window.
        assertFalse(select.isShowing)
    }
}

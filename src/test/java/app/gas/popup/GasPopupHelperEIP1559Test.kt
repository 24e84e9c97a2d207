package app.gas.popup

import android.os.Looper
import android.widget.FrameLayout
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
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.GasTracker
import org.meltanor.walletv3.app.data.Token
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class GasPopupHelperEIP1559Test {
    /** A repository whose named methods answer at once; the suspend ones return without suspending. */
    private inline fun <reified T> repo(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: error("not expected: ${method.name}")
        } as T

    @Test
    fun feeRowsComeFromTheTrackerPricesAndTheGasLimit() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val eth = Token(0, "0x0000000000000000000000000000000000000000", 18, "ETH", "", true)
        // 30 gwei base fee; 2, 1 and 0.5 gwei tips.
        val tracker = GasTracker("30000000000", "2000000000", "1000000000", "500000000")
        val common = repo<CommonRepository>(
            "observeGasTracker" to MutableLiveData<Result2<GasTracker>>(),
            "getGasTracker" to Result2.Success(tracker),
        )
        val tokens = repo<TokenRepository>("getTokenValue" to Result2.Success(BigDecimal("2000")))
        val store = repo<TokenStore>("getNativeToken" to eth)
        val staticInfo = repo<BalanceInfo>("create" to store)

        GasPopupHelperEIP1559(Chain.values()[0], activity, MainScope(), activity, common, tokens, staticInfo, {}, {})
            .popup(root, BigInteger.valueOf(21000))
        shadowOf(Looper.getMainLooper()).idle()

        val view = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // Fast: (30 + 2) gwei to (2 * 30 + 2) gwei, times 21000 gas, at $2000 an ETH.
        assertEquals("0.000672 - 0.001302 ETH", text(R.id.tv_fast_eth))
        assertEquals("$1.34 - $2.6", text(R.id.tv_fast_round_currency))
        assertEquals("0.000651 - 0.001281 ETH", text(R.id.tv_recommended_eth))
        assertEquals("0.0006405 - 0.0012705 ETH", text(R.id.tv_slow_eth))
        assertEquals("$1.28 - $2.54", text(R.id.tv_slow_round_currency))
    }
}

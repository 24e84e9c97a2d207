package app.transactions

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.market.quotes.FavoriteQuotesFragment
import app.market.quotes.FragmentInjector
import app.market.quotes.QuotesContainerFragment
import app.market.quotes.QuotesFragment
import app.market.quotes.QuotesFragmentInjector
import app.market.quotes.TransactionsFragmentInjector
import app.gas.popup.ApproveHelper
import app.repository.AccountRepository
import app.swap.ui.SwapCallback
import app.swap.ui.SwapFragment
import app.ui.liquidity.AddLiquidityFragment
import app.ui.liquidity.AddLiquidityInjector
import app.ui.liquidity.LiquidityFragment
import app.ui.liquidity.RemoveLiquidityFragment
import app.ui.liquidity.RemoveLiquidityInjector
import app.ui.liquidity.ResultCallback
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import kotlin.reflect.KClass
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.activity.HostTestApp
import org.meltanor.walletv3.activity.hiltViewModelFactory
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The trade tab's screens under the shared host: their injectors and the view models a test gives them. */
class TradeTestApp : HostTestApp() {
    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent,
        TransactionsFragmentInjector, QuotesFragmentInjector, FragmentInjector, SwapCallback, DefaultViewModelFactories.FragmentEntryPoint,
        ResultCallback, AddLiquidityInjector, RemoveLiquidityInjector, app.transactions.FragmentInjector {
        override fun inject(quotesContainerFragment: QuotesContainerFragment) {
            quotesContainerFragment.accountRepo = accountRepo!!
        }
        override fun inject(quotesFragment: QuotesFragment) {}
        override fun inject(fragment: FavoriteQuotesFragment) {}
        override fun accept(swapFragment: SwapFragment) {
            approveHelper?.let { swapFragment.authPopupHelper = it }
        }
        override fun inject(fragment: LiquidityFragment) {}
        override fun inject(fragment: AddLiquidityFragment) { fragment.authPopupHelper = approveHelper }
        override fun inject(removeLiquidityFragment: RemoveLiquidityFragment) { removeLiquidityFragment.authPopupHelper = approveHelper }
        override fun inject(fragment: TransContainerFragment) {}
        override fun getHiltInternalFactoryFactory() = hiltViewModelFactory { viewModels }
    }

    companion object {
        /** What the screens are injected with and the view models they get, by class name; set by each test. */
        var accountRepo: AccountRepository? = null
        var approveHelper: ApproveHelper? = null
        var viewModels: Map<String, () -> ViewModel> = emptyMap()

        private val opened = mutableListOf<ActivityController<FragmentContainerActivity>>()

        /** Clears the view models of the screens opened (and of their pages), so that they stop polling the server. */
        fun closeAll() {
            opened.flatMap { it.get().supportFragmentManager.fragments }
                .flatMap { listOf(it) + it.childFragmentManager.fragments }
                .forEach { it.viewModelStore.clear() }
            opened.clear()
        }

        /** Opens a screen in the host activity, as the app's launchers do. */
        fun <F : Fragment> open(screen: KClass<F>, args: Bundle = Bundle()): F {
            val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
            FragmentContainerActivity.start(caller, screen, args)
            val host = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
            opened += host
            val activity = host.get()
            @Suppress("UNCHECKED_CAST")
            return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as F
        }

        /** Runs the main looper (and its clock) until the condition holds: the screens load off the main thread. */
        fun waitFor(what: String, condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { what }
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }

        /** The texts of one view in each row the list shows, laid out tall enough to hold them all. */
        fun rowTexts(list: RecyclerView, id: Int): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40_000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 40_000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
        }
    }
}

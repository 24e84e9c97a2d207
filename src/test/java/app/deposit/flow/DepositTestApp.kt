package app.deposit.flow

import androidx.lifecycle.ViewModel
import app.gas.popup.ApproveHelper
import app.repository.DefaultTokenProviderFactory
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import org.meltanor.walletv3.activity.HostTestApp
import org.meltanor.walletv3.activity.hiltViewModelFactory

/**
 * Stands in for the startup issue's Hilt components for the deposit screens: the fragment
 * component injects [approveHelper] and hands the screens' view models out of [viewModels]
 * (class name to maker) through hilt-android's view model factory.
 */
class DepositTestApp : HostTestApp() {
    lateinit var approveHelper: ApproveHelper
    var viewModels: Map<String, () -> ViewModel> = emptyMap()


    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent, DepositFragmentInjector,
        DepositNftComponent, DepositFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun inject(fragment: ClassicDepositFragment) {
            fragment.gasPromptHelper = approveHelper
        }

        override fun bindDepositFragment(fragment: DepositFragment) {
            fragment.authPopupHelper = approveHelper
        }

        override fun bindDepositNft(depositNftFragment: DepositNftFragment) {
            depositNftFragment.authPopupHelper = approveHelper
            depositNftFragment.balanceInfo = DefaultTokenProviderFactory()
        }

        override fun getHiltInternalFactoryFactory() = hiltViewModelFactory { viewModels }
    }
}

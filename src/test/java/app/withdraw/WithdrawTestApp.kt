package app.withdraw

import androidx.lifecycle.ViewModel
import app.gas.popup.ApproveHelper
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import org.meltanor.walletv3.activity.HostTestApp
import org.meltanor.walletv3.activity.hiltViewModelFactory

/**
 * Stands in for the startup issue's Hilt components for the withdraw screens: the fragment
 * component injects [approveHelper] and hands the screens' view models out of [viewModels]
 * (class name to maker) through hilt-android's view model factory.
 */
class WithdrawTestApp : HostTestApp() {
    lateinit var approveHelper: ApproveHelper
    var viewModels: Map<String, () -> ViewModel> = emptyMap()


    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent, ItemSelectListener,
        ScanFragmentInjector, NftWithdrawFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun onSelect(fragment: ClassicWithdrawFragment) {
            fragment.authPopupHelper = approveHelper
        }

        override fun inject(fragment: FastWithdrawFragment) {
            fragment.authPopupHelper = approveHelper
        }

        override fun inject(fragment: NftWithdrawFragment) {
            fragment.authPopupHelper = approveHelper
        }

        override fun getHiltInternalFactoryFactory() = hiltViewModelFactory { viewModels }
    }
}

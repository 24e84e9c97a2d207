package app.transfer.ui

import androidx.lifecycle.ViewModel
import app.gas.popup.ApproveHelper
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import org.meltanor.walletv3.activity.HostTestApp
import org.meltanor.walletv3.activity.hiltViewModelFactory

/**
 * Stands in for the startup issue's Hilt components for the transfer screens: the fragment
 * component injects [approveHelper] and hands the screens' view models out of [viewModels]
 * (class name to maker) through hilt-android's view model factory.
 */
class TransferTestApp : HostTestApp() {
    lateinit var approveHelper: ApproveHelper
    var viewModels: Map<String, () -> ViewModel> = emptyMap()


    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent, TransferActionListener,
        ComponentInjector, TransferActionListener2, DefaultViewModelFactories.FragmentEntryPoint {
        override fun onAction(fragment: TransferL1Fragment) {
            fragment.presenter = approveHelper
        }

        override fun inject(fragment: TransferL2Fragment) {
            fragment.authPopupHelper = approveHelper
        }

        override fun onTransferAction(fragment: TransferNftL2Fragment) {
            fragment.authPopupHelper = approveHelper
        }

        override fun getHiltInternalFactoryFactory() = hiltViewModelFactory { viewModels }
    }
}

package app.transfer.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.gas.popup.ApproveHelper
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import org.meltanor.walletv3.activity.HostTestApp

/**
 * Stands in for the startup issue's Hilt components for the transfer screens: the fragment
 * component injects [approveHelper] and hands the screens' view models out of [viewModels]
 * (class name to maker) through hilt-android's view model factory.
 */
class TransferTestApp : HostTestApp() {
    lateinit var approveHelper: ApproveHelper
    var viewModels: Map<String, () -> ViewModel> = emptyMap()

    private val viewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            viewModels.mapValues { (_, make) -> Provider { make() } }
    }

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

        override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            this@TransferTestApp, viewModels.keys, object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun build(): ViewModelComponent = viewModelComponent
            })
    }
}

package app.deposit.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.gas.popup.ApproveHelper
import app.repository.DefaultTokenProviderFactory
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
 * Stands in for the startup issue's Hilt components for the deposit screens: the fragment
 * component injects [approveHelper] and hands the screens' view models out of [viewModels]
 * (class name to maker) through hilt-android's view model factory.
 */
class DepositTestApp : HostTestApp() {
    lateinit var approveHelper: ApproveHelper
    var viewModels: Map<String, () -> ViewModel> = emptyMap()

    private val viewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            viewModels.mapValues { (_, make) -> Provider { make() } }
    }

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

        override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            this@DepositTestApp, viewModels.keys, object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun build(): ViewModelComponent = viewModelComponent
            })
    }
}

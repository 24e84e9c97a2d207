package app.nft.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.tabs.TabStoreImpl
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import org.meltanor.walletv3.activity.HostTestApp

/** The NFT gallery's screens under the shared host: their injectors and the view models a test gives them. */
class GalleryTestApp : HostTestApp() {
    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent,
        ResultCallback2, FragmentSelectionListener, DefaultViewModelFactories.FragmentEntryPoint {
        override fun onResult(allCollectionsFragment: AllCollectionsFragment) {
            allCollectionsFragment.tabSelector = tabs.selector()
        }
        override fun onSelected(nftGalleryMarketFragment: NFTGalleryMarketFragment) {
            nftGalleryMarketFragment.tabSelector = tabs.selector()
        }
        override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            this@GalleryTestApp, viewModels.keys, object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
                    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                    override fun getHiltViewModelMap() = viewModels.mapValues { (_, make) -> Provider<ViewModel> { make() } }
                }
            })
    }

    companion object {
        /** The tab the gallery shows, as the app's one TabStore keeps it. */
        var tabs = TabStoreImpl()
        /** The view models the screens get, by class name; set by each test. */
        var viewModels: Map<String, () -> ViewModel> = emptyMap()
    }
}

package app.nft.ui

import androidx.lifecycle.ViewModel
import app.gas.popup.ApproveHelper
import app.tabs.TabStoreImpl
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import org.meltanor.walletv3.activity.HostTestApp
import org.meltanor.walletv3.activity.hiltViewModelFactory

/** The NFT gallery's screens under the shared host: their injectors and the view models a test gives them. */
class GalleryTestApp : HostTestApp() {
    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent,
        ResultCallback2, ResultCallback, FragmentSelectionListener, FragmentCallback, SelectionCallback, ProfileSelectListener, CollectionSaveListener,
        DefaultViewModelFactories.FragmentEntryPoint, HiltFragmentComponent, MintPageCallback, FragmentResultListener, ItemSelectCallback,
        FragmentActionCallback, EventCallback {
        override fun onResult(allCollectionsFragment: AllCollectionsFragment) {
            allCollectionsFragment.tabSelector = tabs.selector()
        }
        override fun onSelected(nftGalleryMarketFragment: NFTGalleryMarketFragment) {
            nftGalleryMarketFragment.tabSelector = tabs.selector()
        }
        override fun onFragment(nftRecommendFragment: NftRecommendFragment) {
            nftRecommendFragment.tabSelector = tabs.selector()
        }
        override fun onResult(fragment: NFTGalleryHomeFragment) {
            fragment.tabStore = tabs
        }
        override fun onSelected(nftCollectionFragment2: NftCollectionFragment2) = injectCollection(nftCollectionFragment2)
        override fun onProcessed(nftProfileFragment: NftProfileFragment) {}
        override fun onSelected(nftCollectListFragment: NftCollectListFragment) {}
        override fun onFragmentAction(nftMyFragment: NftMyFragment) = injectMine(nftMyFragment)
        override fun onSaved(nftContainerFragment: NftContainerFragment) {}
        override fun inject(nftMintFragment: NFTMintFragment) {
            nftMintFragment.authPopupHelper = approveHelper
        }
        override fun inject(myCollectionsFragment: MyCollectionsFragment) {}
        override fun onMintPageReady(nftCollectionCreateFragment: NftCollectionCreateFragment) = injectCreate(nftCollectionCreateFragment)
        override fun onEvent(editCollectionFragment: EditCollectionFragment) = injectEdit(editCollectionFragment)
        override fun getHiltInternalFactoryFactory() = hiltViewModelFactory { viewModels }
    }

    companion object {
        /** The tab the gallery shows, as the app's one TabStore keeps it. */
        var tabs = TabStoreImpl()
        /** What a collection's screen is injected with (it makes its own view model); set by its test. */
        var injectCollection: (NftCollectionFragment2) -> Unit = {}
        /** What my NFTs' screen is injected with; set by its test. */
        var injectMine: (NftMyFragment) -> Unit = {}
        /** What the collection creator is injected with; set by its test. */
        var injectCreate: (NftCollectionCreateFragment) -> Unit = {}
        var injectEdit: (EditCollectionFragment) -> Unit = {}
        /** The view models the screens get, by class name; set by each test. */
        var viewModels: Map<String, () -> ViewModel> = emptyMap()
        /** The password popup the mint screen asks through; set by its test. */
        var approveHelper: ApproveHelper? = null
    }
}

/*
 * Observer that ignores the emitted value and calls refresh on the held
 * NFTAllCollectionsViewModel. Any emission, including null, triggers a reload.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import app.ui.loadlist.CommonLoadListViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.pages.nft.NFTAllCollectionsViewModel;

public final class CollectionsRefreshObserver implements Observer<Object> {
    public final NFTAllCollectionsViewModel viewModel;

    public CollectionsRefreshObserver(NFTAllCollectionsViewModel nFTAllCollectionsViewModel) {
        this.viewModel = nFTAllCollectionsViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // The view model is held here as CommonLoadListViewModel, which is the type that refresh
        // is called on.
        CommonLoadListViewModel commonLoadListViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(commonLoadListViewModel, "this$0");
        commonLoadListViewModel.refresh();
    }
}

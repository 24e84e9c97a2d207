/*
 * Observer that closes the hosting activity when the emitted string equals the uuid of the
 * fragment's current collection. Any other string is ignored.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.data.nft.NFTCollection;

public final class CollectionDeletedObserver implements Observer<Object> {
    public final NftCollectionFragment2 fragment;

    public CollectionDeletedObserver(NftCollectionFragment2 nftCollectionFragment2) {
        this.fragment = nftCollectionFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        NftCollectionFragment2 nftCollectionFragment2 = this.fragment;
        String str = (String) obj;
        NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
        Intrinsics.checkNotNullParameter(nftCollectionFragment2, "this$0");
        // If collection was never assigned, the lateinit check below throws
        // UninitializedPropertyAccessException instead of comparing.
        NFTCollection nFTCollection = nftCollectionFragment2.collection;
        if (nFTCollection != null) {
            // areEqual treats two nulls as equal, so a null emission matches only a null uuid.
            if (Intrinsics.areEqual(str, nFTCollection.getUuid())) {
                nftCollectionFragment2.requireActivity().finish();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("collection");
        throw null;
    }
}

/*
 * Watches a stream of collection UUID strings. When a value equals the UUID of the collection the
 * fragment is showing, it builds a CollectionReloadJob for that fragment's
 * CollectionHomeViewModel. Values for other collections are ignored.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.data.nft.NFTCollection;

public final class CollectionUpdateObserver implements Observer<Object> {
    public final NftCollectionFragment2 fragment;

    public CollectionUpdateObserver(NftCollectionFragment2 nftCollectionFragment2) {
        this.fragment = nftCollectionFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        NftCollectionFragment2 nftCollectionFragment2 = this.fragment;
        String str = (String) obj;
        NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
        Intrinsics.checkNotNullParameter(nftCollectionFragment2, "this$0");
        String uuid = str;
        NFTCollection collection = nftCollectionFragment2.collection;
        // If the collection was never set, any emission throws
        // UninitializedPropertyAccessException, even one carrying an unrelated UUID.
        if (collection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("collection");
            throw null;
        }
        // areEqual treats two nulls as equal, so a null UUID matches only a collection whose own
        // UUID is also null.
        if (Intrinsics.areEqual((Object) uuid, (Object) collection.getUuid())) {
            CollectionHomeViewModel viewModel = nftCollectionFragment2.getViewModel();
            Objects.requireNonNull(viewModel);
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new CollectionReloadJob(viewModel), 3, null);
        }
    }
}

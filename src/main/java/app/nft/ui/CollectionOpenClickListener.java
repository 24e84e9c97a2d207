/*
 * Click handler that opens the collection editor. It reads the fragment's current NFTCollection,
 * puts it as a parcelable under the key "collection", and starts EditCollectionFragment inside
 * FragmentContainerWhiteActivity.
 */
package app.nft.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.meltanor.walletv3.activity.FragmentContainerWhiteActivity;
import org.meltanor.walletv3.data.nft.NFTCollection;

public final class CollectionOpenClickListener implements View.OnClickListener {
    public final NftCollectionFragment2 fragment;

    public CollectionOpenClickListener(NftCollectionFragment2 nftCollectionFragment2) {
        this.fragment = nftCollectionFragment2;
    }

    @Override
    public final void onClick(View view) {
        EditCollectionFragment.Companion companion = EditCollectionFragment.Companion;
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // late click fails before the collection is read.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        NftCollectionFragment2 nftCollectionFragment2 = this.fragment;
        NFTCollection nFTCollection = nftCollectionFragment2.collection;
        // The collection field must be assigned before any click. If it is still null, the handler
        // throws UninitializedPropertyAccessException naming "collection" and opens nothing.
        if (nFTCollection != null) {
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(requireActivity, "activity");
            Intrinsics.checkNotNullParameter(nFTCollection, "collection");
            FragmentContainerWhiteActivity.Companion containerCompanion = FragmentContainerWhiteActivity.Companion;
            KClass kClass = Reflection.getOrCreateKotlinClass(EditCollectionFragment.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("collection", nFTCollection);
            containerCompanion.start(requireActivity, kClass, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("collection");
        // Unreachable in practice, because the call above always throws.
        throw null;
    }
}

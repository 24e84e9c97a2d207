/*
 * Click handler for one collection row in AllCollectionsFragment. It passes the host's activity
 * and the captured NFTCollection to NftCollectionFragment2.Companion.launch.
 */
package app.nft.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.data.nft.NFTCollection;

public final class CollectionClickListener2 implements View.OnClickListener {
    public final AllCollectionsFragment host;
    public final NFTCollection item;

    public CollectionClickListener2(AllCollectionsFragment host, NFTCollection item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Fragment host = this.host;
        NFTCollection item = this.item;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
        // requireActivity throws IllegalStateException when the host is not attached, so the
        // listener must only fire while the fragment is attached.
        FragmentActivity requireActivity = host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        companion.launch(requireActivity, item);
    }
}

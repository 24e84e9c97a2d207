/*
 * Click listener that opens one of a collection's user links by sending a generic VIEW intent
 * built from the link's URL, started from the fragment's context.
 */
package app.nft.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.data.nft.UserLink;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final NftCollectionFragment fragment;
    public final UserLink link;

    @Override
    public final void onClick(View view) {
        NftCollectionFragment fragment2 = this.fragment;
        UserLink userLink = this.link;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Intrinsics.checkNotNullParameter(userLink, "$item");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Uri.parse does not validate the URL; a malformed value is only detected by whatever
        // activity receives the intent.
        intent.setData(Uri.parse(userLink.getUrl()));
        Context context = fragment2.requireContext();
        // If no installed activity can handle the intent, starting it throws
        // ActivityNotFoundException.
        androidx.core.content.ContextCompat.startActivity(context, intent, null);
    }

    public OpenLinkClickListener(NftCollectionFragment nftCollectionFragment, UserLink userLink) {
        this.fragment = nftCollectionFragment;
        this.link = userLink;
    }
}

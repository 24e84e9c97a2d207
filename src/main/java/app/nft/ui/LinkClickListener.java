package app.nft.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.meltanor.walletv3.data.nft.UserLink;
import org.meltanor.walletv3.webview.MeltaNorWebActivity;

/**
 * Opens the captured UserLink with ACTION_VIEW when some app can handle it, otherwise in
 * MeltaNorWebActivity.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final /* synthetic */ NftCollectionFragment2 fragment;
    public final /* synthetic */ UserLink link;

    public /* synthetic */ LinkClickListener(NftCollectionFragment2 nftCollectionFragment2, UserLink userLink) {
        this.fragment = nftCollectionFragment2;
        this.link = userLink;
    }

    @Override
    public final void onClick(View view) {
        NftCollectionFragment2 fragment = this.fragment;
        UserLink link = this.link;
        // Uri.parse does not validate its input, so a malformed url still builds an intent;
        // resolveActivity decides where it goes.
        String url = link.getUrl();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // Prefer an external app for the link, otherwise open it in the in-app browser
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.requireActivity().startActivity(intent);
        } else {
            FragmentActivity activity = fragment.requireActivity();
            MeltaNorWebActivity.Companion.start(activity, url);
        }
    }
}

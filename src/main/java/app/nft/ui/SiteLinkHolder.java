/*
 * Row holder for one UserLink. The icon and URL views are held in Lazy delegates built from view
 * lookups. On bind, it picks a gray drawable from the link type, shows the URL text, and sets a
 * click listener carrying the fragment and the link.
 */
package app.nft.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseViewHolder;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.UserLink;

public final class SiteLinkHolder extends BaseViewHolder<UserLink> {
    public final View contentView;
    public final NftCollectionFragment listener;
    public final Lazy siteText$delegate;
    public final Lazy icon$delegate;

    public SiteLinkHolder(View view, NftCollectionFragment nftCollectionFragment) {
        super(view);
        this.contentView = view;
        this.listener = nftCollectionFragment;
        Intrinsics.checkNotNullExpressionValue(view, "contentView");
        this.icon$delegate = r.g.a.k.O2(new IconViewLookup(view));
        this.siteText$delegate = r.g.a.k.O2(new SiteTextViewLookup(view));
    }

    @Override
    public void bind(UserLink userLink, View view) {
        Intrinsics.checkNotNullParameter(userLink, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        // Unknown link types fall back to the generic site icon
        int i = R.drawable.ic_site_gray;
        // A null type would throw NullPointerException at hashCode below.
        String type = userLink.getType();
        // A string switch dispatches on hashCode first. Each case still compares with equals
        // because different strings can share a hash, and a failed comparison keeps the default
        // icon.
        switch (type.hashCode()) {
            case -1360467711:
                if (type.equals("telegram")) {
                    i = R.drawable.ic_telegram_gray;
                    break;
                }
                break;
            case -1078030475:
                if (type.equals("medium")) {
                    i = R.drawable.ic_medium_gray;
                    break;
                }
                break;
            case -916346253:
                if (type.equals("twitter")) {
                    i = R.drawable.ic_twitter_gray;
                    break;
                }
                break;
            case -485274458:
                // homesite maps to the same drawable as the default, so it looks like any unknown
                // type; for example, "github" also shows ic_site_gray.
                if (type.equals("homesite")) {
                    i = R.drawable.ic_site_gray;
                    break;
                }
                break;
            case 28903346:
                if (type.equals("instagram")) {
                    i = R.drawable.ic_instagram_gray;
                    break;
                }
                break;
            case 1671380268:
                if (type.equals("discord")) {
                    i = R.drawable.ic_discord_gray;
                    break;
                }
                break;
        }
        ((ImageView) this.icon$delegate.getValue()).setImageResource(i);
        ((TextView) this.siteText$delegate.getValue()).setText(userLink.getUrl());
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a recycled row opens its current link.
        view.setOnClickListener(new OpenLinkClickListener(this.listener, userLink));
    }
}

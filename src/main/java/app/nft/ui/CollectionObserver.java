/*
 * Renders the header of NftCollectionFragment2 from each Result2 it observes. Loading shows the
 * fragment's dialog. Failure dismisses dialogs and toasts the exception message. Success dismisses
 * dialogs and fills the banner, logo, name, description and the six social-link icons. Every view
 * comes from a fragment field that must already be bound, or the observer throws
 * UninitializedPropertyAccessException naming that field, so it should only receive values after
 * the views are set. Any other Result2, or null, matches none of the instanceof checks and leaves
 * the screen unchanged.
 */
package app.nft.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;
import app.ui.loadlist.BaseFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTCollection;
import org.meltanor.walletv3.data.nft.UserLink;

public final class CollectionObserver implements Observer<Object> {
    public final NftCollectionFragment2 fragment;

    public CollectionObserver(NftCollectionFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        NftCollectionFragment2 fragment = this.fragment;
        Result2 result = (Result2) it;
        NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result instanceof Result2.Loading) {
            // Passes true with a null second argument. Only the Failure and Success branches call
            // dismissDialogs, so consecutive Loading values never dismiss anything here.
            fragment.showDialog(true, null);
        } else {
            if (result instanceof Result2.Failure) {
                fragment.dismissDialogs();
                FragmentActivity requireActivity = fragment.requireActivity();
                String message = ((Result2.Failure) result).exception.getMessage();
                // getMessage is null for exceptions created without a message. The localized
                // unknown_error string is used instead, so the toast still has readable text.
                if (message == null) {
                    message = fragment.getString(R.string.unknown_error);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.unknown_error)");
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(requireActivity, message, 0).show();
            } else if (result instanceof Result2.Success) {
                fragment.dismissDialogs();
                NFTCollection collection = (NFTCollection) ((Result2.Success) result).data;
                String banner = collection.getBanner();
                boolean z2 = false;
                // A null or blank banner, for example "  ", skips any network load and sets
                // bg_my_collection_top directly. Otherwise Glide loads the URL center-cropped and
                // shows that same drawable as a placeholder until the image arrives.
                if (!(banner == null || StringsKt.isBlank(banner)) == true) {
                    com.bumptech.glide.RequestBuilder<Drawable> bannerRequest = com.bumptech.glide.Glide.with(fragment).load(collection.getBanner()).centerCrop().placeholder(R.drawable.bg_my_collection_top);
                    ImageView ivBanner = fragment.ivBanner;
                    if (ivBanner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivBanner");
                        throw null;
                    }
                    bannerRequest.into(ivBanner);
                } else {
                    ImageView ivBanner = fragment.ivBanner;
                    if (ivBanner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivBanner");
                        throw null;
                    }
                    ivBanner.setImageResource(R.drawable.bg_my_collection_top);
                }
                String logoImage = collection.getLogoImage();
                com.bumptech.glide.RequestBuilder<Drawable> avatarRequest;
                ImageView ivAvatar;
                // Uses the same blank test as the banner. A usable logo URL is loaded
                // circle-cropped; otherwise the bundled ic_avatar drawable goes through the same
                // circle crop. Both paths pick a request and the view, then share the single
                // into() call below.
                if (!(logoImage == null || StringsKt.isBlank(logoImage)) == true) {
                    avatarRequest = com.bumptech.glide.Glide.with(fragment).load(collection.getLogoImage()).circleCrop();
                    ivAvatar = fragment.ivAvatar;
                    if (ivAvatar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivAvatar");
                        throw null;
                    }
                } else {
                    avatarRequest = com.bumptech.glide.Glide.with(fragment).load(R.drawable.ic_avatar).circleCrop();
                    ivAvatar = fragment.ivAvatar;
                    if (ivAvatar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivAvatar");
                        throw null;
                    }
                }
                avatarRequest.into(ivAvatar);
                TextView tvName = fragment.tvName;
                if (tvName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvName");
                    throw null;
                }
                tvName.setText(collection.getName());
                TextView textView = fragment.tvDesc;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
                    throw null;
                }
                String description = collection.getDescription();
                // z2 becomes true only for a non-null, non-blank description. Visibility 0 is
                // VISIBLE and 8 is GONE, so a blank description removes the view from the layout
                // instead of leaving an empty gap.
                if (!(description == null || StringsKt.isBlank(description))) {
                    z2 = true;
                }
                textView.setVisibility(z2 ? 0 : 8);
                TextView textView2 = fragment.tvDesc;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
                    throw null;
                }
                String description2 = collection.getDescription();
                // Text is set even when the view is hidden, with null mapped to "". This clears
                // any description left over from an earlier Success.
                if (description2 == null) {
                    description2 = "";
                }
                textView2.setText(description2);
                // All six icon fields are gathered first. Because of the nested null checks, one
                // unbound icon throws before any icon is hidden, and the exception names the first
                // missing field in the order site, discord, twitter, instagram, medium, telegram.
                ImageView[] imageViewArr = new ImageView[6];
                ImageView imageView = fragment.ivSite;
                if (imageView != null) {
                    imageViewArr[0] = imageView;
                    ImageView imageView2 = fragment.ivDiscord;
                    if (imageView2 != null) {
                        imageViewArr[1] = imageView2;
                        ImageView imageView3 = fragment.ivTwitter;
                        if (imageView3 != null) {
                            imageViewArr[2] = imageView3;
                            ImageView imageView4 = fragment.ivInstagram;
                            if (imageView4 != null) {
                                imageViewArr[3] = imageView4;
                                ImageView imageView5 = fragment.ivMedium;
                                if (imageView5 != null) {
                                    imageViewArr[4] = imageView5;
                                    ImageView imageView6 = fragment.ivTelegram;
                                    if (imageView6 != null) {
                                        imageViewArr[5] = imageView6;
                                        // Every icon is hidden first, so only links present in
                                        // this result end up visible, even when the observer
                                        // renders several Success values in a row.
                                        Iterator iterator = d.x.i.F(imageViewArr).iterator();
                                        while (iterator.hasNext()) {
                                            ((ImageView) iterator.next()).setVisibility(8);
                                        }
                                        // Links with a blank URL are skipped and their icon stays
                                        // hidden. The type string picks the icon, and "homesite"
                                        // maps to ivSite. If two links share a type, the later
                                        // one's listener replaces the earlier one, since
                                        // setOnClickListener keeps only the last listener.
                                        for (UserLink next : collection.getLinks()) {
                                            if (!StringsKt.isBlank(next.getUrl())) {
                                                String type = next.getType();
                                                ImageView v;
                                                switch (type) {
                                                    case "telegram":
                                                        v = fragment.ivTelegram;
                                                        if (v == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("ivTelegram");
                                                            throw null;
                                                        }
                                                        break;
                                                    case "medium":
                                                        v = fragment.ivMedium;
                                                        if (v == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("ivMedium");
                                                            throw null;
                                                        }
                                                        break;
                                                    case "twitter":
                                                        v = fragment.ivTwitter;
                                                        if (v == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("ivTwitter");
                                                            throw null;
                                                        }
                                                        break;
                                                    case "homesite":
                                                        v = fragment.ivSite;
                                                        if (v == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("ivSite");
                                                            throw null;
                                                        }
                                                        break;
                                                    case "instagram":
                                                        v = fragment.ivInstagram;
                                                        if (v == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("ivInstagram");
                                                            throw null;
                                                        }
                                                        break;
                                                    case "discord":
                                                        v = fragment.ivDiscord;
                                                        if (v == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("ivDiscord");
                                                            throw null;
                                                        }
                                                        break;
                                                    default:
                                                        // Unrecognized types leave v null, so that link gets
                                                        // no icon and no listener.
                                                        v = null;
                                                        break;
                                                }
                                                if (v != null) {
                                                    v.setVisibility(0);
                                                    // Each shown icon gets its own LinkClickListener
                                                    // bound to the fragment and to this particular link.
                                                    v.setOnClickListener(new LinkClickListener(fragment, next));
                                                }
                                            }
                                        }
                                        // Ends the Success branch. The throws that follow are
                                        // reached only when one of the icon fields is still null.
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("ivTelegram");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("ivMedium");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("ivInstagram");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("ivTwitter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ivDiscord");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivSite");
                throw null;
            }
        }
    }
}

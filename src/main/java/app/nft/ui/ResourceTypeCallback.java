/*
 * Handles the URI that the resource picker returns in the mint fragment. It asks the content
 * resolver for the MIME type and tests it against audio, then video, then image with d.g0.g.H,
 * passing true each time; the first branch that passes wins. Each media branch shows the web view,
 * calls a JavaScript preview function with the URI string, sets the thumbnail views, stores the
 * URI as artworkUri and clears thumbnailUri. A type that passes none of the tests leads to a
 * toast.
 */
package app.nft.ui;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;

import app.ui.loadlist.BaseFragment;

public final class ResourceTypeCallback implements ActivityResultCallback {
    public final NFTMintFragment fragment;

    @Override
    public final void onActivityResult(Object result) {
        NFTMintFragment nFTMintFragment = this.fragment;
        Uri uri = (Uri) result;
        int i = NFTMintFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(nFTMintFragment, "this$0");
        // A null URI returns at once and leaves the fragment unchanged.
        if (uri != null) {
            // getType can return null for URIs the resolver cannot type; that case also returns
            // silently, with no toast.
            String type = nFTMintFragment.requireActivity().getContentResolver().getType(uri);
            if (type != null) {
                String uriString = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                // Audio is tested before video and image, so a type that passes several tests is
                // handled by the earliest branch.
                if (d.g0.g.H(type, "audio", true)) {
                    WebView webView = nFTMintFragment.wvNft;
                    if (webView != null) {
                        // Views are changed one by one, so if a later view field is still null,
                        // the exception is thrown after the web view is already shown and the
                        // script already called.
                        webView.setVisibility(0);
                        // The URI string, not the Uri object, is what the JavaScript function
                        // receives.
                        nFTMintFragment.callJavascript("showOnlyAudio", uriString);
                        TextView textView = nFTMintFragment.tvDescThumbnail;
                        if (textView != null) {
                            // Audio shows the thumbnail hint and the thumbnail area (visibility
                            // 0), so a thumbnail can accompany the file.
                            textView.setVisibility(0);
                            View view = nFTMintFragment.areaThumbnail;
                            if (view != null) {
                                view.setVisibility(0);
                                ImageView imageView = nFTMintFragment.ivThumbnail;
                                if (imageView != null) {
                                    // The thumbnail goes back to the default drawable and
                                    // thumbnailUri is cleared, so a thumbnail chosen for an
                                    // earlier file does not carry over to the new one.
                                    imageView.setImageResource(R.drawable.ic_nft_default);
                                    // artworkUri is set only after every view has been found, so a
                                    // missing view leaves the previous artwork in place.
                                    nFTMintFragment.artworkUri = uri;
                                    nFTMintFragment.thumbnailUri = null;
                                    return;
                                }
                                // Each null view field throws Kotlin's uninitialized-property
                                // exception carrying the name string given here.
                                Intrinsics.throwUninitializedPropertyAccessException("ivThumbnail");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("areaThumbnail");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvDescThumbnail");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("wvNFT");
                    throw null;
                } else if (d.g0.g.H(type, "video", true)) {
                    WebView webView2 = nFTMintFragment.wvNft;
                    if (webView2 != null) {
                        // Video follows the same steps as audio, differing only in the JavaScript
                        // function called.
                        webView2.setVisibility(0);
                        nFTMintFragment.callJavascript("showOnlyVideo", uriString);
                        TextView textView2 = nFTMintFragment.tvDescThumbnail;
                        if (textView2 != null) {
                            // Like audio, video keeps the thumbnail hint and area visible.
                            textView2.setVisibility(0);
                            View view2 = nFTMintFragment.areaThumbnail;
                            if (view2 != null) {
                                view2.setVisibility(0);
                                ImageView imageView2 = nFTMintFragment.ivThumbnail;
                                if (imageView2 != null) {
                                    imageView2.setImageResource(R.drawable.ic_nft_default);
                                    // A new pick always replaces the previous artwork and discards
                                    // any earlier thumbnail.
                                    nFTMintFragment.artworkUri = uri;
                                    nFTMintFragment.thumbnailUri = null;
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("ivThumbnail");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("areaThumbnail");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvDescThumbnail");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("wvNFT");
                    throw null;
                } else if (d.g0.g.H(type, "image", true)) {
                    WebView webView3 = nFTMintFragment.wvNft;
                    if (webView3 != null) {
                        webView3.setVisibility(0);
                        // Image gets its own preview function in the same web view.
                        nFTMintFragment.callJavascript("showOnlyImage", uriString);
                        TextView textView3 = nFTMintFragment.tvDescThumbnail;
                        if (textView3 != null) {
                            // Image hides the thumbnail hint and area with visibility 8 (GONE), so
                            // they also take no layout space, unlike the audio and video branches.
                            textView3.setVisibility(8);
                            View view3 = nFTMintFragment.areaThumbnail;
                            if (view3 != null) {
                                view3.setVisibility(8);
                                ImageView imageView3 = nFTMintFragment.ivThumbnail;
                                if (imageView3 != null) {
                                    // The thumbnail still resets to the default drawable even
                                    // though its area is hidden for images.
                                    imageView3.setImageResource(R.drawable.ic_nft_default);
                                    nFTMintFragment.artworkUri = uri;
                                    nFTMintFragment.thumbnailUri = null;
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("ivThumbnail");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("areaThumbnail");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvDescThumbnail");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("wvNFT");
                    throw null;
                } else {
                    // A type that fails all three tests only shows a message; artworkUri and
                    // thumbnailUri keep their earlier values.
                    String N = nFTMintFragment.getString(R.string.unknown_resource_type);
                    Intrinsics.checkNotNullExpressionValue(N, "getString(R.string.unknown_resource_type)");
                    // 0 is passed as the second argument to showToast.
                    nFTMintFragment.showToast(N, 0);
                }
            }
        }
    }

    public ResourceTypeCallback(NFTMintFragment nFTMintFragment) {
        this.fragment = nFTMintFragment;
    }
}

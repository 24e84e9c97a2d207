/*
 * Click listener that opens the NFT resource picker through nftResourcePickLauncher, offering
 * image, video and audio files. It throws Kotlin's uninitialized-property exception if the
 * launcher has not been assigned.
 */
package app.nft.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcePickClickListener implements View.OnClickListener {
    public final NFTMintFragment fragment;

    @Override
    public final void onClick(View view) {
        NFTMintFragment nFTMintFragment = this.fragment;
        int i = NFTMintFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(nFTMintFragment, "this$0");
        ActivityResultLauncher launcher = nFTMintFragment.nftResourcePickLauncher;
        if (launcher != null) {
            // The launcher receives the result of d.x.i.F over the three wildcard MIME types, so
            // the picker offer stays limited to these media kinds.
            launcher.launch(d.x.i.F(new String[]{"image/*", "video/*", "audio/*"}), null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nftResourcePickLauncher");
            throw null;
        }
    }

    public ResourcePickClickListener(NFTMintFragment nFTMintFragment) {
        this.fragment = nFTMintFragment;
    }
}

/*
 * Click listener that opens the logo picker for collection creation through the fragment's
 * logoPickLauncher. If that launcher has not been assigned yet, it throws Kotlin's
 * uninitialized-property exception.
 */
package app.nft.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class LogoPickClickListener implements View.OnClickListener {
    public final NftCollectionCreateFragment fragment;

    @Override
    public final void onClick(View view) {
        NftCollectionCreateFragment nftCollectionCreateFragment = this.fragment;
        int i = NftCollectionCreateFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(nftCollectionCreateFragment, "this$0");
        ActivityResultLauncher<Void> launcher = nftCollectionCreateFragment.logoPickLauncher;
        if (launcher != null) {
            // The launcher's input type is Void, so null is passed as the input, and null again
            // for the launch options.
            launcher.launch(null, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("logoPickLauncher");
            throw null;
        }
    }

    public LogoPickClickListener(NftCollectionCreateFragment nftCollectionCreateFragment) {
        this.fragment = nftCollectionCreateFragment;
    }
}

/*
 * Click handler that opens the edit-collection fragment's logo picker by launching its
 * logoLauncher with no input. The fragment must assign that launcher before any click, or the
 * click throws UninitializedPropertyAccessException naming logoPickLauncher.
 */
package app.nft.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class LogoPickClickListener2 implements View.OnClickListener {
    public final EditCollectionFragment fragment;

    public LogoPickClickListener2(EditCollectionFragment editCollectionFragment) {
        this.fragment = editCollectionFragment;
    }

    @Override
    public final void onClick(View view) {
        EditCollectionFragment editCollectionFragment = this.fragment;
        EditCollectionFragment.Companion companion = EditCollectionFragment.Companion;
        Intrinsics.checkNotNullParameter(editCollectionFragment, "this$0");
        // The launcher is read on every click rather than stored at construction, so a launcher
        // assigned after this listener was built is still used.
        ActivityResultLauncher<Void> launcher = editCollectionFragment.logoLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logoPickLauncher");
            throw null;
        }
        launcher.launch(null, null);
    }
}

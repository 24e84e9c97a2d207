/*
 * Starts the fragment's avatar picker and returns Unit. If idiotAvatarPickLauncher is still null,
 * it throws Kotlin's uninitialized-property exception instead, so the fragment must register that
 * launcher before this callback can run.
 */
package app.nft.ui;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarPickerLambda extends Lambda implements Function0 {
    public final NftProfileFragment fragment;

    @Override
    public Object invoke() {
        ActivityResultLauncher<Void> launcher = this.fragment.idiotAvatarPickLauncher;
        if (launcher != null) {
            // The launcher takes Void input, so null is the only input there is; the second null
            // means no launch options.
            launcher.launch(null, null);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("idiotAvatarPickLauncher");
        throw null;
    }

    public AvatarPickerLambda(NftProfileFragment nftProfileFragment) {
        super(0);
        this.fragment = nftProfileFragment;
    }
}

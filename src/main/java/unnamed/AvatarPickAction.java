/*
 * Zero-argument lambda bound to an NftProfileFragment and chosen by kind. Kind 0 starts the avatar
 * picker through the fragment's launcher. Kind 1 starts a ProfileReloadJob in the coroutine scope
 * of the fragment's view model. Any other kind throws a NullPointerException through throw null.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import app.nft.ui.NftProfileFragment;
import app.nft.ui.ProfileReloadJob;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.pages.nft.NFTProfileViewModel;

public final class AvatarPickAction extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public AvatarPickAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            ActivityResultLauncher<Void> launcher = ((NftProfileFragment) this.owner).avatarPickLauncher;
            if (launcher != null) {
                // Passes no input and no launch options.
                launcher.launch(null, null);
                return Unit.INSTANCE;
            }
            // A null launcher means the lateinit property was read before it was set, and this
            // call throws.
            Intrinsics.throwUninitializedPropertyAccessException("avatarPickLauncher");
            throw null;
        } else if (i == 1) {
            NftProfileFragment fragment = (NftProfileFragment) this.owner;
            NftProfileFragment.Companion companion = NftProfileFragment.Companion;
            NFTProfileViewModel viewModel = fragment.getViewModel();
            // Throws a NullPointerException before the job is built if the fragment returns no
            // view model.
            Objects.requireNonNull(viewModel);
            // starts the reload job in the view model's coroutine scope
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new ProfileReloadJob(viewModel, null), 3, null);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}

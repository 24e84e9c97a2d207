/*
 * Opens the transfer screen with this NFT preselected. It reads the NFT's global id from
 * NftL2Info, stores the id's decimal string under "selected_nft" in a Bundle, and starts
 * FragmentContainerActivity hosting TransferHostFragment through the container's companion
 * launcher.
 */
package app.nft.ui;

import android.os.Bundle;
import android.view.View;

import java.math.BigInteger;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.data.nft.NftL2Info;

import app.transfer.ui.TransferHostFragment;

public final class NftSelectClickListener implements View.OnClickListener {
    public final NftDetailFragment fragment;
    public final NftL2Info nftInfo;

    @Override
    public final void onClick(View view) {
        NftDetailFragment fragment2 = this.fragment;
        NftL2Info l2Info = this.nftInfo;
        NftDetailFragment.Launcher launcher = NftDetailFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Intrinsics.checkNotNullParameter(l2Info, "$l2Info");
        TransferHostFragment.Launcher launcher2 = TransferHostFragment.Companion;
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        androidx.fragment.app.FragmentActivity requireActivity = fragment2.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        BigInteger globalId = l2Info.getGlobalId();
        Objects.requireNonNull(launcher2);
        Intrinsics.checkNotNullParameter(requireActivity, "activity");
        // A null global id is rejected here, before any Bundle is built.
        Intrinsics.checkNotNullParameter(globalId, "globalId");
        FragmentContainerActivity.Launcher launcher3 = FragmentContainerActivity.Companion;
        // The container is given the Kotlin class of the fragment to host, not an instance of it.
        KClass fragmentClass = Reflection.getOrCreateKotlinClass(TransferHostFragment.class);
        Bundle bundle = new Bundle();
        // The id is stored as a string because a BigInteger can exceed a long. For example, 42
        // becomes "42", and every digit of a larger id is kept. The receiver must read the same
        // key.
        bundle.putString("selected_nft", globalId.toString());
        launcher3.start(requireActivity, fragmentClass, bundle);
    }

    public NftSelectClickListener(NftDetailFragment tmp, NftL2Info tmp2) {
        this.fragment = tmp;
        this.nftInfo = tmp2;
    }
}

/*
 * Click handler on the NFT detail screen that opens the withdraw flow. It reads the NFT's global
 * id from the captured NftL2Info, stores it as a decimal string under "selected_nft", and starts
 * WithdrawContainerFragment inside FragmentContainerActivity.
 */
package app.nft.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.withdraw.WithdrawContainerFragment;
import java.math.BigInteger;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.data.nft.NftL2Info;

public final class NftDetailClickListener implements View.OnClickListener {
    public final NftDetailFragment fragment;
    public final NftL2Info nftInfo;

    public NftDetailClickListener(NftDetailFragment nftDetailFragment, NftL2Info nftL2Info) {
        this.fragment = nftDetailFragment;
        this.nftInfo = nftL2Info;
    }

    @Override
    public final void onClick(View view) {
        NftDetailFragment nftDetailFragment = this.fragment;
        NftL2Info nftL2Info = this.nftInfo;
        NftDetailFragment.Launcher launcher = NftDetailFragment.Companion;
        Intrinsics.checkNotNullParameter(nftDetailFragment, "this$0");
        Intrinsics.checkNotNullParameter(nftL2Info, "$l2Info");
        WithdrawContainerFragment.Companion withdrawCompanion = WithdrawContainerFragment.Companion;
        // Throws IllegalStateException if the fragment is no longer attached when the click
        // arrives.
        FragmentActivity requireActivity = nftDetailFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        BigInteger globalId = nftL2Info.getGlobalId();
        Objects.requireNonNull(withdrawCompanion);
        Intrinsics.checkNotNullParameter(requireActivity, "activity");
        // A null global id throws here, before any activity is started.
        Intrinsics.checkNotNullParameter(globalId, "globalId");
        FragmentContainerActivity.Companion containerCompanion = FragmentContainerActivity.Companion;
        KClass kClass = Reflection.getOrCreateKotlinClass(WithdrawContainerFragment.class);
        Bundle bundle = new Bundle();
        // The id is stored as a string because Bundle has no BigInteger entry. BigInteger.toString
        // gives base 10, so 123456789012345678901 is stored as exactly that digit string, with no
        // rounding.
        bundle.putString("selected_nft", globalId.toString());
        containerCompanion.start(requireActivity, kClass, bundle);
    }
}

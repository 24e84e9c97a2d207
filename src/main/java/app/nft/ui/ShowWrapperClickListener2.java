/*
 * Click handler for one record row in NftRecordsFragment. It takes the fragment's BuyNftDialog
 * from tradeHelperLazy and calls show2 with the child FragmentManager and the captured
 * L2NFTMarketWrapperWithAccount.
 */
package app.nft.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.nft.attribute.BuyNftDialog;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class ShowWrapperClickListener2 implements View.OnClickListener {
    public final NftRecordsFragment host;
    public final L2NFTMarketWrapperWithAccount wrapper;

    public ShowWrapperClickListener2(NftRecordsFragment host, L2NFTMarketWrapperWithAccount wrapper) {
        this.host = host;
        this.wrapper = wrapper;
    }

    @Override
    public final void onClick(View v) {
        NftRecordsFragment host = this.host;
        L2NFTMarketWrapperWithAccount wrapper = this.wrapper;
        NftRecordsFragment.Launcher launcher = NftRecordsFragment.Companion;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(wrapper, "$wrapper");
        BuyNftDialog value = (BuyNftDialog) host.tradeHelperLazy.getValue();
        // The child FragmentManager ties the dialog to this fragment rather than to the activity,
        // so it follows the fragment's lifecycle.
        FragmentManager manager = host.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        value.show2(manager, wrapper);
    }
}

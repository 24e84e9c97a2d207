/*
 * Selects one NFT in the withdraw list. A tap writes the item's L2 global id into the view model's
 * selected-token id.
 */
package app.withdraw;

import android.view.View;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel;

public final class SelectNftClickListener implements View.OnClickListener {
    public final NftWithdrawFragment fragment;
    public final FeeItem item;

    public SelectNftClickListener(NftWithdrawFragment nftWithdrawFragment, FeeItem feeItem) {
        this.fragment = nftWithdrawFragment;
        this.item = feeItem;
    }

    @Override
    public final void onClick(View view) {
        WithdrawNftViewModel model = this.fragment.getViewModel();
        BigInteger globalId = this.item.nftWrapper.getL2Info().getGlobalId();
        // A null global id throws here, before any selection is written. areEqual tolerates a null
        // current value, so the first tap always stores the id.
        Intrinsics.checkNotNullParameter(globalId, "globalId");
        // Only publish a new selection when it differs from the current one.
        if (!Intrinsics.areEqual(model.getSelectedTokenId().getValue(), globalId)) {
            model.getSelectedTokenId().setValue(globalId);
        }
    }
}

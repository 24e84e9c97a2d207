/*
 * When the row is clicked, shows the fragment's CancelListNftDialog2 for the captured market item.
 */
package app.nft.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.nft.attribute.CancelListNftDialog2;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class ShowWrapperClickListener implements View.OnClickListener {
    public final /* synthetic */ NftRecordsFragment fragment;
    public final /* synthetic */ L2NFTMarketWrapperWithAccount wrapper;

    public /* synthetic */ ShowWrapperClickListener(NftRecordsFragment nftRecordsFragment, L2NFTMarketWrapperWithAccount l2NFTMarketWrapperWithAccount) {
        this.fragment = nftRecordsFragment;
        this.wrapper = l2NFTMarketWrapperWithAccount;
    }

    @Override
    public final void onClick(View view) {
        NftRecordsFragment fragment = this.fragment;
        L2NFTMarketWrapperWithAccount wrapper = this.wrapper;
        // The dialog is taken from the fragment's cancelListDialog holder on each click and is
        // then given this row's wrapper.
        CancelListNftDialog2 dialog = (CancelListNftDialog2) fragment.cancelListDialog.getValue();
        // The child fragment manager ties the dialog to this fragment rather than to the whole
        // activity.
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        dialog.show(fragmentManager, wrapper);
    }
}

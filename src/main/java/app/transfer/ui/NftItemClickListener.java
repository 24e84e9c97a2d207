/*
 * Selects an NFT by writing its L2 global id into the view model's nonceSource LiveData.
 */
package app.transfer.ui;

import android.view.View;

import java.math.BigInteger;
import java.util.Objects;

import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel;

public final class NftItemClickListener implements View.OnClickListener {
    public final TransferNftL2Fragment owner;
    public final NftItem item;

    public NftItemClickListener(TransferNftL2Fragment owner, NftItem item) {
        super();
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        TransferNftL2Fragment owner = this.owner;
        NftItem item = this.item;
        TransferNftL2ViewModel viewModel = owner.getViewModel();
        BigInteger globalId = item.nftWrapper.getL2Info().getGlobalId();
        // LiveData.setValue notifies observers even when the value is equal, so repeated clicks on
        // the selected item are skipped.
        if (!Objects.equals(viewModel.nonceSource.getValue(), globalId)) {
            viewModel.nonceSource.setValue(globalId);
        }
    }
}

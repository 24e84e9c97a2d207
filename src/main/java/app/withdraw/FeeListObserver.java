/*
 * Marks which NFT in a successful list is the selected one and forwards the result. Loading and
 * failure results pass through unchanged.
 */
package app.withdraw;

import java.math.BigInteger;
import java.util.ArrayList;

import app.channel.utils.result.Result2;

import org.meltanor.walletv3.data.nft.L2NftDataWrapper;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel;

public final class FeeListObserver implements androidx.lifecycle.Observer<Object> {
    public final androidx.lifecycle.MediatorLiveData target;
    public final WithdrawNftViewModel viewModel;

    public FeeListObserver(androidx.lifecycle.MediatorLiveData mutableLiveData, WithdrawNftViewModel withdrawNftViewModel) {
        this.target = mutableLiveData;
        this.viewModel = withdrawNftViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        // Only Success is rebuilt; a Result2 of any other kind throws
        // NoWhenBranchMatchedException.
        if (!(result instanceof Result2.Loading) && !(result instanceof Result2.Failure)) {
            if (!(result instanceof Result2.Success)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Wrap every NFT and mark the one that is currently selected
            BigInteger selectedId = this.viewModel.getSelectedTokenId().getValue();
            Iterable items = (Iterable) ((Result2.Success) result).data;
            ArrayList<FeeItem> list = new ArrayList<>(r.g.a.k.O(items, 10));
            for (L2NftDataWrapper wrapper : (Iterable<L2NftDataWrapper>) items) {
                // Each FeeItem pairs the wrapper with the result of d.b0.c.l.a on its global id
                // and the selected id. The order follows the source list.
                list.add(new FeeItem(wrapper, d.b0.c.l.a(wrapper.getL2Info().getGlobalId(), selectedId)));
            }
            result = new Result2.Success<>(list);
        }
        this.target.setValue(result);
    }
}

/*
 * Observer of the selected NFT global id that rebuilds the item list. It wraps each NFT from the
 * view model in a FeeItem, flagged when its global id equals the selection, and posts the result
 * to the mediator as a Success. Nothing is posted when the NFT result is missing or holds no data.
 */
package app.withdraw;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.liquidity.AmountFormatter;
import app.channel.utils.result.Result2;
import org.meltanor.walletv3.data.nft.L2NftDataWrapper;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class NftListObserver implements Observer {
    public final WithdrawNftViewModel viewModel;
    public final MediatorLiveData sourceResult;

    @Override
    public final void onChanged(Object o) {
        MutableLiveData target = sourceResult;
        // A null selection flags only wrappers whose global id is also null, because
        // Objects.equals treats two nulls as equal.
        BigInteger selectedId = (BigInteger) o;
        Result2<List<L2NftDataWrapper>> result = viewModel.getNfts().getValue();
        Iterable iterable;
        if (result == null) {
            iterable = null;
        } else {
            iterable = (List<L2NftDataWrapper>) AmountFormatter.dataOrNull(result);
        }
        if (iterable != null) {
            // initial capacity from the source size, 10 by default
            ArrayList list = new ArrayList<>(r.g.a.k.O(iterable, 10));
            for (L2NftDataWrapper wrapper : (Iterable<L2NftDataWrapper>) iterable) {
                // With selected id 7, only items whose global id equals 7 get the flag; every
                // other item is marked unselected.
                list.add(new FeeItem(wrapper, Objects.equals(wrapper.getL2Info().getGlobalId(), selectedId)));
            }
            // The whole list is replaced on each change, so selection flags are recomputed from
            // scratch rather than updated in place.
            target.setValue(new Result2.Success<>(list));
        }
    }

    public NftListObserver(WithdrawNftViewModel viewModel, MediatorLiveData sourceResult) {
        this.viewModel = viewModel;
        this.sourceResult = sourceResult;
    }
}

/*
 * Rebuilds the NFT view items when the selected NFT id changes. It takes the view model's current
 * NFT list if its Result2 holds data. Each entry becomes an NftItem, marked selected when its L2
 * global id matches the new id, and a Result2.Success of the new list is set on the mediator.
 */
package app.transfer.ui;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;
import d.b0.c.l;

import org.meltanor.walletv3.data.nft.L2NftDataWrapper;
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel;

public final class NftListObserver implements androidx.lifecycle.Observer<Object> {
    public final TransferNftL2ViewModel viewModel;
    public final androidx.lifecycle.MediatorLiveData liveData;

    public NftListObserver(TransferNftL2ViewModel transferNftL2ViewModel, androidx.lifecycle.MediatorLiveData liveData) {
        this.viewModel = transferNftL2ViewModel;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        Iterable iterable;
        TransferNftL2ViewModel transferNftL2ViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData liveData = this.liveData;
        BigInteger bigInteger = (BigInteger) obj;
        l.e(transferNftL2ViewModel, "this$0");
        l.e(liveData, "$this_apply");
        Result2<List<L2NftDataWrapper>> result = transferNftL2ViewModel.getNfts().getValue();
        // With no result yet, or a result whose dataOrNull is null, the mediator is left
        // unchanged.
        if (result == null) {
            iterable = null;
        } else {
            iterable = (List) AmountFormatter.dataOrNull(result);
        }
        if (iterable != null) {
            ArrayList arrayList = new ArrayList(r.g.a.k.O(iterable, 10));
            Iterator<?> it = iterable.iterator();
            while (it.hasNext()) {
                L2NftDataWrapper l2NftDataWrapper = (L2NftDataWrapper) it.next();
                // Every entry whose global id equals the incoming value is marked, so an id that
                // matches no entry leaves every item unselected.
                arrayList.add(new NftItem(l2NftDataWrapper, l.a(l2NftDataWrapper.getL2Info().getGlobalId(), bigInteger)));
            }
            liveData.setValue(new Result2.Success(arrayList));
        }
    }
}

package app.transfer.ui;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

import org.meltanor.walletv3.data.nft.L2NftDataWrapper;
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel;

public final class NftListObserver implements g0 {
    public final TransferNftL2ViewModel viewModel;
    public final d0 liveData;

    public NftListObserver(TransferNftL2ViewModel transferNftL2ViewModel, d0 liveData) {
        this.viewModel = transferNftL2ViewModel;
        this.liveData = liveData;
    }

    /**
     * Rebuilds the NFT list each time a new BigInteger arrives, marking every item against it.
     */
    @Override
    public final void a(Object obj) {
        Iterable iterable;
        TransferNftL2ViewModel transferNftL2ViewModel = this.viewModel;
        f0 liveData = this.liveData;
        BigInteger bigInteger = (BigInteger) obj;
        l.e(transferNftL2ViewModel, "this$0");
        l.e(liveData, "$this_apply");
        Result2<List<L2NftDataWrapper>> result = transferNftL2ViewModel.nfts.d();
        if (result == null) {
            iterable = null;
        } else {
            iterable = (List) AmountFormatter.dataOrNull(result);
        }
        // Without a loaded list nothing is passed on, so a received value alone never creates
        // items.
        if (iterable != null) {
            ArrayList arrayList = new ArrayList(r.g.a.k.O(iterable, 10));
            Iterator<?> it = iterable.iterator();
            while (it.hasNext()) {
                L2NftDataWrapper l2NftDataWrapper = (L2NftDataWrapper) it.next();
                // The selected flag comes from l.a on the item's global id and the received value,
                // so each item is checked on its own.
                arrayList.add(new NftItem(l2NftDataWrapper, l.a(l2NftDataWrapper.getL2Info().getGlobalId(), bigInteger)));
            }
            // Output is always a new Success around a new list. The source list is left unchanged.
            liveData.l(new Result2.Success(arrayList));
        }
    }
}

/*
 * Re-filters the current NFT list each time the search keyword changes and publishes it on the
 * output MediatorLiveData. It uses the same matching as NftQueryFilterObserver, which runs when
 * the list itself changes.
 */
package app.transfer.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel;
import org.meltanor.walletv3.web3.data.NftMedia;

public final class NftSearchFilterObserver implements Observer {
    public final TransferNftL2ViewModel viewModel;
    public final MediatorLiveData<Result2<List<NftItem>>> output;

    @Override
    public final void onChanged(Object o) {
        TransferNftL2ViewModel viewModel = this.viewModel;
        MutableLiveData<Result2<List<NftItem>>> mutableLiveData = this.output;
        String keyword = (String) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        // Reads the latest value of viewModel.balances rather than an observed one; if that value
        // is not a Success (Loading, Failure or null), the output keeps its previous value.
        Result2<List<NftItem>> result = viewModel.balances.getValue();
        if (result instanceof Result2.Success) {
            Iterable iterable = (Iterable) ((Result2.Success) result).data;
            // A null or blank keyword republishes the unfiltered list, which clears any earlier
            // filter.
            if (!(keyword == null || StringsKt.isBlank(keyword))) {
                Iterable iter = (Iterable) iterable;
                Collection destination = new ArrayList();
                for (Object item : iter) {
                    NftItem item2 = (NftItem) item;
                    // The name falls back from the media name to the contract name to an empty
                    // string.
                    String contractAddress = item2.nftWrapper.getL2Info().getContractAddress();
                    NftMedia nftMedia = item2.nftWrapper.getMetaInfo().getMedia();
                    String name = nftMedia == null ? null : nftMedia.getName();
                    if (name == null) {
                        name = item2.nftWrapper.getMetaInfo().getContractName();
                        if (name == null)
                            name = "";
                    }
                    String tokenId = item2.nftWrapper.getMetaInfo().getTokenId().toString();
                    Intrinsics.checkNotNullExpressionValue(
                            tokenId,
                            "it.nftWrapper.metaInfo.tokenId.toString()"
                    );
                    // Example: keyword "cat" keeps an item named "Black Cat"; keyword "5" keeps
                    // token id 5 but not 15 unless its name or address contains "5".
                    boolean p = StringsKt.contains(contractAddress, keyword, true) || StringsKt.contains(name, keyword, true) || Intrinsics.areEqual(tokenId, keyword);
                    if (p)
                        destination.add(item);
                }
                iterable = (List) destination;
            }
            // A new Success wrapper is set even when nothing was filtered out.
            mutableLiveData.setValue(new Result2.Success(iterable));
        }
    }

    public NftSearchFilterObserver(TransferNftL2ViewModel viewModel, MediatorLiveData output) {
        this.viewModel = viewModel;
        this.output = output;
    }
}

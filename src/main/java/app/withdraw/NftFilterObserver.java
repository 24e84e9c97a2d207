/*
 * Observer of the search query that rebuilds the filtered NFT list. On each change it reads the
 * view model's current items. If they are a Success, it posts either the whole list or only the
 * matching items to the mediator as a new Success. While items are loading or failed, nothing is
 * posted and the last filtered value stays.
 */
package app.withdraw;

import java.util.ArrayList;
import java.util.List;

import app.channel.utils.result.Result2;
import kotlin.text.StringsKt;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel;
import org.meltanor.walletv3.web3.data.NftMedia;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class NftFilterObserver implements Observer {
    public final WithdrawNftViewModel viewModel;
    public final MediatorLiveData filteredResult;

    @Override
    public final void onChanged(Object o) {
        MutableLiveData target = filteredResult;
        String q = (String) o;
        Result2<List<FeeItem>> result = viewModel.getNftItems().getValue();
        // Any non-Success result, including null, leaves the mediator untouched.
        if (result instanceof Result2.Success) {
            Iterable source = (List) ((Result2.Success) result).data;
            // A null or blank query skips filtering, so the full item list is posted unchanged.
            if (q != null && !StringsKt.isBlank(q)) {
                ArrayList list = new ArrayList<>();
                for (Object element : source) {
                    FeeItem item = (FeeItem) element;
                    String contractAddress = item.nftWrapper.getL2Info().getContractAddress();
                    NftMedia media = item.nftWrapper.getMetaInfo().getMedia();
                    String name;
                    if (media == null) {
                        name = null;
                    } else {
                        name = media.getName();
                    }
                    // The name comes from the media name, then the contract name, then an empty
                    // string, so the name check never sees null.
                    if (name == null) {
                        name = item.nftWrapper.getMetaInfo().getContractName();
                        if (name == null) {
                            name = "";
                        }
                    }
                    // A query of 12 matches token id 12 but not 123 here, while the address and
                    // name checks accept any substring.
                    String tokenId = item.nftWrapper.getMetaInfo().getTokenId().toString();
                    // ignore-case comparison of the query with address and name, exact match on token id
                    if (StringsKt.contains(contractAddress, q, true) || StringsKt.contains(name, q, true) || tokenId.equals(q)) {
                        list.add(element);
                    }
                }
                source = list;
            }
            // The mediator receives a new Success wrapping either the original list or the
            // filtered copy.
            target.setValue(new Result2.Success<>(source));
        }
    }

    public NftFilterObserver(WithdrawNftViewModel viewModel, MediatorLiveData filteredResult) {
        this.viewModel = viewModel;
        this.filteredResult = filteredResult;
    }
}

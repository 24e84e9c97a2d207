/*
 * Turns each new NFT list result into the filtered list published on the output MediatorLiveData.
 * Loading and Failure pass through unchanged, and a Success is filtered by the current search
 * keyword from the view model's addressSource. NftSearchFilterObserver applies the same filter
 * when the keyword changes, so both must match items the same way to give one list for the same
 * inputs.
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

public final class NftQueryFilterObserver implements Observer {
    public final MediatorLiveData<Result2<List<NftItem>>> output;
    public final TransferNftL2ViewModel viewModel;

    @Override
    public final void onChanged(Object o) {
        MutableLiveData mutableLiveData = this.output;
        TransferNftL2ViewModel self = this.viewModel;
        Result2<List<NftItem>> result = (Result2) o;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(self, "this$0");
        // This is non-null only for Loading or Failure, which are forwarded as they are; null
        // means the result still needs handling below.
        Result2<? extends List<NftItem>> value = result instanceof Result2.Loading ? result : result instanceof Result2.Failure ? result : null;
        if (value == null) {
            if (result instanceof Result2.Success) {
                Iterable iterable = (List) ((Result2.Success) result).data;
                String keyword = self.addressSource.getValue();
                // A null or blank keyword turns filtering off, and the full list is published.
                if (!(keyword == null || StringsKt.isBlank(keyword))) {
                    Iterable iter = (Iterable) iterable;
                    Collection destination = new ArrayList();
                    for (Object item : iter) {
                        NftItem item2 = (NftItem) item;
                        // The display name falls back from the media name to the contract name to
                        // an empty string, so the contains check below never sees null.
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
                        // Address and name match any substring, ignoring case; the token id
                        // matches only on exact text. Example: keyword "ab" keeps contract
                        // "0xAB12", and keyword "7" keeps token id 7 but not 17 unless its name or
                        // address contains "7".
                        boolean p = StringsKt.contains(contractAddress, keyword, true) || StringsKt.contains(name, keyword, true) || Intrinsics.areEqual(tokenId, keyword);
                        if (p)
                            destination.add(item);
                    }
                    iterable = (List) destination;
                }
                value = new Result2.Success(iterable);
            } else {
                // Any other Result2 subtype throws, so a new subtype needs a branch here.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        mutableLiveData.setValue(value);
    }

    public NftQueryFilterObserver(MediatorLiveData output, TransferNftL2ViewModel viewModel) {
        this.output = output;
        this.viewModel = viewModel;
    }
}

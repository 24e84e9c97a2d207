/*
 * Wraps each raw L2 NFT record from a loaded result in an NftItem that carries a flag for whether
 * it is the selected one, found by comparing its global id with the view model's nonceSource.
 * Loading and Failure are forwarded unchanged, and any other subtype that is not Success throws.
 */
package app.transfer.ui;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.data.nft.L2NftDataWrapper;
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel;

public final class NftWrapperObserver implements Observer {
    public final MediatorLiveData<Result2<List<NftItem>>> output;
    public final TransferNftL2ViewModel viewModel;

    @Override
    public final void onChanged(Object o) {
        MutableLiveData mutableLiveData = this.output;
        TransferNftL2ViewModel self = this.viewModel;
        Result2<List<L2NftDataWrapper>> result = (Result2) o;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(self, "this$0");
        Result2<? extends Object> value = result instanceof Result2.Loading ? result : result instanceof Result2.Failure ? result : null;
        if (value == null) {
            if (result instanceof Result2.Success) {
                // The selected id is read once per list update; a later change of nonceSource
                // alone does not re-run this mapping.
                BigInteger globalId = self.nonceSource.getValue();
                Iterable iterable = (Iterable) ((Result2.Success) result).data;
                Collection destination = new ArrayList(r.g.a.k.O(iterable, 10));
                for (Object item : iterable) {
                    // An item whose global id equals the selected value (for example, both are 7)
                    // is flagged true, and list order is kept. With a null selection, only a null
                    // global id would match.
                    destination.add(new NftItem((L2NftDataWrapper) item, Intrinsics.areEqual(((L2NftDataWrapper) item).getL2Info().getGlobalId(), globalId)));
                }
                value = new Result2.Success(destination);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        mutableLiveData.setValue(value);
    }

    public NftWrapperObserver(MediatorLiveData output, TransferNftL2ViewModel viewModel) {
        this.output = output;
        this.viewModel = viewModel;
    }
}

/*
 * Combines the detail view model's current block number with a newly delivered account result into
 * an AccountPagePair and sets that pair on the mediator. If the block number LiveData has no value
 * yet, the update is dropped, so nothing is emitted until a block number is known.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result;
import androidx.lifecycle.MediatorLiveData;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2;

public final class NftDetailIdObserver implements Observer {
    public final NFTDetailViewModel2 viewModel;
    public final MediatorLiveData this_apply;

    @Override
    public final void onChanged(Object accountDummy) {
        NFTDetailViewModel2 nFTDetailViewModel2 = this.viewModel;
        MediatorLiveData this_apply2 = this.this_apply;
        // Only ResultSuccess values are expected; any other Result subtype delivered here throws
        // ClassCastException.
        Result.ResultSuccess<Account> success = (Result.ResultSuccess<Account>) accountDummy;
        Intrinsics.checkNotNullParameter(nFTDetailViewModel2, "this$0");
        Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
        BigInteger blockNumber = nFTDetailViewModel2.getBlockNumber().getValue();
        // When the block number is still null, the account result is discarded rather than queued.
        if (blockNumber != null) {
            Intrinsics.checkNotNullExpressionValue(success, "accountDummy");
            // For example, block number 1200 and a success holding account A set the pair (1200,
            // A), with the number first as NftDetailAccountObserver reads it.
            this_apply2.setValue(new AccountPagePair<>(blockNumber, success.data));
        }
    }

    public NftDetailIdObserver(NFTDetailViewModel2 nFTDetailViewModel2, MediatorLiveData liveData) {
        this.viewModel = nFTDetailViewModel2;
        this.this_apply = liveData;
    }
}

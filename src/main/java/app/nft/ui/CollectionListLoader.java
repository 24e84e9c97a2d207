/*
 * Observes Result2 values and feeds a mediator LiveData. Loading and Failure states are copied
 * straight through. A Success unpacks an account/page-data pair and builds a RecommendTrendListJob
 * that receives the view model, the page data, the same mediator and the account.
 */
package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTHomePageData;
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel;

public final class CollectionListLoader implements Observer<Object> {
    public final MediatorLiveData liveData;
    public final NFTRecommendViewModel viewModel;

    public CollectionListLoader(MediatorLiveData mediatorLiveData, NFTRecommendViewModel nFTRecommendViewModel) {
        this.liveData = mediatorLiveData;
        this.viewModel = nFTRecommendViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        MediatorLiveData mediatorLiveData = this.liveData;
        NFTRecommendViewModel nFTRecommendViewModel = this.viewModel;
        Result2 result2 = (Result2) obj;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(nFTRecommendViewModel, "this$0");
        // Any Result2 that is neither Loading, Failure nor Success is ignored, and the mediator
        // keeps its current value.
        if ((result2 instanceof Result2.Loading) || (result2 instanceof Result2.Failure)) {
            Intrinsics.checkNotNullExpressionValue(result2, "dataResult");
            mediatorLiveData.setValue(result2);
        } else if (result2 instanceof Result2.Success) {
            AccountPagePair accountPagePair = (AccountPagePair) ((Result2.Success) result2).data;
            // The pair's first element is read as the Account and its second as the
            // NFTHomePageData. The mediator is not set on this branch, so it still holds whatever
            // value it had before.
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(nFTRecommendViewModel), m.a.q0.b, 0, new RecommendTrendListJob(nFTRecommendViewModel, (NFTHomePageData) accountPagePair.second, mediatorLiveData, (Account) accountPagePair.first), 2, null);
        }
    }
}

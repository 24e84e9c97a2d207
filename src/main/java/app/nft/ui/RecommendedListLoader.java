/*
 * Relays home-page results into a mediator. Loading and Failure results are set on it unchanged. A
 * Success carrying an (account, home page data) pair leads to a call of d.a.a.a.w0.m.n1.c.u1 with
 * the view model's scope, m.a.q0.b and a RecommendHotListJob built from the view model, the data,
 * the mediator and the account. Any other value, including null, fails every instanceof test and
 * is ignored.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTHomePageData;
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel;

public final class RecommendedListLoader implements Observer<Object> {
    public final androidx.lifecycle.MediatorLiveData liveData;
    public final NFTRecommendViewModel viewModel;

    @Override
    public final void onChanged(Object dataResult) {
        androidx.lifecycle.MediatorLiveData d0Var = this.liveData;
        NFTRecommendViewModel nFTRecommendViewModel = this.viewModel;
        Result2 result = (Result2) dataResult;
        Intrinsics.checkNotNullParameter(d0Var, "$this_apply");
        Intrinsics.checkNotNullParameter(nFTRecommendViewModel, "this$0");
        // Passing Loading and Failure straight through lets observers of the mediator see progress
        // and errors without waiting for the hot-list job.
        if ((result instanceof Result2.Loading) || (result instanceof Result2.Failure)) {
            Intrinsics.checkNotNullExpressionValue(result, "dataResult");
            d0Var.setValue(result);
        } else if (result instanceof Result2.Success) {
            AccountPagePair accountPagePair = (AccountPagePair) ((Result2.Success) result).data;
            // In this pair the account comes first and the page data second, the reverse of the
            // number-first pairs used by the detail observers.
            Account account = (Account) accountPagePair.first;
            NFTHomePageData homePageData = (NFTHomePageData) accountPagePair.second;
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(nFTRecommendViewModel), m.a.q0.b, 0, new RecommendHotListJob(nFTRecommendViewModel, homePageData, d0Var, account), 2, null);
        }
    }

    public RecommendedListLoader(androidx.lifecycle.MediatorLiveData d0Var, NFTRecommendViewModel nFTRecommendViewModel) {
        this.liveData = d0Var;
        this.viewModel = nFTRecommendViewModel;
    }
}

/*
 * Feeds a MediatorLiveData from a Result2 source. Loading and failure states pass straight
 * through. A success carrying an account and home-page data pair starts RecommendSpecialListJob,
 * which is given the view model, the home data, the mediator and the account.
 */
package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTHomePageData;
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel;

public final class FeaturedListLoader implements Observer<Object> {
    public final MediatorLiveData mediator;
    public final NFTRecommendViewModel viewModel;

    public FeaturedListLoader(MediatorLiveData mediatorLiveData, NFTRecommendViewModel nFTRecommendViewModel) {
        this.mediator = mediatorLiveData;
        this.viewModel = nFTRecommendViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        MediatorLiveData mediator = this.mediator;
        NFTRecommendViewModel viewModel = this.viewModel;
        Result2 result = (Result2) obj;
        // Loading and Failure are forwarded unchanged so observers of the mediator see progress
        // and errors at once; a null value or any other Result2 subtype is ignored.
        if (result instanceof Result2.Loading || result instanceof Result2.Failure) {
            mediator.setValue(result);
        } else if (result instanceof Result2.Success) {
            // Success data must be an AccountPagePair whose first is an Account and whose second
            // is NFTHomePageData, or these casts throw ClassCastException.
            AccountPagePair pair = (AccountPagePair) ((Result2.Success) result).data;
            Account account = (Account) pair.first;
            NFTHomePageData homePageData = (NFTHomePageData) pair.second;
            // loads the recommend data in the view model's scope
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0, new RecommendSpecialListJob(viewModel, homePageData, mediator, account), 2, null);
        }
    }
}

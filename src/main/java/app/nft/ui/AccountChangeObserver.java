/*
 * Reacts to each new account value by starting a recommend-page data job for that account. The
 * view model and the mediator are fixed at construction; onChanged casts the incoming value to
 * Account and passes a RecommendPageDataJob built from all three to u1, together with C of the
 * view model.
 */
package app.nft.ui;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel;

public final /* synthetic */ class AccountChangeObserver implements androidx.lifecycle.Observer<Object> {
            public final  /* synthetic */ NFTRecommendViewModel viewModel;
            public final androidx.lifecycle.MediatorLiveData $this_apply;

            public AccountChangeObserver(NFTRecommendViewModel NFTRecommendViewModel, androidx.lifecycle.MediatorLiveData d0Var) {
                this.viewModel = NFTRecommendViewModel;
                this.$this_apply = d0Var;
            }

            @Override
            public final void onChanged(Object obj) {
                NFTRecommendViewModel NFTRecommendViewModel = this.viewModel;
                androidx.lifecycle.MediatorLiveData d0Var = this.$this_apply;
                // Null passes this cast, but any non-null value of another type throws
                // ClassCastException before the job is built.
                Account account = (Account) obj;
                d.b0.c.l.e(NFTRecommendViewModel, "this$0");
                d.b0.c.l.e(d0Var, "$this_apply");
                d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(NFTRecommendViewModel), null, 0, new RecommendPageDataJob(d0Var, NFTRecommendViewModel, account), 3, null);
            }
        }

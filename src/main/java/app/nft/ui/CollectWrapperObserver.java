/*
 * Rewraps each Result from the collect list so that every item carries the current account, then
 * gives the outcome to the d0 object through l. Loading and Failure pass through, and a Success is
 * rebuilt with a fresh list. Any other value is dropped without touching d0.
 */
package app.nft.ui;

import app.wallet.core.utils.result.Result;

import java.util.ArrayList;
import java.util.List;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapper;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel;

public final /* synthetic */ class CollectWrapperObserver implements q.s.g0 {
                public final  /* synthetic */ NFTCollectListViewModel viewModel;
                public final q.s.d0 $this_apply;

                public CollectWrapperObserver(NFTCollectListViewModel NFTCollectListViewModel, q.s.d0 d0Var) {
                    this.viewModel = NFTCollectListViewModel;
                    this.$this_apply = d0Var;
                }

                @Override // q.s.g0
                public final void a(Object obj) {
                    NFTCollectListViewModel NFTCollectListViewModel = this.viewModel;
                    q.s.d0 d0Var = this.$this_apply;
                    Result result = (Result) obj;
                    d.b0.c.l.e(NFTCollectListViewModel, "this$0");
                    d.b0.c.l.e(d0Var, "$this_apply");
                    // The account is read once per call, so every item of one Success carries the
                    // same Account object, whatever accountLiveData holds at that moment.
                    Account account = NFTCollectListViewModel.accountLiveData.d();
                    if (result instanceof Result.Loading) {
                        // Every Loading value is swapped for the shared Loading.INSTANCE.
                        result = Result.Loading.INSTANCE;
                    } else if (result instanceof Result.Failure) {
                        // failures are passed on unchanged
                    } else {
                        // A value of none of the three kinds returns early, so l is not called and
                        // d0 keeps what it had.
                        if (!(result instanceof Result.Success)) {
                            return;
                        }
                        Iterable data = (List) ((Result.Success) result).data;
                        // Example: a Success holding three wrappers becomes a new Success of three
                        // L2NFTMarketWrapperWithAccount in the same order, each keeping its
                        // source's L2 info, meta info and approve token. An empty list gives an
                        // empty Success.
                        ArrayList list = new ArrayList<>(r.g.a.k.O(data, 10));
                        for (L2NFTMarketWrapper wrapper : (Iterable<L2NFTMarketWrapper>) data) {
                            list.add(new L2NFTMarketWrapperWithAccount(wrapper.getL2Info(), wrapper.getMetaInfo(),
                                    wrapper.getApproveToken(), account));
                        }
                        result = new Result.Success<>(list);
                    }
                    d0Var.l(result);
                }
            }

/*
 * On every emitted string, starts two jobs on the collect-list view model: a transaction refresh
 * and a delayed hide. Only the arrival of a value matters, because its text is never read.
 */
package app.nft.ui;

import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel;

public final /* synthetic */ class CollectListRefreshObserver implements q.s.g0 {
                public final  /* synthetic */ NFTCollectListViewModel viewModel;

                public CollectListRefreshObserver(NFTCollectListViewModel NFTCollectListViewModel) {
                    this.viewModel = NFTCollectListViewModel;
                }

                @Override // q.s.g0
                public final void a(Object obj) {
                    NFTCollectListViewModel NFTCollectListViewModel = this.viewModel;
                    String str = (String) obj;
                    d.b0.c.l.e(NFTCollectListViewModel, "this$0");
                    // Each job gets the view model and a null second argument, and the refresh job
                    // is handed to u1 before the delayed-hide job.
                    d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(NFTCollectListViewModel), null, 0, new CollectListTxRefreshJob(NFTCollectListViewModel, null), 3, null);
                    d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(NFTCollectListViewModel), null, 0, new CollectListTxDelayedHideJob(NFTCollectListViewModel, null), 3, null);
                }
            }

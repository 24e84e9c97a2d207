/*
 * When the account changes, reloads NFT market items for it using the current query parameters. If
 * queryParams holds a pair, the first part is read as a long and the second as a SortOrder. Then
 * d0 receives Result.Loading through l, and an NFTMarketItemsLoader job carrying the account, both
 * parameters and d0 is passed to u1. Without a pair, the change is ignored.
 */
package app.nft.ui;

import app.channel.utils.AccountPagePair;
import app.wallet.core.utils.result.Result;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTMarketViewModel;

public final /* synthetic */ class MarketAccountObserver implements q.s.g0 {
                public final  /* synthetic */ NFTMarketViewModel viewModel;
                public final q.s.d0 $this_apply;

                public MarketAccountObserver(NFTMarketViewModel NFTMarketViewModel, q.s.d0 d0Var) {
                    this.viewModel = NFTMarketViewModel;
                    this.$this_apply = d0Var;
                }

                @Override // q.s.g0
                public final void a(Object obj) {
                    NFTMarketViewModel NFTMarketViewModel = this.viewModel;
                    q.s.d0 d0Var = this.$this_apply;
                    Account account = (Account) obj;
                    d.b0.c.l.e(NFTMarketViewModel, "this$0");
                    d.b0.c.l.e(d0Var, "$this_apply");
                    AccountPagePair d2 = NFTMarketViewModel.queryParams.d();
                    if (d2 != null) {
                        // The first part may be any Number, and longValue truncates it, so 2.9
                        // would become 2.
                        long longValue = ((Number) d2.first).longValue();
                        SortOrder SortOrder = (SortOrder) d2.second;
                        // Loading is given to d0 before the loader job exists, so the loader can
                        // only deliver after it.
                        d0Var.l(Result.Loading.INSTANCE);
                        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(NFTMarketViewModel), m.a.q0.b, 0, new NFTMarketItemsLoader(NFTMarketViewModel, account, longValue, SortOrder, d0Var, null), 2, null);
                    }
                }
            }

/*
 * Handles pull-to-refresh on the records screen. It first marks the screen's view model as
 * refreshing. Then, when the tab records fragment is initialized and has an NFT id, it starts a
 * RecordsRefreshJob for that id and the account's chain.
 */
package app.nft.ui;

import java.math.BigInteger;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel;

import app.chain.Chain;

public final class ReloadOnRefreshListener implements OnRefreshListener {
    public final NftRecordsFragment fragment;

    public ReloadOnRefreshListener(NftRecordsFragment nftRecordsFragment) {
        this.fragment = nftRecordsFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        NftRecordsFragment fragment = this.fragment;
        NftRecordsFragment.Companion companion = NftRecordsFragment.Companion;
        // The refreshing flag is set first, even when no reload follows below.
        fragment.getViewModel().setRefreshing(true);
        NFTTabRecordsFragment recordsFragment = (NFTTabRecordsFragment) fragment.tabRecordsFragment.getValue();
        // Nothing reloads before the records fragment is initialized, or while its NFT id is null.
        if (recordsFragment.initialized) {
            NFTTabRecordsViewModel model = recordsFragment.getViewModel();
            BigInteger nftId = model.nftId.d();
            if (nftId != null) {
                Account account = model.account.d();
                Chain chain;
                if (account == null) {
                    chain = null;
                } else {
                    chain = account.getChain();
                }
                // A missing account and an account with no chain both mean Chain.DEFAULT, as in
                // AccountBalanceObserver.
                if (chain == null) {
                    chain = Chain.DEFAULT;
                }
                // Reloads the records in the view model scope
                d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), null, 0, new RecordsRefreshJob(model, chain, nftId, null), 3, null);
            }
        }
    }
}

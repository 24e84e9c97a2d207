/*
 * Scroll listener that decides whether the NFT collect list should fetch another page, reading
 * state from the fragment's view model. It checks first against the account-wrapped collections
 * whether the pagination total exceeds what is loaded. It then re-reads the plain collectionsState
 * and takes one of three paths: hand NftLoadMoreCoroutine the current page and loaded list, set
 * refreshingState to true when nothing is left, or fall back to reload(true) when there is no
 * pagination or data.
 */
package app.nft.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;

import java.util.List;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapper;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;
import org.meltanor.walletv3.network.data.Pagination;
import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final GridLayoutManager layoutManager;

    public final NftCollectListFragment fragment;

    public LoadMoreScrollListener(GridLayoutManager layoutManager, NftCollectListFragment fragment) {
        super();
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        d.b0.c.l.e(recyclerView, "recyclerView");
        // Paging is considered only when the adapter count minus k1() is 10 or less; e.g. 40 items
        // with k1() at 31 gives 9 and continues, while k1() at 20 gives 20 and returns.
        boolean canPaging = fragment.getListAdapter().getItemCount() - layoutManager.k1() <= 10;
        if (!canPaging) {
            return;
        }
        NFTCollectListViewModel viewModel = fragment.getViewModel();
        boolean isMoreData = false;
        // isMoreData stays false while isLoading is set, so scrolling during a load never queues a
        // second page.
        if (!viewModel.isLoading) {
            Result2<List<L2NFTMarketWrapperWithAccount>> value = viewModel.collectionsWithAccount.d();
            List<L2NFTMarketWrapperWithAccount> oldData = null;
            if (value != null) {
                List<L2NFTMarketWrapperWithAccount> it = AmountFormatter.dataOrNull(value);
                if (it != null) {
                    oldData = d.x.i.h0(it);
                }
            }
            Pagination currentPaging = viewModel.pagination;
            // All three conditions must hold; e.g. total 50 with 30 loaded sets the flag, while
            // total 30 with 30 loaded does not.
            if (currentPaging != null && oldData != null && currentPaging.getTotal() > oldData.size()) {
                isMoreData = true;
            }
        }
        if (isMoreData) {
            NFTCollectListViewModel viewModel2 = fragment.getViewModel();
            // The second pass reads collectionsState, not the account-wrapped list, to choose the
            // action.
            if (!viewModel2.isLoading) {
                Result2<List<L2NFTMarketWrapper>> value2 = viewModel2.collectionsState.d();
                List<L2NFTMarketWrapper> oldData2 = null;
                if (value2 != null) {
                    List<L2NFTMarketWrapper> it2 = AmountFormatter.dataOrNull(value2);
                    if (it2 != null) {
                        oldData2 = d.x.i.h0(it2);
                    }
                }
                Pagination currentPaging2 = viewModel2.pagination;
                if (currentPaging2 != null && oldData2 != null) {
                    // A total already covered by the loaded list means no request; refreshingState
                    // is given true and the method ends.
                    if (currentPaging2.getTotal() <= oldData2.size()) {
                        viewModel2.refreshingState.l(true);
                        return;
                    }
                    // isLoading is raised before the coroutine is handed to u1, so later scroll
                    // events are held back by the checks above.
                    viewModel2.isLoading = true;
                    d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel2), null, 0, new NftLoadMoreCoroutine(viewModel2, currentPaging2, oldData2, null), 3, null);
                    return;
                }
                // Without pagination or loaded data there is nothing to page from, so
                // refreshingState gets false and the model falls back to reload(true).
                viewModel2.refreshingState.l(false);
                viewModel2.reload(true);
            }
        }
    }
}

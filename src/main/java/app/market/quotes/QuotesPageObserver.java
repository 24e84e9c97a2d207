/*
 * Requests the next page of quotes when triggered, unless isLoading is set, no filter exists or
 * the known total shows no further page; it then sets isLoading and hands the filter, offset
 * start+limit and size limit to d.a.a.a.w0.m.n1.c.u1 inside a FetchQuotesLoadingContinuation.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import org.meltanor.walletv3.network.data.Pagination;
import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel;

public final class QuotesPageObserver implements Observer {

    public final MarketQuotesViewModel viewModel;
    public final MediatorLiveData pagesData;

    public QuotesPageObserver(MarketQuotesViewModel viewModel, MediatorLiveData pagesData) {
        this.viewModel = viewModel;
        this.pagesData = pagesData;
    }

    @Override
    public final void onChanged(Object data) {

        MarketQuotesViewModel viewModel = this.viewModel;
        MediatorLiveData pagesData = this.pagesData;

        if (!viewModel.isLoading) {

            QuotesQuery pagesCondition = viewModel.filterData.getValue();
            if (pagesCondition != null) {

                Pagination pagination = viewModel.pagination;
                // Total -1 skips this check. Otherwise, with total 45 and limit 20: start 20 gives
                // 45 > 40, so offset 40 is fetched; start 40 gives 45 > 60, false, so nothing is.
                if (pagination.getTotal() != -1) {
                    // 是否有下一页
                    boolean hasNext = pagination.getTotal() > pagination.getStart()+pagination.getLimit();

                    if (!hasNext) {
                        return;
                    }
                }

                viewModel.isLoading = true;

                d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, (new FetchQuotesLoadingContinuation(
                    viewModel,
                    pagesData,
                    pagesCondition,pagination.getStart()+pagination.getLimit(),pagination.getLimit())), 3, null);
            }
        }
    }

}

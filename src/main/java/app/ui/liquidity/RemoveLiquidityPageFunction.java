/*
 * Maps a Long id to a price observation for that pair. The observation comes from the view model's
 * PriceRepository, for the chain currently selected in the view model.
 */
package app.ui.liquidity;

import androidx.arch.core.util.Function;

import app.repository.PriceRepository;
import kotlinx.coroutines.CoroutineScope;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

public final class RemoveLiquidityPageFunction implements Function {
    public final RemoveLiquidityViewModel viewModel;

    public RemoveLiquidityPageFunction(RemoveLiquidityViewModel removeLiquidityViewModel) {
        this.viewModel = removeLiquidityViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        RemoveLiquidityViewModel removeLiquidityViewModel = this.viewModel;
        Long id = (Long) obj;
        PriceRepository priceRepository = removeLiquidityViewModel.getTokenRepo();
        long j = removeLiquidityViewModel.getChain().chainId;
        CoroutineScope scope = q.k.b.f.C(removeLiquidityViewModel);
        // The chain id, scope, id and the count 20 are handed to observePairPrice, and its result
        // is returned as is for each id applied.
        return priceRepository.observePairPrice(j, scope, id, 20);
    }
}

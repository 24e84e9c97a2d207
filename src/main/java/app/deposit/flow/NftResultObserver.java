package app.deposit.flow;

import app.channel.utils.result.Result2;
import app.token.GasPriceBundle;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;

/**
 * Forwards a result only while balanceInput holds no GasPriceBundle. Once it has a value,
 * emissions from this source are dropped.
 */
public final class NftResultObserver implements q.s.g0 {
        public final DepositNftViewModel viewModel;

        public final q.s.d0 liveData;

        public NftResultObserver(DepositNftViewModel depositNftViewModel, q.s.d0 mutableLiveData) {
            this.viewModel = depositNftViewModel;
            this.liveData = mutableLiveData;
        }

        @Override
        public final void a(Object obj) {
            DepositNftViewModel depositNftViewModel = this.viewModel;
            q.s.f0 baseMutableLiveData = this.liveData;
            Result2 result2 = (Result2) obj;
            d.b0.c.l.e(depositNftViewModel, "this$0");
            d.b0.c.l.e(baseMutableLiveData, "$this_apply");
            if (((GasPriceBundle) depositNftViewModel.balanceInput.d()) == null) {
                baseMutableLiveData.l(result2);
            }
        }
    }

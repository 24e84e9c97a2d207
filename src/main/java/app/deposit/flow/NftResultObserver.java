/*
 * Forwards each observed Result2 to the mediator live data only while the view model's balance
 * input has no value. Once a GasPriceBundle is set there, incoming results are dropped, so later
 * results no longer replace the current value.
 */
package app.deposit.flow;

import app.channel.utils.result.Result2;
import app.token.GasPriceBundle;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;

public final class NftResultObserver implements androidx.lifecycle.Observer {
        public final DepositNftViewModel viewModel;

        public final androidx.lifecycle.MediatorLiveData liveData;

        public NftResultObserver(DepositNftViewModel depositNftViewModel, androidx.lifecycle.MediatorLiveData mutableLiveData) {
            this.viewModel = depositNftViewModel;
            this.liveData = mutableLiveData;
        }

        @Override
        public final void onChanged(Object obj) {
            DepositNftViewModel depositNftViewModel = this.viewModel;
            androidx.lifecycle.MediatorLiveData baseMutableLiveData = this.liveData;
            Result2 result2 = (Result2) obj;
            d.b0.c.l.e(depositNftViewModel, "this$0");
            d.b0.c.l.e(baseMutableLiveData, "$this_apply");
            // The balance input is read at each emission, not at registration; if it is cleared
            // back to null, later results pass through again.
            if (((GasPriceBundle) depositNftViewModel.get_balanceInput().getValue()) == null) {
                baseMutableLiveData.setValue(result2);
            }
        }
    }

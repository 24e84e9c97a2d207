/*
 * Reacts to each NFT metadata result by deciding what the NFT deposit live data should hold.
 * Without an account it publishes a Failure wrapping MissingAccountError. With usable metadata it
 * passes a FetchGasLimitSuspend to u1 on the IO dispatcher and publishes nothing itself. Otherwise
 * it publishes a Success holding null.
 */
package app.deposit.flow;

import app.channel.utils.result.Result2;
import app.errors.MissingAccountError;
import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

public final class NftMetaObserver implements androidx.lifecycle.Observer {
        public final DepositNftViewModel viewModel;

        public final androidx.lifecycle.MediatorLiveData liveData;

        public NftMetaObserver(DepositNftViewModel depositNftViewModel, androidx.lifecycle.MediatorLiveData mutableLiveData) {
            this.viewModel = depositNftViewModel;
            this.liveData = mutableLiveData;
        }

        @Override
        public final void onChanged(Object obj) {
            Result2<Object> result2;
            DepositNftViewModel depositNftViewModel = this.viewModel;
            androidx.lifecycle.MediatorLiveData mutableLiveData = this.liveData;
            Result2<Object> result22 = (Result2) obj;
            d.b0.c.l.e(depositNftViewModel, "this$0");
            d.b0.c.l.e(mutableLiveData, "$this_apply");
            // The account check runs first, so a missing account produces the Failure even when
            // the metadata result is a Success.
            if (depositNftViewModel.account == null) {
                result2 = new Result2.Failure(new IllegalStateException(new MissingAccountError()));
            } else {
                d.b0.c.l.d(result22, "nftMetaResult");
                NftMetaInfo nftMetaInfo = (NftMetaInfo) AmountFormatter.dataOrNull(result22);
                // When dataOrNull gives null, the live data receives Success(null) rather than a
                // Failure, so this observer reports no metadata error.
                if (nftMetaInfo != null) {
                    d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(depositNftViewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, new FetchGasLimitSuspend(mutableLiveData, depositNftViewModel, nftMetaInfo), 2, null);
                    // The early return leaves the live data unchanged; FetchGasLimitSuspend
                    // receives that live data together with the view model and metadata.
                    return;
                }
                result2 = new Result2.Success<>(null);
            }
            mutableLiveData.setValue(result2);
        }
    }

package app.deposit.flow;

import app.channel.utils.result.Result2;
import app.errors.MissingAccountError;
import app.ui.liquidity.FormatUtils;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

/**
 * Maps the NFT metadata result onto the output live data. A missing account takes precedence and
 * posts a Failure. Missing metadata posts a Success of null.
 */
public final class NftMetaObserver implements q.s.g0 {
        public final DepositNftViewModel viewModel;

        public final q.s.d0 liveData;

        public NftMetaObserver(DepositNftViewModel depositNftViewModel, q.s.d0 mutableLiveData) {
            this.viewModel = depositNftViewModel;
            this.liveData = mutableLiveData;
        }

        @Override
        public final void a(Object obj) {
            Result2<Object> result2;
            DepositNftViewModel depositNftViewModel = this.viewModel;
            q.s.d0 mutableLiveData = this.liveData;
            Result2<Object> result22 = (Result2) obj;
            d.b0.c.l.e(depositNftViewModel, "this$0");
            d.b0.c.l.e(mutableLiveData, "$this_apply");
            if (depositNftViewModel.account == null) {
                result2 = new Result2.Failure(new IllegalStateException(new MissingAccountError()));
            } else {
                d.b0.c.l.d(result22, "nftMetaResult");
                NftMetaInfo nftMetaInfo = (NftMetaInfo) FormatUtils.dataOrNull(result22);
                if (nftMetaInfo != null) {
                    // When metadata is present, LoadNftMetaCoroutine does the posting. The early
                    // return keeps this observer from also posting.
                    d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(depositNftViewModel), m.a.q0.b, 0, new LoadNftMetaCoroutine(mutableLiveData, depositNftViewModel, nftMetaInfo, null), 2, null);
                    return;
                }
                result2 = new Result2.Success<>(null);
            }
            mutableLiveData.l(result2);
        }
    }

/*
 * Reacts to each token-id string and writes a Result2 into the given MediatorLiveData. It writes
 * Failure when the view model has no account, and Success(null) when d.g0.g.S returns null or the
 * contract address is not a valid checksum address. When both the id and the address are usable,
 * it writes Loading and passes NftMetaFallbackLoader, together with the address, id and live data,
 * to u1 on the IO dispatcher.
 */
package app.deposit.flow;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;

import app.channel.utils.AddressValidator;
import app.channel.utils.result.Result2;
import app.errors.MissingAccountError;

public final class TokenIdObserver implements Observer {
    public final DepositNftViewModel viewModel;
    public final MediatorLiveData liveData;

    @Override
    public final void onChanged(Object obj) {
        DepositNftViewModel depositNftViewModel = this.viewModel;
        MediatorLiveData mutableLiveData = this.liveData;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(depositNftViewModel, "this$0");
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        Result2 result2;
        if (depositNftViewModel.account == null) {
            // The missing-account case wraps MissingAccountError in an IllegalStateException
            // inside the Failure.
            result2 = new Result2.Failure(new IllegalStateException(new MissingAccountError()));
        } else {
            Intrinsics.checkNotNullExpressionValue(str, "tokenIdStr");
            BigInteger bigIntegerOrNull = d.g0.g.S(str);
            if (bigIntegerOrNull == null) {
                result2 = new Result2.Success<>(null);
            } else {
                String value = depositNftViewModel.get_contractAddress().getValue();
                // A null contract address returns without writing anything, so the live data keeps
                // whatever value it held before.
                if (value == null) {
                    return;
                }
                if (AddressValidator.isValidChecksumAddress(value)) {
                    // valid address: report loading, then fetch the NFT in the background
                    mutableLiveData.setValue(Result2.Loading.INSTANCE);
                    // The block captures the address and id at this moment; each later token-id
                    // change runs this observer again and hands off a new block.
                    d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(depositNftViewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> NftMetaFallbackLoaderKt.NftMetaFallbackLoader(depositNftViewModel, value, bigIntegerOrNull, mutableLiveData, continuation), 2, null);
                    return;
                }
                // An invalid checksum address gives Success(null), the same as an unparseable id,
                // so the live data alone cannot tell these cases apart.
                result2 = new Result2.Success<>(null);
            }
        }
        mutableLiveData.setValue(result2);
    }

    public TokenIdObserver(DepositNftViewModel depositNftViewModel, MediatorLiveData mutableLiveData) {
        this.viewModel = depositNftViewModel;
        this.liveData = mutableLiveData;
    }
}

/*
 * Turns each contract address entered for an NFT deposit into a Result2 set on the given
 * MediatorLiveData. With no account it sets Failure. An address that fails the checksum test, or a
 * missing token id, gives Success with null data. Only a checksum-valid address with a token id
 * sets Loading and hands the work to NftMetaLoader.
 */
package app.deposit.flow;

import java.math.BigInteger;

import app.channel.utils.AddressValidator;
import app.channel.utils.result.Result2;
import app.errors.MissingAccountError;

import d.b0.c.l;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;


// CS:OFF MagicNumber FOR 21 LINES
public final class ContractAddressObserver implements androidx.lifecycle.Observer {
    public final DepositNftViewModel viewModel;
    public final androidx.lifecycle.MediatorLiveData liveData;

    public ContractAddressObserver(DepositNftViewModel viewModel, androidx.lifecycle.MediatorLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object t) {
        DepositNftViewModel viewModel = this.viewModel;
        androidx.lifecycle.MediatorLiveData liveData = this.liveData;
        String contractAddress = (String) t;
        l.e(viewModel, "this$0");
        l.e(liveData, "$this_apply");

        Result2 result;
        // The account is checked first, so even a well-formed address yields Failure while the
        // view model has no account.
        if (viewModel.account == null) {
            result = new Result2.Failure(new IllegalStateException(new MissingAccountError()));
        } else {
            l.d(contractAddress, "contractAddress");
            if (!AddressValidator.isValidChecksumAddress(contractAddress)) {
                result = new Result2.Success<>(null);
            } else {
                String str = viewModel.get_nftTokenId().getValue();
                // The token id is read from the view model's LiveData; it is null when nothing is
                // stored or when the conversion returns null, and then the result is
                // Success(null).
                BigInteger tokenId = str == null ? null : d.g0.g.S(str);
                if (tokenId != null) {
                    // Loading is set before NftMetaLoader is handed the address, id and liveData,
                    // together with the IO dispatcher from kotlinx.coroutines; the early return
                    // keeps the final setValue below from replacing Loading.
                    liveData.setValue(Result2.Loading.INSTANCE);
                    d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> NftMetaLoaderKt.NftMetaLoader(viewModel, contractAddress, tokenId, liveData, continuation), 2, null);
                    return;
                } else {
                    result = new Result2.Success<>(null);
                }
            }
        }

        liveData.setValue(result);
    }
}

package app.deposit.flow;

import java.math.BigInteger;

import app.channel.utils.AddressValidator;
import app.channel.utils.result.Result2;
import app.errors.MissingAccountError;

import d.b0.c.l;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;

import app.livedata.d0;
import app.livedata.g0;

// CS:OFF MagicNumber FOR 21 LINES
public final class ContractAddressObserver implements g0 {
    /**
     * Starts a metadata lookup only when an account exists, the address passes checksum validation
     * and the token id input parses. Every other path posts its result at once.
     */
    public final DepositNftViewModel viewModel;
    public final d0 liveData;

    public ContractAddressObserver(DepositNftViewModel viewModel, d0 liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public final void a(Object t) {
        DepositNftViewModel viewModel = this.viewModel;
        d0 liveData = this.liveData;
        String contractAddress = (String) t;
        l.e(viewModel, "this$0");
        l.e(liveData, "$this_apply");

        Result2 result;
        if (viewModel.account == null) {
            // A missing account is the only Failure this observer posts itself.
            result = new Result2.Failure(new IllegalStateException(new MissingAccountError()));
        } else {
            l.d(contractAddress, "contractAddress");
            // An invalid address or missing token id gives Success(null), not Failure, so the
            // detail view resets without an error toast.
            if (!AddressValidator.isValidChecksumAddress(contractAddress)) {
                result = new Result2.Success<>(null);
            } else {
                String str = viewModel.contractAddressInput.d();
                // The token id comes from its own text input, and a null input gives no token id.
                BigInteger tokenId = str == null ? null : d.g0.g.S(str);
                if (tokenId != null) {
                    liveData.l(Result2.Loading.INSTANCE);
                    // The loader is handed liveData, so on this path this method itself posts only
                    // Loading.
                    d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0, new NftMetaLoader(viewModel, contractAddress, tokenId, liveData, null), 2, null);
                    return;
                } else {
                    result = new Result2.Success<>(null);
                }
            }
        }

        liveData.l(result);
    }
}

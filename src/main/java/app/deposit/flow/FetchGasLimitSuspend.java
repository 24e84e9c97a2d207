package app.deposit.flow;

import java.math.BigInteger;

import app.channel.utils.Resource;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

/**
 * Estimates the gas limit for depositing the NFT described by nftInfo and reports the result
 * through liveData.
 */
@d.z.j.a.e(
        c = "org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel$_autoGasLimit$1$1$1",
        f = "DepositNftViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FetchGasLimitSuspend extends d.z.j.a.h implements d.b0.b.p_2 {

    public final q.s.d0<Resource<BigInteger>> liveData;
    public final DepositNftViewModel viewModel;
    public final NftMetaInfo nftInfo;

    @Override
    public Object k(Object scope, Object continuation) {
        m.a.g0 coroutineScope = (m.a.g0) scope;
        d.z.d_2 completion = (d.z.d_2) continuation;
        q.s.f0 liveData = this.liveData;
        DepositNftViewModel viewModel = this.viewModel;
        NftMetaInfo nftInfo = this.nftInfo;
        if (completion != null) {
            completion.getContext();
        }
        d.v_2 unit = d.v_2.a;
        r.g.a.k.c4(unit);
        // Loading goes out first so observers see progress while estimateGas runs. If estimateGas
        // throws, Success is never sent.
        liveData.j(Resource.Loading.INSTANCE);
        // viewModel.account must be set. Its chain and address, plus the NFT's contract and token
        // id, feed the estimate.
        BigInteger estimate = viewModel.gasEstimator.estimateGas(viewModel.account.getChain(), nftInfo.getContractAddress(), nftInfo.getTokenId(), viewModel.account.getAddress());
        liveData.j(new Resource.Success<>(estimate));
        return unit;
    }

    @Override
    public final Object q(Object result) {
        r.g.a.k.c4(result);
        liveData.j(Resource.Loading.INSTANCE);
        BigInteger estimate = this.viewModel.gasEstimator.estimateGas(this.viewModel.account.getChain(), this.nftInfo.getContractAddress(), this.nftInfo.getTokenId(), this.viewModel.account.getAddress());
        liveData.j(new Resource.Success<>(estimate));
        return d.v_2.a;
    }

    public FetchGasLimitSuspend(q.s.d0<Resource<BigInteger>> liveData, DepositNftViewModel viewModel, NftMetaInfo nftInfo,
            d.z.d_2<? super FetchGasLimitSuspend> completion) {
        super(2, (d.z.d_2) completion);
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.nftInfo = nftInfo;
    }

    // Each call makes a new instance with the same liveData, view model and NFT; value is ignored.
    @Override
    public final d.z.d_2<d.v_2> g(Object value, d.z.d_2<?> completion) {
        return (d.z.d_2<d.v_2>) (d.z.d_2) new FetchGasLimitSuspend(this.liveData, this.viewModel, this.nftInfo, (d.z.d_2) completion);
    }
}

/*
 * Estimates the gas for depositing one NFT and reports it through a MediatorLiveData. Loading is
 * posted first, then the estimator is called with the account's chain, the NFT contract address,
 * the token id and the account address, and its result is posted as Success.
 */
package app.deposit.flow;

import java.math.BigInteger;

import androidx.lifecycle.MediatorLiveData;
import app.channel.utils.result.Result2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

public final class FetchGasLimitSuspend implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MediatorLiveData<Result2<BigInteger>> liveData;
    public final DepositNftViewModel viewModel;
    public final NftMetaInfo nftInfo;

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // postValue may be called off the main thread, and observers receive the value later on
        // the main thread.
        liveData.postValue(Result2.Loading.INSTANCE);
        // If the estimator throws, the exception leaves invoke and the live data keeps showing
        // Loading, because no Success is posted.
        BigInteger estimate = viewModel.getGasEstimator().estimateDepositNftGas(viewModel.account.getChain(), nftInfo.getContractAddress(), nftInfo.getTokenId(), viewModel.account.getAddress());
        liveData.postValue(new Result2.Success<>(estimate));
        return Unit.INSTANCE;
    }

    public FetchGasLimitSuspend(MediatorLiveData<Result2<BigInteger>> liveData, DepositNftViewModel viewModel, NftMetaInfo nftInfo) {
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.nftInfo = nftInfo;
    }
}

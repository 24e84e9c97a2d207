/*
 * Fetches the gas tracker for the account's chain, or the default chain without an account, and
 * posts a Result2 to _tokenBalanceSource with postValue. A success carries base fee and
 * recommended priority fee, a failure is passed through unchanged, and any other result state
 * becomes a failure.
 */
package app.deposit.flow

import app.chain.Chain
import app.channel.utils.result.Result2
import app.token.GasPriceBundle
import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel

internal suspend fun DepositNftViewModel.NftGasPriceLoader() {
    val data = commonRepo.getGasTracker(account?.chainId ?: Chain.defaultChain.chainId)
    if (data is Result2.Success) {
        _tokenBalanceSource.postValue(Result2.Success(
                GasPriceBundle(
                    data.data.baseFeePerGas, data.data.maxPriorityFeePerGasRecommended
                )
            )
        )
    } else if (data is Result2.Failure) {
        _tokenBalanceSource.postValue(data)
    } else {
        _tokenBalanceSource.postValue(Result2.Failure(IllegalStateException("no loading state support here")))
    }
}

/*
 * Wraps one suspend call that passes the chosen fee token to the NFT transfer view model's
 * feeToken.
 */
package app.transfer.ui

import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel

internal class OnFeeTokenCoroutine(private val model: TransferNftL2ViewModel, private val token: Token) {
    suspend operator fun invoke() {
        model.feeToken(token)
    }
}

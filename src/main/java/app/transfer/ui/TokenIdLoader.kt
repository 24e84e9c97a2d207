/*
 * Looks up the token with the given id on the model's chain. Only when the lookup yields data is
 * it published as the selected token; otherwise the current selection stays as it is.
 */
package app.transfer.ui

import app.ui.liquidity.dataOrNull
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel

class TokenIdLoader(val model: TransferL2ViewModel, val tokenId: Long) {

    suspend fun load() {
        var result = model.tokenRepo.getToken(model.chain.chainId, tokenId.toLong())
        var latestToken: Token? = result.dataOrNull()
        if (latestToken != null) {
            model.selectedToken.setValue(latestToken)
        }
    }
}

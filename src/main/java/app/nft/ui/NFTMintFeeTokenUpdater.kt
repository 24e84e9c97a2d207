/*
 * Stores a chosen token as the current account's fee token. The suspend function copies the
 * account's conf with the new feeTokenId and saves the copied account back through resetAccount.
 * The class wraps that call as a coroutine block.
 */
package app.nft.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.nft.NFTMintViewModel

suspend fun nftMintFeeTokenUpdater(
    viewModel: NFTMintViewModel,
    token: Token
) {
    // With no current account, the function returns without saving anything.
    val currentAccount = viewModel.accountRepo.getCurrentAccount() ?: return
    val updateConf = currentAccount.conf.copy(feeTokenId = token.id)
    val updateAccount = currentAccount.copy(conf = updateConf)
    viewModel.accountRepo.resetAccount(updateAccount)
}

/** The fee token choice's coroutine block, as the Java callback launches it. */
class NFTMintFeeTokenUpdater(private val viewModel: NFTMintViewModel, private val token: Token, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = nftMintFeeTokenUpdater(viewModel, token)
}

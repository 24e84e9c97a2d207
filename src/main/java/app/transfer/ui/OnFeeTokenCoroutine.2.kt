package app.transfer.ui

import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel

class TransferNftL2Fragment_OnFeeTokenCoroutine(
    private val model: TransferNftL2ViewModel,
    private val token: Token
) {
    suspend fun invokeSuspend() {
        // With no current account the fee token change is dropped and nothing is written.
        val v = model.accountRepository.currentAccount() ?: return
        val nextConf = v.conf.copy(token.id)
        val nextAccount = v.copy(conf = nextConf)
        model.accountRepository.updateAccount(nextAccount)
    }
}

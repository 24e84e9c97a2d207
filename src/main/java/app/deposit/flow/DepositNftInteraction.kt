/*
 * Builds confirmation data for an NFT deposit, then on the main thread resets the fragment's
 * dialogs and either toasts the failure or shows a confirm dialog. The dialog lists the NFT's
 * name, contract, token id and miner fee, and NftAuthAction receives the same data when the user
 * confirms.
 */
package app.deposit.flow

import android.view.View
import app.gas.popup.DetailRow
import app.channel.utils.result.Result
import app.gas.popup.ConfirmDialog
import app.ui.liquidity.formatDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

class DepositNftInteraction(
   private val fragment: DepositNftFragment,
   private val request: DepositNftMetaData,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      val viewModel = fragment.getViewModel()
      // This is computed in the caller's coroutine before the UI block is launched.
      val result = viewModel.createConfirmData(request)
      scope.launch(Dispatchers.Main) {
         fragment.resetDialogs()
         when (result) {
            is Result.Failure -> {
               fragment.showToast(result.exception.message ?: "unknown error.")
            }

            is Result.ResultSuccess -> {
               // The mask is shown only on success, ahead of the dialog.
               fragment.vMask.visibility = View.VISIBLE
               val data = result.data
               // The media name is used first. Otherwise the contract name is joined with the
               // token id, e.g. contractName "Apes" and tokenId 7 give "Apes #{7}". Otherwise the
               // contract address and token id are used.
               val name =
                  data.meta.nftMeta.media?.name ?:
                  data.meta.nftMeta.contractName?.let { name -> "$name #{${data.meta.nftMeta.tokenId}}" } ?:
                  "${data.meta.nftMeta.contractAddress} #{${data.meta.nftMeta.tokenId}"
               // The fee takes the form "<gas amount to 6 decimals> <token symbol>($<value to 2
               // decimals>)".
               val fee = "${
                  data.gas.amountDecimal.formatDecimal(6)
               } ${data.gas.token.symbol}($${data.gas.value.formatDecimal(2)})"

               // The rows appear in this order. For the show call that follows,
               // depositPresenter.value must be a ConfirmDialog and rootView must be non-null.
               val details = listOf(
                  DetailRow(fragment.getString(R.string.name_colon), name),
                  DetailRow(fragment.getString(R.string.contract_colon), data.meta.nftMeta.contractAddress),
                  DetailRow(fragment.getString(R.string.token_id_colon), data.meta.nftMeta.tokenId.toString()),
                  DetailRow(fragment.getString(R.string.miner_fee) + ":", fee)
               )
               (fragment.depositPresenter.value as ConfirmDialog).show(fragment.requireActivity(), fragment.rootView!!, fragment.getString(R.string.add_confirm), details, NftAuthAction(fragment, data), fragment.getString(R.string.confirm))
            }
         }
      }
   }

}

/*
 * Lists an NFT for sale as a suspending block. It fetches the chain's contract addresses for the
 * fee, then builds an NFT approve request from the NFT's global id, the token and the price, and
 * submits it through the fragment's wallet. On success the fragment's callback gets the hash and
 * the dialog closes; any other error is logged and shown as a toast.
 */
package app.nft.attribute

import android.widget.Toast
import app.errors.ServerException
import app.log.Logger
import app.transaction.component.TxComponentNFTApprove
import app.ui.liquidity.resultOrThrow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.network.data.ZKSpaceContracts
import java.math.BigInteger

internal class SwapCoroutine(
    private val fragment: ListNFTDialog,
    private val account: Account,
    private val wrapper: L2NFTMarketWrapperWithAccount,
    private val token: Token,
    private val price: BigInteger,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        try {
            val orderId = fragment.service.getContractAddresses(
                account.chain.apiVersion,
                account.chainId
            )
            // A response without success or without data is turned into a ServerException, which
            // the catch below reports like any other failure.
            val contracts = if (orderId.success && orderId.data != null) {
                orderId.data as ZKSpaceContracts
            } else {
                throw ServerException(orderId.error)
            }
            val globalId = wrapper.l2Info.globalId
            val fee = contracts.fee
            val changePriceRequest = TxComponentNFTApprove(account, globalId, fee, token, price, token, BigInteger.ZERO)

            val hash =
                fragment.wallet.approveNFT(changePriceRequest).resultOrThrow()

            fragment.dismissAll()
            fragment.onSuccess.invoke(hash)
            fragment.priceInput.text = ""
            fragment.dismiss()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.warn(e)
            fragment.dismissAll()
            Toast.makeText(
                fragment.requireActivity(),
                e.message ?: "unknown error",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}

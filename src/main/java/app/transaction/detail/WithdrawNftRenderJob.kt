/*
 * Fills the NFT withdrawal detail screen. render checks for a current account and fetches the fee
 * token on its chain. It then adds rows for time, type, L1 receiver, contract, token id, an
 * optional fee and status to the caller's list. After that it attaches every listed view to
 * fragment.container and calls dismissDialogs. RenderNftWithdrawCoroutine builds the job and runs
 * render in one call.
 */
package app.transaction.detail

import android.view.View
import android.widget.Toast
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatTime
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord

class WithdrawNftRenderJob(
    private val fragment: TransNFTDetailFragment,
    private val withdrawRecord: TransRecord.NFTWithdrawRecord,
    private val rows: MutableList<View>
) {
    suspend fun render() {
        val account = fragment.accountRepo.getCurrentAccount()
        // Without a current account, only a toast appears: no rows are built and dismissDialogs is
        // not reached.
        if (account == null) {
            Toast.makeText(
                fragment.requireActivity(),
                "err: no selected account.",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val feeToken =
            fragment.tokenRepo.getToken(account.chainId, withdrawRecord.fee_token).dataOrNull()
        val myAddr = fragment.accountRepo.getCurrentAccount()?.address

        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.create_time),
                formatTime(withdrawRecord.created_at * 1000)
            )
        )
        // The type label is fixed here because the record kind alone decides it; no address
        // comparison is made.
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.type),
                fragment.getString(R.string.withdraw_nft)
            )
        )
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.receiver),
                "L1: ${withdrawRecord.to}"
            )
        )
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.contract),
                withdrawRecord.nft.contract
            )
        )
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.token_id),
                withdrawRecord.nft.token_id
            )
        )
        // A null lookup result drops the fee row. Otherwise fee 2, symbol ABC and fee_value 3
        // render as 2 ABC($3), where the first $ is literal.
        feeToken?.let {
            rows.add(
                fragment.createDetailRow(
                    fragment.getString(R.string.handling_fee),
                    "${withdrawRecord.fee} ${it.symbol}($${withdrawRecord.fee_value})"
                )
            )
        }
        // The converter produces both the status text and its icon resource, and these go into the
        // final row.
        val status = fragment.transViewConverter.create(withdrawRecord, myAddr ?: "")
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.status),
                status.status,
                status.statusIconRes
            )
        )

        rows.forEach { fragment.container.addView(it) }

        fragment.dismissDialogs()
    }
}

/**
 * The withdrawal rows under the name that the detail screen calls.
 */
suspend fun RenderNftWithdrawCoroutine(fragment: TransNftDetailFragment, record: TransRecord.NFTWithdrawRecord, rows: MutableList<View>) =
    WithdrawNftRenderJob(fragment, record, rows).render()

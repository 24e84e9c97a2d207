/*
 * Holds one NFT transaction decoded by kotlinx.serialization and turns it into the app's
 * TransRecord type. The toRecord getter first packs the NFT-specific fields into a NftRecord. It
 * then picks a TransRecord subclass by the exact tx_type string and passes that subclass the
 * shared transaction fields along with the bundle.
 */
package org.meltanor.walletv3.pages.nft

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import org.meltanor.walletv3.app.data.TransRecord

@Serializable
@Keep
data class NFTRecordInDetail(
        val amount: String = "0",
        val amount_a: String = "0",
        val amount_b: String = "0",
        val approved: Boolean = false,
        val approved_token: Long = 0,
        val approved_token_amount: String = "0",
        val approved_token_value: String = "0",
        val block_number: Long = 0,
        val contract: String = "",
        val created_at: Long = 0,
        val creator_fee: String = "0",
        val creator_id: Long = 0,
        val exchange_token: Long = 0,
        val exchange_token_amount: String = "0",
        val exchange_token_value: String = "0",
        val fail_reason: String = "",
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
        val from: String = "",
        val nft_global_id: String = "0",
        val nonce: Long = 0,
        val status: String = "",
        val success: Boolean = false,
        val to: String = "",
        val token: Long = 0,
        val token_a: Long = 0,
        val token_b: Long = 0,
        val token_id: Long = 0,
        val tx_hash: String = "",
        val tx_type: String,
        val uri: String = "",
        val value: String = "0",

) {

    /**
     * The value is recomputed on every read, with no caching, so two reads give two separate but
     * equal object graphs. The result is null when tx_type has no matching branch.
     */
    val toRecord: TransRecord? get() {

        // This is built once, before the type switch, so whichever branch runs shares the same
        // NftRecord instance. token_id is passed as its decimal string, for example 42 becomes
        // "42". Amount and value fields are taken as they arrived, with no parsing.
        val nftRecord = TransRecord.Companion.NftRecord(
            approved_token,
            approved_token_amount,
            approved_token_value,
            created_at,
            creator_fee,
            creator_id,
            exchange_token,
            exchange_token_amount,
            exchange_token_value,
            from,
            nft_global_id,
            "0",
            to,
            tx_type,
            contract,
            token_id.toString(),
            uri
        )

        // Matching is case-sensitive string equality, so "nftmint" or "NFTMint " falls through to
        // null. In every branch, block_number and nonce are narrowed from Long to Int with
        // toInt(), which keeps only the low 32 bits. For example, 4294967297 becomes 1.
        return when (tx_type) {
            "NFTMint"             -> {
                // The mint, withdraw, transfer, approve and exchange branches all pass the same
                // arguments in the same order: fee, fee_token and fee_value come before the NFT
                // bundle.
                TransRecord.NFTMintRecord(
                    0,
                    tx_hash,
                    status,
                    from,
                    to,
                    success,
                    block_number.toInt(),
                    created_at,
                    fail_reason,
                    nonce.toInt(),
                    fee,
                    fee_token,
                    fee_value,
                    nftRecord
                )
            }

            "NFTWithdraw"         -> {
                TransRecord.NFTWithdrawRecord(
                    0,
                    tx_hash,
                    status,
                    from,
                    to,
                    success,
                    block_number.toInt(),
                    created_at,
                    fail_reason,
                    nonce.toInt(),
                    fee,
                    fee_token,
                    fee_value,
                    nftRecord
                )
            }

            "NFTDeposit"          -> {
                // Deposit is the only branch whose constructor takes no fee arguments, so fee,
                // fee_token and fee_value from the input are not carried into deposit records.
                TransRecord.NFTDepositRecord(
                    0,
                    tx_hash,
                    status,
                    from,
                    to,
                    success,
                    block_number.toInt(),
                    created_at,
                    fail_reason,
                    nonce.toInt(),
                    nftRecord
                )
            }

            "NFTTransfer"         -> {
                TransRecord.NFTTransferRecord(
                    0,
                    tx_hash,
                    status,
                    from,
                    to,
                    success,
                    block_number.toInt(),
                    created_at,
                    fail_reason,
                    nonce.toInt(),
                    fee,
                    fee_token,
                    fee_value,
                    nftRecord
                )
            }

            "NFTApprove"          -> {
                TransRecord.NFTApproveRecord(
                    0,
                    tx_hash,
                    status,
                    from,
                    to,
                    success,
                    block_number.toInt(),
                    created_at,
                    fail_reason,
                    nonce.toInt(),
                    fee,
                    fee_token,
                    fee_value,
                    nftRecord
                )
            }

            "NFTExchange"         -> {
                TransRecord.NFTExchangeRecord(
                    0,
                    tx_hash,
                    status,
                    from,
                    to,
                    success,
                    block_number.toInt(),
                    created_at,
                    fail_reason,
                    nonce.toInt(),
                    fee,
                    fee_token,
                    fee_value,
                    nftRecord
                )
            }

            else                            -> {
                // Any other tx_type, including an empty string, gives no record, so callers must
                // expect null here.
                null
            }
        }


    }

}

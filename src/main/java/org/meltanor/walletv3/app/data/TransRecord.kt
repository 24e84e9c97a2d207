package org.meltanor.walletv3.app.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * One layer-2 transaction record as the records endpoints list it. The JSON object's "tx_type"
 * names its kind (TransRecordJsonConfig sets that key); every field has a default, so a record
 * missing some of them still decodes. Amounts and values are decimal strings, times are seconds.
 *
 * A record goes into a Parcel as its JSON text, so every kind travels in a Bundle through the one
 * CREATOR below.
 */
@Serializable
@Keep
sealed class TransRecord : Parcelable {
    /**
     * Shared by every kind. Each kind overrides all of them, so they decode from the same JSON
     * keys.
     */
    abstract val id: Int
    abstract val tx_hash: String
    /**
     * An empty status is what DepositRecord.isCachedRecord reads as "not yet reported", so a
     * server deposit without a status counts as cached.
     */
    abstract val status: String
    abstract val from: String
    abstract val to: String
    /**
     * Defaults to false, so a record missing this key reads as failed.
     */
    abstract val success: Boolean
    /**
     * An Int: a block number past Int.MAX_VALUE fails to decode.
     */
    abstract val block_number: Int
    /**
     * Seconds, not milliseconds: multiply by 1000 before building a millisecond time.
     */
    abstract val created_at: Long
    /**
     * Empty when there is no reason, or when the key is missing.
     */
    abstract val fail_reason: String
    /**
     * The default 0 cannot be told apart from a real first nonce.
     */
    abstract val nonce: Int

    /** An L2 transfer of [amount] of [token]; [value] is its USD worth. */
    @Serializable
    @SerialName("Transfer")
    @Keep
    data class TransferRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val token: TokenInfo = TokenInfo(),
        val amount: String = "0",
        val value: String = "0",
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
    ) : TransRecord()

    /** A swap of amount_a of token a for amount_b of token b. */
    @Serializable
    @SerialName("Swap")
    @Keep
    data class SwapRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val token: PairInfo = PairInfo(),
        val amount: PairAmount = PairAmount(),
        val value: String = "0",
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
    ) : TransRecord()

    /** An L1 to L2 deposit; one built from the local L1 cache has no status yet. */
    @Serializable
    @SerialName("Deposit")
    @Keep
    data class DepositRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val token: TokenInfo = TokenInfo(),
        val amount: String = "0",
    ) : TransRecord() {
        /** A deposit made from the local L1 record cache, before the server reports it. */
        fun isCachedRecord(): Boolean = status.isEmpty()
    }

    /** An eco deposit of [amount] of [token]. */
    @Serializable
    @SerialName("EcoDeposit")
    @Keep
    data class EcoDepositRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val token: TokenInfo = TokenInfo(),
        val amount: String = "0",
    ) : TransRecord()

    /** An L2 to L1 withdrawal. */
    @Serializable
    @SerialName("Withdraw")
    @Keep
    data class WithdrawRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val token: TokenInfo = TokenInfo(),
        val amount: String = "0",
        val value: String = "0",
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
    ) : TransRecord()

    /** A fast withdrawal, paid out on L1 by the operator. */
    @Serializable
    @SerialName("FastWithdraw")
    @Keep
    data class FastWithdrawRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val token: TokenInfo = TokenInfo(),
        val amount: String = "0",
        val value: String = "0",
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
    ) : TransRecord()

    /** The account's L2 public key being set. */
    @Serializable
    @SerialName("ChangePubKey")
    @Keep
    data class ChangePubKeyRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
    ) : TransRecord()

    /** Liquidity added: amount_a and amount_b in, amount of the pair token out. */
    @Serializable
    @SerialName("AddLiquidity")
    @Keep
    data class AddLiquidityRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val token: PairInfo = PairInfo(),
        val amount: PairAmount = PairAmount(),
        val value: String = "0",
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
    ) : TransRecord()

    /** Liquidity removed: amount of the pair token in, amount_a and amount_b out. */
    @Serializable
    @SerialName("RemoveLiquidity")
    @Keep
    data class RemoveLiquidityRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val token: PairInfo = PairInfo(),
        val amount: PairAmount = PairAmount(),
        val value: String = "0",
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
    ) : TransRecord()

    /** An NFT deposited from L1; it carries no L2 fee. */
    @Serializable
    @SerialName("NFTDeposit")
    @Keep
    data class NFTDepositRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val nft: NftRecord = NftRecord(),
    ) : TransRecord()

    /** An NFT sent on L2. */
    @Serializable
    @SerialName("NFTTransfer")
    @Keep
    data class NFTTransferRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
        val nft: NftRecord = NftRecord(),
    ) : TransRecord()

    /** An NFT withdrawn to L1. */
    @Serializable
    @SerialName("NFTWithdraw")
    @Keep
    data class NFTWithdrawRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
        val nft: NftRecord = NftRecord(),
    ) : TransRecord()

    /** An NFT minted on L2. */
    @Serializable
    @SerialName("NFTMint")
    @Keep
    data class NFTMintRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
        val nft: NftRecord = NftRecord(),
    ) : TransRecord()

    /** An NFT listed for sale at the approved token amount. */
    @Serializable
    @SerialName("NFTApprove")
    @Keep
    data class NFTApproveRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
        val nft: NftRecord = NftRecord(),
    ) : TransRecord()

    /** A listed NFT bought for the exchange token amount. */
    @Serializable
    @SerialName("NFTExchange")
    @Keep
    data class NFTExchangeRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
        val fee: String = "0",
        val fee_token: Long = 0,
        val fee_value: String = "0",
        val nft: NftRecord = NftRecord(),
    ) : TransRecord()

    /** A liquidity pair created. */
    @Serializable
    @SerialName("CreatePair")
    @Keep
    data class CreatePairRecord(
        override val id: Int = 0,
        override val tx_hash: String = "",
        override val status: String = "",
        override val from: String = "",
        override val to: String = "",
        override val success: Boolean = false,
        override val block_number: Int = 0,
        override val created_at: Long = 0,
        override val fail_reason: String = "",
        override val nonce: Int = 0,
    ) : TransRecord()

    /**
     * The parcel holds only a string, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Flags are ignored. The whole record goes in as one JSON string, so reading needs exactly one
     * readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // serializer() is the sealed class's polymorphic serializer, so the kind's type key is
        // written and comes back as the same subclass. A subclass serializer would drop that key,
        // and the record could not be read back.
        parcel.writeString(json.encodeToString(serializer(), this))
    }

    /**
     * Companion properties initialize top to bottom when it is first touched. converterFactory and
     * CREATOR both need json, so they must stay below it.
     */
    companion object {
        // The serializer is built on first use: built here, it would load the record kinds while
        // this class is still initializing, and a kind loaded first would meet its own null
        // companion.
        val module = SerializersModule {
            // The lambda runs on each contextual lookup of TransRecord, not while the module is
            // built.
            contextual(TransRecord::class) { TransRecordSerializerFactory() }
        }

        // Declared after module: TransRecordJsonConfig reads it.
        private val json = Json(builderAction = TransRecordJsonConfig)

        /** The Retrofit converter for the records service. */
        @JvmField
        val converterFactory: Converter.Factory = json.asConverterFactory("application/json".toMediaType())

        @JvmField
        val CREATOR: Parcelable.Creator<TransRecord> = object : Parcelable.Creator<TransRecord> {
            // Throws on a null string, that is a parcel this class did not write, and on JSON
            // whose kind is unknown. The result is a new object equal to the one written.
            override fun createFromParcel(parcel: Parcel): TransRecord =
                json.decodeFromString(serializer(), parcel.readString()!!)

            // Empty slots stay null until the parcel fills them.
            override fun newArray(size: Int): Array<TransRecord?> = arrayOfNulls(size)
        }

        /** The token of a single-token record. */
        @Serializable
        @Keep
        data class TokenInfo(val id: Long = 0, val symbol: String = "")

        /** The two tokens of a pair record. */
        @Serializable
        @Keep
        data class PairInfo(
            val id_a: Long = 0,
            val id_b: Long = 0,
            val symbol_a: String = "",
            val symbol_b: String = ""
        )

        /** The amounts of a pair record; [amount] is the pair token's, for liquidity records. */
        @Serializable
        @Keep
        data class PairAmount(
            val amount_a: String = "0",
            val amount_b: String = "0",
            val amount: String = "0"
        )

        /**
         * The NFT of an NFT record, with the listing ([approved_token]) or sale ([exchange_token])
         * price where there is one.
         */
        @Serializable
        @Keep
        data class NftRecord(
            val approved_token: Long = 0,
            val approved_token_amount: String = "0",
            val approved_token_value: String = "0",
            val created_at: Long = 0,
            val creator_fee: String = "0",
            val creator_id: Long = 0,
            val exchange_token: Long = 0,
            val exchange_token_amount: String = "0",
            val exchange_token_value: String = "0",
            val from: String = "",
            val nft_global_id: String = "0",
            val nft_seq_id: String = "0",
            val to: String = "",
            val tx_type: String = "",
            val contract: String = "",
            val token_id: String = "",
            val uri: String = ""
        )
    }
}

/*
 * Holds one NFT record that kotlinx.serialization decodes from JSON and that Android components
 * pass between each other as a Parcelable. The constructor keeps the raw global id, token id and
 * URI strings private. Derived BigInteger ids and a display URI are computed once for each
 * instance, whether it came from JSON or from a Parcel. writeToParcel and ParcelCreatorImpl must
 * write and read the fields in the same order, with the nested collection following a presence
 * flag.
 */
package org.meltanor.walletv3.data.nft

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.liquidity.isIpfsUrl as isGatewayUri
import app.ui.liquidity.isIpfsHash as isSecondaryGatewayUri
import app.ui.liquidity.ipfsToHttp as toGatewayUrl
import app.ui.liquidity.hasIpfsPrefix as toSecondaryGatewayUrl
import app.network.ApiUrl
import org.apache.commons.codec.binary.Base58
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.web3j.utils.Numeric
import java.math.BigInteger

@Serializable
@Keep
data class NftL2Info(
        @SerialName("global_id") private val _globalId: String,
        @SerialName("seq_id") val seqId: UInt,
        val creator: String,
        @SerialName("uri") private val _tokenUri: String,
        @SerialName("contract") val contractAddress: String,
        @SerialName("token_id") private val _tokenId: String,
        val owner: String,
        @SerialName("is_mint") val isMint: Boolean,
        @SerialName("is_l2") val isL2: Boolean,
        @SerialName("is_pre_mint") val isPreMint: Boolean,
        @SerialName("is_approved") val isApproved: Boolean,
        @SerialName("created_at") val createAt: Long,
        @SerialName("creator_name") val creatorName: String,
        @SerialName("creator_avatar") val creatorAvatar: String,
        @SerialName("creator_profile") val creatorProfile: String,
        @SerialName("owner_name") val ownerName: String,
        @SerialName("owner_avatar") val ownerAvatar: String,
        @SerialName("owner_profile") val ownerProfile: String,
        @SerialName("approved_token_id") val approvedTokenId: Long,
        @SerialName("approved_token_amount") val approvedTokenAmount: String,
        @SerialName("approved_token_value") val approvedTokenValue: String,
        val level: Int,
        @SerialName("is_star") val isStar: Boolean,
        val star: Int,
        val collection: NFTCollection?
) : Parcelable {

    /**
     * Excluded from serialization and computed at construction; a non-decimal _globalId throws
     * NumberFormatException, so a bad record fails when it is decoded or unparcelled.
     */
    @Transient
    val globalId = BigInteger(_globalId)

    @Transient
    val tokenId = BigInteger(_tokenId)

    /**
     * Takes the first rule that matches: a hex digest, then the two aliased URI checks, else the
     * raw string; a null result becomes an empty string.
     */
    @Transient
    val processedTokenUri = when {
        _tokenUri.startsWith("0x") -> {
            // Only an exact 32-byte value is rewritten: "0x" followed by 64 hex digits qualifies,
            // while "0xabcd" gives 2 bytes and falls back to the raw _tokenUri.
            Numeric.hexStringToByteArray(_tokenUri)
                    .takeIf { it.size == 32 }
                    ?.let { bytes ->
                        // ipfsv0
                        val cid = byteArrayOf(0x12.toByte(), 0x20.toByte()) + bytes
                        ApiUrl.inUse("https://ipfs.gateway.example/ipfs/${Base58().encodeToString(cid)}")
                    }
                    ?: _tokenUri
        }
        _tokenUri.isGatewayUri() -> {
            _tokenUri.toGatewayUrl()
        }
        _tokenUri.isSecondaryGatewayUri() -> {
            _tokenUri.toSecondaryGatewayUrl()
        }
        else -> _tokenUri
    }.orEmpty()

    /**
     * Every field is written in constructor order, and createFromParcel reads them back in that
     * same order, so adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_globalId)
        // Parcel has no UInt writer, so the value is stored as its decimal string and parsed back
        // with toUInt.
        parcel.writeString(seqId.toString())
        parcel.writeString(creator)
        parcel.writeString(_tokenUri)
        parcel.writeString(contractAddress)
        parcel.writeString(_tokenId)
        parcel.writeString(owner)
        // Booleans travel as 1 or 0 and are read back as "not 0".
        parcel.writeInt(if (isMint) 1 else 0)
        parcel.writeInt(if (isL2) 1 else 0)
        parcel.writeInt(if (isPreMint) 1 else 0)
        parcel.writeInt(if (isApproved) 1 else 0)
        parcel.writeLong(createAt)
        parcel.writeString(creatorName)
        parcel.writeString(creatorAvatar)
        parcel.writeString(creatorProfile)
        parcel.writeString(ownerName)
        parcel.writeString(ownerAvatar)
        parcel.writeString(ownerProfile)
        parcel.writeLong(approvedTokenId)
        parcel.writeString(approvedTokenAmount)
        parcel.writeString(approvedTokenValue)
        parcel.writeInt(level)
        parcel.writeInt(if (isStar) 1 else 0)
        parcel.writeInt(star)

        // A 1 flag comes before the nested collection and a lone 0 marks null, which tells the
        // reader whether to call NFTCollection.CREATOR.
        collection?.let {
            parcel.writeInt(1)
            collection.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<NftL2Info> = ParcelCreatorImpl()
    }

    private class ParcelCreatorImpl : Parcelable.Creator<NftL2Info> {
        override fun createFromParcel(parcel: Parcel): NftL2Info {
            // Reads in writeToParcel order; each !! throws if a string arrives as null, while a
            // null seq string becomes 0u.
            return NftL2Info(
                    parcel.readString()!!,
                    parcel.readString()?.toUInt() ?: 0u,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() != 0) { NFTCollection.CREATOR.createFromParcel(parcel) } else { null },
            )
        }

        /**
         * Returns an all-null array of the requested size for Parcel's typed-array reads.
         */
        override fun newArray(size: Int): Array<NftL2Info?> {
            return arrayOfNulls(size)
        }
    }

}

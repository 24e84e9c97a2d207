/*
 * Holds an NFT's identity (chain id, contract address, token id) plus optional contract name,
 * token URI and media, passed between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order and CREATOR reads them back in exactly that order, so any field change
 * must be made in both places. Media is preceded by an int flag, 0 for null and 1 for present.
 */
package org.meltanor.walletv3.web3.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigInteger

@Keep
data class NftMetaInfo(
    val chainId: Long,
    val contractAddress: String,
    val tokenId: BigInteger,
    val contractName: String?,
    val tokenUri: String?,
    val media: NftMedia?,
    val version: Int = 1,
) : Parcelable {
    /**
     * Maps arguments by position: description fills tokenUri, mediaUrl fills media, and version is
     * fixed at 1.
     */
    constructor(chainId: Long, contract: String, id: BigInteger, name: String?, description: String?, mediaUrl: NftMedia?) :
        this(chainId, contract, id, name, description, mediaUrl, 1)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(chainId)
        out.writeString(contractAddress)
        out.writeSerializable(tokenId)
        out.writeString(contractName)
        out.writeString(tokenUri)
        // Written so the reader knows whether media bytes follow before it reads version.
        if (media == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            media.writeToParcel(out, flags)
        }
        out.writeInt(version)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NftMetaInfo> = object : Parcelable.Creator<NftMetaInfo> {

            override fun createFromParcel(parcel: Parcel): NftMetaInfo {
                return NftMetaInfo(
                    chainId = parcel.readLong(),
                    contractAddress = parcel.readString()!!,
                    tokenId = parcel.readSerializable() as BigInteger,
                    contractName = parcel.readString(),
                    tokenUri = parcel.readString(),
                    media = if (parcel.readInt() == 0) {
                        null
                    } else {
                        NftMedia.CREATOR.createFromParcel(parcel)
                    },
                    version = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NftMetaInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one NFT attribute as a trait type and its value. It is read from JSON by
 * kotlinx.serialization and passed between Android components as a Parcelable that is written and
 * read by hand.
 */
package org.meltanor.walletv3.data.nft

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One NFT property, the ERC-721 metadata `attributes` entry: a trait type and its value.
 */
@Keep
@Serializable
data class NFTAttribute(
    val trait_type: String,
    val value: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trait_type)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NFTAttribute> = object : Parcelable.Creator<NFTAttribute> {
            // Reads the trait type and then the value, the same order writeToParcel writes them.
            // The non-null assertions throw if the parcel holds a null string.
            override fun createFromParcel(parcel: Parcel) = NFTAttribute(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<NFTAttribute?> = arrayOfNulls(size)
        }
    }
}

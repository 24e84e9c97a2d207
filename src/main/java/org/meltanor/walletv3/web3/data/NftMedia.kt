/*
 * Holds an NFT's parsed metadata and travels two ways: as JSON through kotlinx serialization, and
 * between Android components through a hand-written Parcelable. writeToParcel flattens the nested
 * image and animation into an enum-name string and a value string each, then writes the attribute
 * list. CREATOR reads the fields back in exactly that order, so adding or moving a field means
 * changing both methods together.
 */
package org.meltanor.walletv3.web3.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import org.meltanor.walletv3.data.nft.NFTAttribute

/**
 * What an NFT's token URI describes, as parsed from its metadata; stored as JSON in the `media`
 * column of `nft_meta_info`.
 */
@Keep
@Serializable
data class NftMedia(
    val name: String?,
    val description: String?,
    val image: NftImg?,
    val animation: NftAnimation?,
    val attributes: List<NFTAttribute>?
) : Parcelable {

    /**
     * These are getters with no backing field, so kotlinx serialization leaves them out of the
     * JSON.
     */
    val img: NftImg?
        get() = image

    val anim: NftAnimation?
        get() = animation

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        // When image is null, both of its strings are written as null, and reading them back gives
        // a null image again.
        parcel.writeString(image?.type?.name)
        parcel.writeString(image?.value)
        parcel.writeString(animation?.type?.name)
        parcel.writeString(animation?.value)
        // A null list is written so that createTypedArrayList returns null when it is read back.
        parcel.writeTypedList(attributes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NftMedia> = object : Parcelable.Creator<NftMedia> {
            override fun createFromParcel(parcel: Parcel): NftMedia {
                val name = parcel.readString()
                val description = parcel.readString()
                val imgType = parcel.readString()
                val imgValue = parcel.readString()
                val animType = parcel.readString()
                val animValue = parcel.readString()
                val attributes = parcel.createTypedArrayList(NFTAttribute.CREATOR)
                // A present type name with a null value comes back with an empty value. A name
                // that matches no enum constant makes valueOf throw IllegalArgumentException.
                return NftMedia(
                    name,
                    description,
                    imgType?.let { NftImg(NftImgType.valueOf(it), imgValue.orEmpty()) },
                    animType?.let { NftAnimation(NftAnimationType.valueOf(it), animValue.orEmpty()) },
                    attributes
                )
            }

            override fun newArray(size: Int): Array<NftMedia?> = arrayOfNulls(size)
        }
    }
}

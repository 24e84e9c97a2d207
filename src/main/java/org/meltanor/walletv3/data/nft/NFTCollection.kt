/*
 * Holds an NFT collection record that is decoded from JSON and can also be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, with the link list
 * written as a count followed by each link's own parcel form. CollectionCreator reads them back in
 * exactly that order to rebuild the object. In JSON, SerialName maps snake_case keys, and fields
 * with defaults may be missing.
 */
package org.meltanor.walletv3.data.nft

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NFTCollection(
    val id: Long,
    val creator: String,
    val name: String,
    @SerialName("logo_image")
    val logoImage: String?,
    val description: String?,
    val banner: String?,
    val links: List<UserLink>,
    val signature: String = "",
    @SerialName("created_at")
    val createAt: Long = 0,
    val uuid: String? = null,
    val type: Int = 0,          // 1:合集转移 | 0:正常创建的合集
    @SerialName("creator_zns_name")
    val creatorZNSName: String = "",   // 合集 创建者ZNS昵称
    @SerialName("nft_count")
    val nftCount: Int = 0,    // NFT 活动数量
    @SerialName("nft_star")
    val nftStar: Int = 0, // 热度值
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel field for field. Adding or reordering a field on
     * only one side misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(creator)
        parcel.writeString(name)
        parcel.writeString(logoImage)
        parcel.writeString(description)
        parcel.writeString(banner)
        // The count prefix tells the reader how many UserLink entries follow. An empty list writes
        // only 0.
        parcel.writeInt(links.size)
        links.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(signature)
        parcel.writeLong(createAt)
        parcel.writeString(uuid)
        parcel.writeInt(type)
        parcel.writeString(creatorZNSName)
        parcel.writeInt(nftCount)
        parcel.writeInt(nftStar)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NFTCollection> = CollectionCreator()

        class CollectionCreator: Parcelable.Creator<NFTCollection> {
            override fun createFromParcel(parcel: Parcel): NFTCollection {
                val id = parcel.readLong()
                val creator = parcel.readString()
                val name = parcel.readString()
                val logoImage = parcel.readString()
                val description = parcel.readString()
                val banner = parcel.readString()
                // For example, a count of 2 reads two UserLink entries before signature is read.
                val size = parcel.readInt()
                val links = ArrayList<UserLink>(size)
                for (i in 0 until size) {
                    links.add(UserLink.CREATOR.createFromParcel(parcel))
                }
                val signature = parcel.readString()
                val createAt = parcel.readLong()
                val uuid = parcel.readString()
                val type = parcel.readInt()
                val creatorZnsName = parcel.readString()
                val nftCount = parcel.readInt()
                val nftStar = parcel.readInt()
                // The non-null properties were written as non-null strings, so the !! checks pass
                // on a matching parcel. They throw NullPointerException if a string reads back as
                // null.
                return NFTCollection(id, creator!!, name!!, logoImage, description, banner, links,
                    signature!!, createAt, uuid, type, creatorZnsName!!, nftCount, nftStar)
            }

            override fun newArray(size: Int): Array<NFTCollection?> {
                return arrayOfNulls(size)
            }
        }
    }
}

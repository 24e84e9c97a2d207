/*
 * Holds a profile or collection link as a kind and a url. It is serializable as JSON and passed as
 * a hand-written Parcelable.
 */
package org.meltanor.walletv3.data.nft

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** A link on a profile or collection: its kind ("twitter", "discord", "homesite" ...) and url. */
@Serializable
@Keep
data class UserLink(
    val type: String,
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLink> = object : Parcelable.Creator<UserLink> {
            // Reads the type and then the url, matching writeToParcel's order. Changing the order
            // on one side only would swap the two fields.
            override fun createFromParcel(parcel: Parcel) = UserLink(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<UserLink?> = arrayOfNulls(size)
        }
    }
}

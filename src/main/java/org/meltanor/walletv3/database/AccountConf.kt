package org.meltanor.walletv3.database

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * An account's own settings, stored as JSON text in the `conf` column of `accounts`: the L2 fee
 * token and the swap and liquidity slippage (0.005 is 0.5%).
 */
@Serializable
@Keep
data class AccountConf(
    val feeTokenId: Long = 0L,
    val slippage: Double = 0.005
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the long, then the double. createFromParcel must read them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(feeTokenId)
        parcel.writeDouble(slippage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountConf> = object : Parcelable.Creator<AccountConf> {
            // Both values come from the parcel, so the constructor defaults (fee token 0, slippage
            // 0.005) never apply on this path.
            override fun createFromParcel(parcel: Parcel): AccountConf =
                AccountConf(parcel.readLong(), parcel.readDouble())

            override fun newArray(size: Int): Array<AccountConf?> = arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable navigation argument for a layer-2 transfer, made up of an address, a token id and an
 * amount. The anonymous CREATOR reads fields in the order writeToParcel writes them. Two instances
 * are equal when all three fields match.
 */
package app.channel.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

import org.meltanor.walletv3.utils.ZKSpaceNaviParams;

public final class TransferNavArgs extends ZKSpaceNaviParams {
    public static final Parcelable.Creator<TransferNavArgs> CREATOR = new Parcelable.Creator<TransferNavArgs>() {

        @Override
        public TransferNavArgs createFromParcel(Parcel parcel) {
            // Reads address, tokenId and amount in exactly the order writeToParcel writes them;
            // the two must be changed together.
            return new TransferNavArgs(parcel.readString(), parcel.readLong(), (BigDecimal) parcel.readSerializable());
        }

        @Override
        public TransferNavArgs[] newArray(int i) {
            return new TransferNavArgs[i];
        }
    };

    public final String address;

    public final long tokenId;

    public final BigDecimal amount;

    public TransferNavArgs(String address, long tokenId, BigDecimal amount) {
        // The superclass gets null, matching the other navigation parameter classes.
        super(null);
        this.address = address;
        this.tokenId = tokenId;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferNavArgs)) {
            return false;
        }
        TransferNavArgs transferNavArgs = (TransferNavArgs) obj;
        // Objects.equals tolerates null address or amount; because BigDecimal.equals checks scale,
        // amounts 3 and 3.0 are unequal.
        return Objects.equals(this.address, transferNavArgs.address) && this.tokenId == transferNavArgs.tokenId && Objects.equals(this.amount, transferNavArgs.amount);
    }

    public int hashCode() {
        // Builds (address*31 + tokenId)*31 + amount with int wraparound. For example, hashes 0, 2
        // and 9 give 2*31+9 = 71. A null address or amount would throw here.
        return this.amount.hashCode() + ((Long.hashCode(this.tokenId) + (this.address.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZKSpaceNaviParamsTransferL2");
        sb.append('(');
        sb.append("address=");
        sb.append(this.address);
        sb.append(", tokenId=");
        sb.append(this.tokenId);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.address);
        parcel.writeLong(this.tokenId);
        // amount is parcelled with Java serialization and cast back to BigDecimal on reading.
        parcel.writeSerializable(this.amount);
    }
}

/*
 * Parcelable navigation argument holding a destination address, a token id and an amount for a
 * classic withdrawal. CREATOR rebuilds it from a Parcel in the same field order that writeToParcel
 * uses. Value equality covers all three fields.
 */
package app.channel.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

import org.meltanor.walletv3.utils.ZKSpaceNaviParams;

public final class ClassicWithdrawParams extends ZKSpaceNaviParams {
    /**
     * Android looks up this static CREATOR field by name to unparcel the class, so it must stay
     * public and static.
     */
    public static final Parcelable.Creator<ClassicWithdrawParams> CREATOR = new ClassicWithdrawParamsParcelCreator();

    public final String address;

    public final long tokenId;

    public final BigDecimal amount;

    public static final class ClassicWithdrawParamsParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Arguments are read in the order address, tokenId, amount, which must mirror
            // writeToParcel; any reordering would misread the parcel.
            return new ClassicWithdrawParams(parcel.readString(), parcel.readLong(), (BigDecimal) parcel.readSerializable());
        }

        @Override
        public Object[] newArray(int i) {
            return new ClassicWithdrawParams[i];
        }
    }

    public ClassicWithdrawParams(String address, long tokenId, BigDecimal amount) {
        // The superclass receives null here, as with the other parameter classes of this kind.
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
        if (!(obj instanceof ClassicWithdrawParams)) {
            return false;
        }
        ClassicWithdrawParams classicWithdrawParams = (ClassicWithdrawParams) obj;
        // Objects.equals accepts null address or amount, and BigDecimal.equals also compares
        // scale, so an amount of 1.0 is not equal to 1.00.
        return Objects.equals(this.address, classicWithdrawParams.address) && this.tokenId == classicWithdrawParams.tokenId && Objects.equals(this.amount, classicWithdrawParams.amount);
    }

    public int hashCode() {
        // Folds the fields as (address*31 + tokenId)*31 + amount, with int overflow wrapping. For
        // example, with address hash 2, tokenId 5 and amount hash 7, the result is (62+5)*31+7 =
        // 2084. Unlike equals, this needs address and amount to be non-null.
        return this.amount.hashCode() + ((Long.hashCode(this.tokenId) + (this.address.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZKSpaceNaviParamsClassicWithdraw");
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
        // The amount travels through Java serialization and is cast back to BigDecimal in
        // createFromParcel.
        parcel.writeSerializable(this.amount);
    }
}

/*
 * Parcelable navigation argument carrying an address, a token id and an amount for a fast
 * withdrawal. Parcel round trips depend on CREATOR reading the fields in the same order that
 * writeToParcel writes them. Equality and hashing cover all three fields.
 */
package app.channel.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

import org.meltanor.walletv3.utils.ZKSpaceNaviParams;

public final class WithdrawParams extends ZKSpaceNaviParams {
    /**
     * The framework finds the factory through this public static CREATOR field.
     */
    public static final Parcelable.Creator<WithdrawParams> CREATOR = new WithdrawParamsParcelCreator();

    public final String address;

    public final long tokenId;

    public final BigDecimal amount;

    public static final class WithdrawParamsParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Field order on reading is string, long, serializable, the same as in writeToParcel;
            // reordering either side breaks unparcelling.
            return new WithdrawParams(parcel.readString(), parcel.readLong(), (BigDecimal) parcel.readSerializable());
        }

        @Override
        public Object[] newArray(int i) {
            return new WithdrawParams[i];
        }
    }

    public WithdrawParams(String address, long tokenId, BigDecimal amount) {
        // null goes to the superclass, as it does in the sibling parameter classes.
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
        if (!(obj instanceof WithdrawParams)) {
            return false;
        } else {
            WithdrawParams withdrawParams = (WithdrawParams) obj;
            // Objects.equals lets null fields match each other, and BigDecimal equality depends on
            // scale, so 1 and 1.0 are not equal.
            return Objects.equals(this.address, withdrawParams.address) && this.tokenId == withdrawParams.tokenId && Objects.equals(this.amount, withdrawParams.amount);
        }
    }

    public int hashCode() {
        // Result is (address*31 + tokenId)*31 + amount with int overflow wrapping. For example,
        // hashes 3, 1 and 5 give (93+1)*31+5 = 2919. Both address and amount must be non-null.
        return this.amount.hashCode() + ((Long.hashCode(this.tokenId) + (this.address.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZKSpaceNaviParamsFastWithdraw");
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
        // The BigDecimal is stored with Java serialization and restored by casting
        // readSerializable.
        parcel.writeSerializable(this.amount);
    }
}

/*
 * Parcelable navigation argument carrying an address, a token id and a BigDecimal amount for a
 * custom deposit. writeToParcel and CREATOR agree on one field order, so an instance survives a
 * round trip through a Parcel. equals and hashCode treat all three fields as its identity.
 */
package app.channel.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

import org.meltanor.walletv3.utils.ZKSpaceNaviParams;

public final class CustomDepositParams extends ZKSpaceNaviParams {
    /**
     * This must remain a public static field named CREATOR, because that is how the Android
     * framework finds the factory.
     */
    public static final Parcelable.Creator<CustomDepositParams> CREATOR = new CustomDepositParamsParcelCreator();

    public final String address;

    public final long tokenId;

    public final BigDecimal amount;

    public static final class CustomDepositParamsParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // The read order of string, long, then serializable matches writeToParcel exactly; a
            // mismatch would throw or produce garbled values.
            return new CustomDepositParams(parcel.readString(), parcel.readLong(), (BigDecimal) parcel.readSerializable());
        }

        @Override
        public Object[] newArray(int i) {
            return new CustomDepositParams[i];
        }
    }

    public CustomDepositParams(String address, long tokenId, BigDecimal amount) {
        // As in the sibling parameter classes, null is passed to the superclass constructor.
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
        if (!(obj instanceof CustomDepositParams)) {
            return false;
        }
        CustomDepositParams customDepositParams = (CustomDepositParams) obj;
        // Null fields compare as equal through Objects.equals, and BigDecimal equality is
        // scale-sensitive, so 2.5 and 2.50 differ.
        return Objects.equals(this.address, customDepositParams.address) && this.tokenId == customDepositParams.tokenId && Objects.equals(this.amount, customDepositParams.amount);
    }

    public int hashCode() {
        // Computes (address*31 + tokenId)*31 + amount with wrapping int arithmetic. For example,
        // hashes 1, 3 and 4 give (31+3)*31+4 = 1058. address and amount must not be null here.
        return this.amount.hashCode() + ((Long.hashCode(this.tokenId) + (this.address.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZKSpaceNaviParamsCustomDeposit");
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
        // The BigDecimal goes through Java serialization rather than a string form.
        parcel.writeSerializable(this.amount);
    }
}

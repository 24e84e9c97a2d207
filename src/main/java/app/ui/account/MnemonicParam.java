/*
 * Parcelable value that carries a chain id, wallet name, password, mnemonic phrase and private key
 * between account screens through bundles. writeToParcel and ParcelCreator must use the same field
 * order: the long first, then name, password, mnemonics and privateKey. If they differ, the
 * strings come back in the wrong fields. equals, hashCode and toString all cover the same five
 * fields, so two instances with equal fields compare equal and hash alike.
 */
package app.ui.account;

import android.os.Parcel;
import android.os.Parcelable;

public final class MnemonicParam implements Parcelable {
    /**
     * Android finds this public static CREATOR field by name when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<MnemonicParam> CREATOR = new ParcelCreator();
    public final long chainId;
    public final String mnemonics;
    public final String name;
    public final String password;
    public final String privateKey;

    private static final class ParcelCreator implements Creator<MnemonicParam> {
        @Override
        public MnemonicParam createFromParcel(Parcel parcel) {
            d.b0.c.l.e(parcel, "parcel");
            // Values are read back in the order writeToParcel wrote them, and the four strings map
            // to the constructor's name, password, mnemonics and privateKey parameters by
            // position.
            return new MnemonicParam(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public MnemonicParam[] newArray(int i) {
            // Returns an array of nulls of length i for the framework to fill.
            return new MnemonicParam[i];
        }
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    public MnemonicParam(long chainId, String name, String password, String mnemonics, String privateKey) {
        d.b0.c.l.e(name, "name");
        d.b0.c.l.e(password, "password");
        d.b0.c.l.e(mnemonics, "mnemonics");
        d.b0.c.l.e(privateKey, "privateKey");
        this.chainId = chainId;
        this.name = name;
        this.password = password;
        this.mnemonics = mnemonics;
        this.privateKey = privateKey;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check is a shortcut. After it, the chain ids and then each of the four
        // strings must match in turn.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MnemonicParam)) {
            return false;
        }
        MnemonicParam mnemonicParam = (MnemonicParam) obj;
        if (this.chainId != mnemonicParam.chainId) {
            return false;
        }
        if (!d.b0.c.l.a(this.name, mnemonicParam.name)) {
            return false;
        }
        if (!d.b0.c.l.a(this.password, mnemonicParam.password)) {
            return false;
        }
        if (!d.b0.c.l.a(this.mnemonics, mnemonicParam.mnemonics)) {
            return false;
        }
        if (!d.b0.c.l.a(this.privateKey, mnemonicParam.privateKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier fold over the five fields, with int overflow wrapping silently.
        // For example, chainId 1 has Long.hashCode 1, so the first step gives 31 +
        // name.hashCode().
        return (((Long.hashCode(this.chainId) * 31 + this.name.hashCode()) * 31 + this.password.hashCode()) * 31 + this.mnemonics.hashCode()) * 31 + this.privateKey.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AccountSetupComp(chainId=");
        builder.append(this.chainId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", mnemonics=");
        builder.append(this.mnemonics);
        builder.append(", privateKey=");
        builder.append(this.privateKey);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        d.b0.c.l.e(parcel, "out");
        // This order is the wire format. A new field must be added here and in createFromParcel at
        // the same position.
        parcel.writeLong(this.chainId);
        parcel.writeString(this.name);
        parcel.writeString(this.password);
        parcel.writeString(this.mnemonics);
        parcel.writeString(this.privateKey);
    }
}

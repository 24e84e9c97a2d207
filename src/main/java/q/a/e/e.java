/*
 * Parcelable value holding an IntentSender, an Intent and two ints, written and read back field by
 * field.
 */
package q.a.e;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class e implements Parcelable {
    public static final Creator<e> CREATOR = new Creator<e>() {
        @Override
        public e createFromParcel(Parcel parcel) {
            return new e(parcel);
        }

        @Override
        public e[] newArray(int size) {
            return new e[size];
        }
    };
    public final IntentSender f0;
    public final Intent g0;
    public final int h0;
    public final int i0;

    public e(IntentSender intentSender, Intent intent, int firstValue, int secondValue) {
        f0 = intentSender;
        g0 = intent;
        h0 = firstValue;
        i0 = secondValue;
    }

    // Fields must be read in the order writeToParcel writes them: f0, g0, h0, then i0. Reordering
    // one side without the other mixes up the values.
    public e(Parcel parcel) {
        // Each parcelable is read with its own class's loader, and a null written by
        // writeParcelable reads back as null.
        f0 = parcel.readParcelable(IntentSender.class.getClassLoader());
        g0 = parcel.readParcelable(Intent.class.getClassLoader());
        h0 = parcel.readInt();
        i0 = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(f0, flags);
        dest.writeParcelable(g0, flags);
        dest.writeInt(h0);
        dest.writeInt(i0);

    }


}

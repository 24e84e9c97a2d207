/*
 * Parcelable marker used when a destination takes no arguments. Unparcelling always returns the
 * single shared EMPTY instance, and writing stores only a placeholder int.
 */
package app.channel.utils;

import android.os.Parcel;
import android.os.Parcelable;

import org.meltanor.walletv3.utils.ZKSpaceNaviParams;

public final class EmptyNaviParams extends ZKSpaceNaviParams {
    public static final EmptyNaviParams EMPTY = new EmptyNaviParams();
    /**
     * INSTANCE and EMPTY refer to the same object.
     */
    public static final EmptyNaviParams INSTANCE = EMPTY;
    public static final Parcelable.Creator<EmptyNaviParams> CREATOR = new EmptyNaviParamsParcelCreator();

    public static final class EmptyNaviParamsParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Consumes the placeholder int written by writeToParcel so the parcel position stays
            // aligned, then returns the shared instance rather than a new one.
            parcel.readInt();
            return EmptyNaviParams.EMPTY;
        }

        @Override
        public Object[] newArray(int i) {
            return new EmptyNaviParams[i];
        }
    }

    public EmptyNaviParams() {
        super(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value 1 is never interpreted on reading, but something has to be written for
        // createFromParcel to consume.
        parcel.writeInt(1);
    }
}

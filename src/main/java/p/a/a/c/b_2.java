/*
 * Parcelable wrapper that carries a result receiver across processes as a binder. Reading from a
 * parcel yields the local receiver when the binder lives in this process, and a proxy otherwise.
 * When no receiver is held, writing creates a b_3 stub on first use, so calls arriving through
 * that binder end in this object's a(int, Bundle).
 */
package p.a.a.c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class b_2 implements Parcelable {
    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel parcel) {
            return new b_2(parcel);
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
    public a f0;

    public b_2(Parcel parcel) {
        super();
        IBinder binder = parcel.readStrongBinder();
        int stubConstant = a.a_2.a;
        a receiver;
        if (binder == null) {
            receiver = null;
        } else {
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // queryLocalInterface returns non-null only for a binder from this process that
            // attached the descriptor, which the constructor of a_2 does.
            receiver = local != null && local instanceof a ? (a) local : new a.a_2.a_3(binder);
        }
        this.f0 = receiver;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        synchronized(this) {
            // Synchronized so that two threads writing the same object cannot create two different
            // stubs.
            if(this.f0 == null) {
                this.f0 = new b_3();
            }

            parcel.writeStrongBinder(this.f0.asBinder());
        }
    }

    public class b_3 extends a.a_2 {
        // Hands a result received over the binder to the enclosing receiver.
        void a(int param, Bundle data) {
            b_2.this.a(param, data);
        }
    }

    // Does nothing here, so results delivered through b_3 are dropped unless a subclass overrides
    // it.
    public void a(int param, Bundle data) {}
}

/*
 * Declares the binder interface for the IResultReceiver descriptor, with a stub a_2 that decodes
 * incoming calls and a proxy a_3 that wraps a remote binder. The stub registers itself under the
 * descriptor, so a lookup in the same process returns it directly. For transaction 1 it reads a
 * result code and an optional Bundle and passes them to b_2.b_3.a.
 */
package p.a.a.c;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface a extends IInterface {

    public static abstract class a_2 extends Binder implements a {

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int param) throws RemoteException {

            switch(code) {

                case INTERFACE_TRANSACTION:

                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;

                // Only instances of b_2.b_3 can serve this code, because the stub casts itself to
                // that class before dispatching.
                case 1:

                    // enforceInterface rejects a parcel written for another descriptor before any
                    // field is read.
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int resultCode = data.readInt();
                    Bundle resultData;
                    // The int before the bundle is a presence flag: 0 means no bundle was written,
                    // and any other value means one follows.
                    if(data.readInt() != 0) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        resultData = null;
                    }

                    ((b_2.b_3) this).a(resultCode, resultData);
                    return true;

                default:

                    return super.onTransact(code, data, reply, param);

            }

        }

        public static class a_3 implements a {
            public IBinder a;

            public a_3(IBinder remote) {
                this.a = remote;
            }

            @Override
            public IBinder asBinder() {
                return a;
            }
        }

        public static final int a;

        @Override
        public IBinder asBinder() {
            return this;
        }

        static {
            a = 0;
        }

        public a_2() {
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

    }
}

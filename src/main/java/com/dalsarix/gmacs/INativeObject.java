/*
 * Defines a Binder interface that carries a method name and a byte payload across processes,
 * either waiting for the remote side to finish or sending one-way with an optional callback
 * binder. The nested Stub receives transactions and dispatches them to the implementing object,
 * and its private Proxy packs calls into parcels and sends them through a remote IBinder.
 * asInterface chooses between the two, so callers use an INativeObject the same way whether it is
 * local or remote. Both sides must write and read parcel fields in the same order.
 */
package com.dalsarix.gmacs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INativeObject extends IInterface {
    void call(String method, byte[] param) throws RemoteException;
    void callAsync(String method, byte[] param, INativeCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements INativeObject {
        /**
         * The Proxy writes this descriptor as the interface token and Stub checks it with
         * enforceInterface, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.dalsarix.gmacs.INativeObject";
        static final int TRANSACTION_call = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_callAsync = (FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null, and a binder owned by this process returns its own Stub so
         * calls run directly without parcels. Any other binder is wrapped in a Proxy.
         */
        public static INativeObject asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof INativeObject) {
                return (INativeObject) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_call: {
                data.enforceInterface(DESCRIPTOR);
                call(data.readString(), data.createByteArray());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_callAsync: {
                data.enforceInterface(DESCRIPTOR);
                // The reads follow the Proxy's write order: name, then payload, then callback
                // binder. A null callback binder becomes a null callback. No reply is written
                // because the Proxy sends this transaction one-way.
                callAsync(data.readString(), data.createByteArray(), INativeCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements INativeObject {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void call(String method, byte[] param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(method);
                    data.writeByteArray(param);
                    mRemote.transact(TRANSACTION_call, data, reply, 0);
                    // Rethrows here any exception the remote side recorded in the reply; a normal
                    // return was marked there by writeNoException.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void callAsync(String method, byte[] param, INativeCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(method);
                    data.writeByteArray(param);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // FLAG_ONEWAY makes transact return without waiting, so there is no reply
                    // parcel and results can come back only through the callback.
                    mRemote.transact(TRANSACTION_callAsync, data, null, Binder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }

    }
}

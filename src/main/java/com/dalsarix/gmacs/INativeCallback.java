/*
 * Defines a Binder interface with a single one-way method, done(errorCode, data), so an error code
 * and byte payload can be delivered across processes. Stub is the receiving side: asInterface
 * returns the local object when the binder lives in the same process and otherwise wraps it in
 * Proxy. Proxy.done writes the descriptor token, the int and the byte array into a Parcel, and
 * Stub.onTransact reads them back in the same order.
 */
package com.dalsarix.gmacs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INativeCallback extends IInterface
{
    void done(int errorCode, byte[] data) throws RemoteException;

     /* Local-side IPC implementation stub class. */
    static abstract class Stub extends Binder implements INativeCallback
    {
        /**
         * Proxy writes this string as the interface token and enforceInterface checks it, so both
         * ends must use this exact value.
         */
        private static final String DESCRIPTOR = "com.dalsarix.gmacs.INativeCallback";

        /* Construct the stub and attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an INativeCallback interface,
         * generating a proxy if needed.
         */
        public static INativeCallback asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            // Finds the object only when this binder was attached in the same process, which skips
            // the Parcel round trip.
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof INativeCallback) {
                return (INativeCallback) iface;
            }
            return new INativeCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /* TRANSACTION command ids */
        static final int TRANSACTION_done = IBinder.FIRST_CALL_TRANSACTION;

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_done: {
                    // Throws SecurityException if the token written by the caller differs from
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the int and then the byte array, the order Proxy.done writes them.
                    this.done(data.readInt(), data.createByteArray());
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /* Proxy to the service class. */
        private static class Proxy implements INativeCallback
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            public void done(int errorCode, byte[] data) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    _data.writeByteArray(data);
                    // FLAG_ONEWAY with a null reply makes transact return without waiting for the
                    // receiver's done to run.
                    mRemote.transact(Stub.TRANSACTION_done, _data, null,IBinder.FLAG_ONEWAY);
                }
                finally {
                    // In finally, so the Parcel is returned to the pool even when transact throws.
                    _data.recycle();
                }
            }
        }
    }
}

/*
 * Exposes NativeObject through a bound Android service, so other processes can reach the native
 * library over AIDL. Each remote call is forwarded unchanged. Async results go back through the
 * remote INativeCallback.
 */
package com.dalsarix.gmacs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public class NativeObjectService extends Service {
    INativeObject.Stub binder =  new INativeObject.Stub() {
        @Override
        public void call(final String method, final byte[] data) throws RemoteException {
            NativeObject.getInstance().call(method, data);
        }

        @Override
        public void callAsync(final String method, final byte[] data, final INativeCallback callback) throws RemoteException {
            // Wraps the remote callback in a local NativeObject.Callback so that native
            // completions cross the binder.
            NativeObject.getInstance().callAsync(method, data, new NativeObject.Callback() {
                @Override
                public void done(int errorCode, byte[] data) {
                    try {
                        callback.done(errorCode, data);
                    } catch (RemoteException e) {
                        // RemoteException, such as one caused by the client process dying, is
                        // logged and swallowed, so the native side is never disturbed by it.
                        Log.e("NativeObjectService", "callback.done", e);
                    }
                }
            });
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("NativeObjectService", "服务启动...");
    }

    @Override
    public void onDestroy() {
        Log.i("NativeObjectService", "服务销毁...");
        super.onDestroy();
    }
}

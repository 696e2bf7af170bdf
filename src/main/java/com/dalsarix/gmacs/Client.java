/*
 * Wraps a native messaging client behind a Java singleton: most methods encode their arguments as
 * a protobuf message and pass the bytes to NativeObject under a "Client.*" name, either
 * synchronously through call or asynchronously through callAsync. Asynchronous results arrive on a
 * NativeObject.Callback, which does not run the caller's callback directly but posts a task to the
 * shared executor. That task decodes the error code and payload and then invokes the user's
 * callback or listener. Every caller shares one executor, because getInstance always returns the
 * same Client.
 */
package com.dalsarix.gmacs;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsarix.gmacs.proto.ClientPB;
import com.dalsarix.gmacs.proto.ClientPB.GetSDKVersionRes;
import com.dalsarix.gmacs.proto.CommonPB.ConnectionStatus;
import com.dalsarix.gmacs.proto.CommonPB.Empty;
import com.dalsarix.gmacs.proto.CommonPB.Map;
import com.dalsarix.gmacs.proto.CommonPB.NativeError;
import com.dalsarix.gmacs.proto.CommonPB.NetworkStatus;
import com.dalsarix.gmacs.proto.CommonPB.ServerLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Client {

    /**
     * Builds the pool that runs every posted task, with an afterExecute hook that logs any failure
     * the task raised.
     */
    private static ExecutorService buildExecutor() {
        // Three core threads and an unbounded queue: because the queue is never full, extra tasks
        // wait in line rather than start more threads.
        return new ThreadPoolExecutor(3, 10, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
            @Override
            protected void afterExecute(final Runnable runnable, final Throwable runTime) {
                super.afterExecute(runnable, runTime);
                Throwable t = runTime;
                // A Future-wrapped task records its exception inside the future instead of
                // throwing it, so runTime is null and the failure has to be fetched from the
                // future.
                if (t == null && runnable instanceof Future<?>) {
                    try {
                        Future<?> future = (Future<?>) runnable;
                        // The task has already finished when afterExecute runs, so get returns at
                        // once and rethrows any failure it captured.
                        future.get();
                    } catch (CancellationException ce) {
                        t = ce;
                    } catch (ExecutionException ee) {
                        // Unwraps the exception the task itself threw, so the log shows the real
                        // cause rather than the wrapper.
                        t = ee.getCause();
                    } catch (InterruptedException ie) {
                        // ignore/reset
                        Thread.currentThread().interrupt();
                    }
                }
                // Failures are only logged; nothing reaches the code that posted the task.
                if (t != null) {
                    Log.e("GMACS", "Client.mExecutor", t);
                }
            }
        };
    }

    /**
     * Each decoded native result runs here, so user callbacks run on pool threads. Callbacks
     * posted separately may run at the same time and in any order.
     */
    private final ExecutorService mExecutor = buildExecutor();

    /**
     * Used by every async method below to move work off the thread that invoked the native
     * callback.
     */
    public void post(Runnable task) {
        mExecutor.execute(task);
    }

    /**
     * Private so the only instance is the one LazyHolder creates.
     */
    private Client() {
    }

    public static Client getInstance() {
        return LazyHolder.INSTANCE;
    }


    /**
     * The JVM initialises this holder class on the first getInstance call, which creates the
     * single Client lazily and safely across threads.
     */
    private static class LazyHolder {
        private static final Client INSTANCE = new Client();
    }

    /**
     * The mkdirs result is ignored, so an existing directory is not treated as an error.
     */
    public void init(String appDataDir, String appName, String appVersion, String appId) {
        File file = new File(appDataDir);
        // 确保数据目录存在
        file.mkdirs();
        ClientPB.InitParam.Builder param = ClientPB.InitParam.newBuilder();
        // Generated protobuf setters reject null, so all four strings must be non-null.
        param.setAppDataDir(appDataDir).setAppName(appName).setAppVersion(appVersion).setAppId(appId);
        byte[] paramData = param.build().toByteArray();
        NativeObject.getInstance().call("Client.Init", paramData);
    }

    /**
     * Sends an empty message because the native Cleanup takes no fields.
     */
    public void cleanup() {
        Empty.Builder empty = Empty.newBuilder();
        byte[] paramData = empty.build().toByteArray();
        NativeObject.getInstance().call("Client.Cleanup", paramData);
    }

    /**
     * 登陆回调
     */
    public interface LoginCb //
    {
        void done(NativeError error);
    }

    /**
     * 登陆
     * @param callback 登陆回调
     */
    public void loginAsync(String userId, String authToken, int userSource, String deviceId, String imToken, final LoginCb callback) {
        ClientPB.LoginParam.Builder param = ClientPB.LoginParam.newBuilder();
        // All string arguments must be non-null, since protobuf setters throw on null.
        param.setUserId(userId).setDeviceId(deviceId).setImToken(imToken).setAuthToken(authToken).setUserSource(userSource);
        byte[] paramData = param.build().toByteArray();
        // The native side reports completion here; the error is decoded on the executor, not on
        // the thread that invoked done.
        NativeObject.getInstance().callAsync("Client.LoginAsync", paramData, new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The error code and payload together are turned into the NativeError
                        // given to the callback; callback must be non-null, as it is called
                        // unchecked.
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        callback.done(e);
                    }
                });
            }
        });
    }

    /**
     * 合并用户
     */
    public interface MergeUserCb //
    {
        void done(NativeError error);
    }

    /**
     * Same pattern as loginAsync: the result carries only a NativeError.
     */
    public void mergeUserAsync(String userId, int userSource, final MergeUserCb callback) {
        ClientPB.MergeUserParam.Builder param = ClientPB.MergeUserParam.newBuilder();
        param.setUserId(userId).setUserSource(userSource);
        byte[] paramData = param.build().toByteArray();
        NativeObject.getInstance().callAsync("Client.MergeUserAsync", paramData, new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        callback.done(e);
                    }
                });
            }
        });
    }

    /**
     * 重登录
     */
    public void reloginAsync(final LoginCb callback) {
        // Takes no arguments, so an empty message is sent; the login parameters come from the
        // native side.
        Empty.Builder empty = Empty.newBuilder();
        byte[] paramData = empty.build().toByteArray();

        NativeObject.getInstance().callAsync("Client.ReLoginAsync", paramData, new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        callback.done(e);
                    }
                });
            }
        });
    }

    /**
     * Synchronous call; any bytes NativeObject returns are discarded.
     */
    public void setServerLevel(ServerLevel level) {
        ClientPB.SetServerLevelParam.Builder param = ClientPB.SetServerLevelParam.newBuilder();
        param.setServerLevel(level);
        byte[] paramData = param.build().toByteArray();
        NativeObject.getInstance().call("Client.SetServerLevel", paramData);
    }

    public void setNetworkStatus(NetworkStatus status) {
        ClientPB.SetNetWorkStatusParam.Builder param = ClientPB.SetNetWorkStatusParam.newBuilder();
        param.setStatus(status);
        byte[] paramData = param.build().toByteArray();
        NativeObject.getInstance().call("Client.SetNetworkStatus", paramData);
    }

    public void setProxy(ClientPB.ProxyInfo proxy) {
        // The caller's message is serialized as it stands, with no added fields.
        byte[] paramData = proxy.toByteArray();
        NativeObject.getInstance().call("Client.SetProxy", paramData);
    }

    public void clearProxy() {
        // Passes null rather than an empty message, as getSDKVersion does too.
        NativeObject.getInstance().call("Client.ClearProxy", null);
    }

    public int getSDKVersion() {
        byte[] paramData = NativeObject.getInstance().call("Client.GetSDKVersion", null);
        try {
            // Decodes the bytes returned by the synchronous call as a GetSDKVersionRes.
            GetSDKVersionRes res = GetSDKVersionRes.parseFrom(paramData);
            return res.getSdkVersion();
        } catch (InvalidProtocolBufferException e) {
            Log.e("[GMACS][JNI]", e.getMessage());
            // A payload that fails to parse is logged and reported as version 0, which callers
            // cannot tell apart from a real 0.
            return 0;
        }
    }

    /**
     * Synchronous; toId and senderId must be non-null for the protobuf setters.
     */
    public void PushReceivedMsg(String senderId, int senderSource, String toId, int toSource, long msgId) {
        ClientPB.PushReceivedMsgParam.Builder param = ClientPB.PushReceivedMsgParam.newBuilder();
        param.setSenderId(senderId).setSenderSource(senderSource).setToId(toId).setToSource(toSource).setMsgId(msgId);
        byte[] paramData = param.build().toByteArray();
        NativeObject.getInstance().call("Client.PushReceivedMsg", paramData);
    }

    /**
     * 连接状态通知
     */

    public interface ConnectListener {
        void connectStatusChanged(NativeError ne, ConnectionStatus status);
    }

    /**
     * Registration sends an empty message; status changes then arrive on the callback below.
     */
    public void regConnectListener(final ConnectListener listener) {
        Empty.Builder empty = Empty.newBuilder();
        byte[] paramData = empty.build().toByteArray();

        NativeObject.getInstance().callAsync("Client.RegConnectCb", paramData, new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Here error_code is ignored: both the status and the error are read
                            // from the ConnectionChanged payload.
                            ClientPB.ConnectionChanged res = ClientPB.ConnectionChanged.parseFrom(data);
                            ConnectionStatus status = res.getStatus();
                            NativeError ne = res.getNativeError();
                            listener.connectStatusChanged(ne, status);

                        } catch (InvalidProtocolBufferException e) {
                            Log.e("ProtoBuff", e.getMessage());
                        }
                    }
                });

            }
        });
    }

    /**
     * 显示Toast通知
     */
    public interface ToastListener {
        void popToast(String message);
    }

    /**
     * Same registration pattern as regConnectListener, with a PopToast payload.
     */
    public void regToastListener(final ToastListener listener) {
        Empty.Builder empty = Empty.newBuilder();
        byte[] paramData = empty.build().toByteArray();

        NativeObject.getInstance().callAsync("Client.RegToastCb", paramData, new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // error_code is not checked; an unparsable payload is logged and no
                            // toast is raised.
                            ClientPB.PopToast res = ClientPB.PopToast.parseFrom(data);
                            String message = res.getMessage();
                            listener.popToast(message);

                        } catch (InvalidProtocolBufferException e) {
                            Log.e("ProtoBuff", e.getMessage());
                        }
                    }
                });

            }
        });
    }

    /**
     * 显示log view
     */
    public interface LogviewListener {
        void popLogview(String logs);
    }

    /**
     * Same registration pattern, decoding a PopLogview payload whose logs string is passed to the
     * listener.
     */
    public void regLogviewListener(final LogviewListener listener) {
        Empty.Builder empty = Empty.newBuilder();
        byte[] paramData = empty.build().toByteArray();

        NativeObject.getInstance().callAsync("Client.RegLogviewCb", paramData, new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ClientPB.PopLogview res = ClientPB.PopLogview.parseFrom(data);
                            String logs = res.getLogs();
                            listener.popLogview(logs);

                        } catch (InvalidProtocolBufferException e) {
                            Log.e("ProtoBuff", e.getMessage());
                        }
                    }
                });

            }
        });
    }

    public interface UrlSessionCb//
    {
        void done(NativeError error, String data);
    }

    /**
     * Sends a URI, GET/POST flag and query pairs natively; the response text and error are passed
     * to cb.
     */
    public void requestSession(String uri, boolean inGetMethod, HashMap<String, String> queryMap, final UrlSessionCb cb) {
        ClientPB.RequestSessionParam.Builder param = ClientPB.RequestSessionParam.newBuilder();
        List<Map> query_map = new ArrayList<Map>();
        // A null queryMap gives an empty query list rather than an error.
        if (queryMap != null) {
            Log.d("Client", "requestSession query_map size:" + queryMap.size());
            // Each entry becomes one Map message, so {"a":"1","b":"2"} yields two entries in
            // HashMap iteration order, which is unspecified; a null key or value would make the
            // protobuf setter throw.
            Iterator<String> it = queryMap.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                String value = queryMap.get(key);
                Map.Builder map = Map.newBuilder();
                map.setKey(key).setValue(value);
                query_map.add(map.build());
            }
        }
        param.setUri(uri).setInGetMethod(inGetMethod).addAllQueryMap(query_map);
        byte[] paramData = param.build().toByteArray();
        NativeObject.getInstance().callAsync("Client.RequestSession", paramData, new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The same data is used twice: once to build the NativeError and again
                            // as a RequestSessionResult.
                            NativeError e = NativeObject.processNativeError(error_code, data);
                            // If data does not parse as a result, the exception is caught below
                            // and cb is never called, even when an error was decoded.
                            ClientPB.RequestSessionResult res = ClientPB.RequestSessionResult.parseFrom(data);
                            Log.d("Client", "requestSession done:" + e + " data:" + res.getData());
                            // Only this method tolerates a null callback; the request is still
                            // sent and the result just logged.
                            if (cb != null) {
                                cb.done(e, res.getData());
                            }

                        } catch (InvalidProtocolBufferException e) {
                            Log.e("ProtoBuff", e.getMessage());
                        }
                    }
                });
            }
        });
    }
}

/*
 * Checks that the service bound through Robolectric reaches the core in two ways: when the client
 * holds its binder in process, and when every call and callback crosses a Parcel. setUp binds a
 * fresh NativeObjectService before each test. remote() wraps a binder so that asInterface hands
 * back a proxy, and Answer turns a one-shot callback into a future the tests wait on. Each test
 * first inits with a new temporary data folder. It then logs in once with "alice", expecting code
 * 0, and once with an empty user id, expecting ERROR_PARAM.
 */
package com.dalsarix.gmacs;

import static com.dalsarix.gmacs.ClientTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dalsarix.gmacs.proto.ClientPB;
import com.dalsarix.gmacs.proto.CommonPB.NativeError;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class NativeObjectServiceTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so no data folder
     * passed to Client.Init carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private IBinder service;

    @Before
    public void setUp() {
        // Runs before every test, so each test talks to a newly created service through the binder
        // that onBind returns.
        service = Robolectric.setupService(NativeObjectService.class).onBind(new Intent());
    }

    /** A binder as another process sees it: no local interface, every call goes through Parcel. */
    private static IBinder remote(IBinder target) {
        // A plain Binder has no attached local interface, so Stub.asInterface wraps it in a Proxy
        // that writes each argument into a Parcel. onTransact then passes that Parcel on to the
        // target's transact, where the target's Stub reads it back.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return target.transact(code, data, reply, flags);
            }
        };
    }

    /**
     * Completes with the error code boxed as an Integer and the raw reply bytes; a second done
     * call leaves the first result in place, because complete only takes effect once.
     */
    private static class Answer extends INativeCallback.Stub {
        final CompletableFuture<Object[]> done = new CompletableFuture<>();

        @Override
        public void done(int errorCode, byte[] data) {
            done.complete(new Object[]{errorCode, data});
        }
    }

    /**
     * Auth token, device id and IM token are fixed non-empty values, so only the user id differs
     * between the accepted and the refused login.
     */
    private static byte[] login(String userId) {
        return ClientPB.LoginParam.newBuilder().setUserId(userId).setAuthToken("token").setDeviceId("device")
                .setImToken("im").setUserSource(1).build().toByteArray();
    }

    private byte[] init() throws Exception {
        // Each call makes a new empty folder under the rule's root, giving the core a fresh data
        // folder.
        return ClientPB.InitParam.newBuilder().setAppDataDir(folder.newFolder().getPath()).setAppName("test")
                .setAppVersion("1.0").setAppId("test-app").build().toByteArray();
    }

    @Test
    public void inProcessCallsReachTheCore() throws Exception {
        // In process, asInterface finds the Stub's local interface and returns the service binder
        // itself, which assertSame checks, so these calls never go through a Parcel.
        INativeObject core = INativeObject.Stub.asInterface(service);
        assertSame(service, core.asBinder());
        core.call("Client.Init", init());
        Answer answer = new Answer();
        core.callAsync("Client.LoginAsync", login("alice"), answer);
        // The first element is a boxed Integer, so it is compared with 0 as an object.
        assertEquals(0, await(answer.done)[0]);

        Answer refused = new Answer();
        core.callAsync("Client.LoginAsync", login(""), refused);
        Object[] result = await(refused.done);
        assertEquals(NativeCore.ERROR_PARAM, result[0]);
        // On failure the reply bytes parse as a NativeError naming the part that refused, here
        // "Client".
        assertEquals("Client", NativeError.parseFrom((byte[]) result[1]).getErrorCategory());
    }

    @Test
    public void marshalledCallsAndCallbacksReachTheCore() throws Exception {
        // assertFalse proves asInterface gave a proxy rather than the Stub, so every argument
        // below is marshalled.
        INativeObject core = INativeObject.Stub.asInterface(remote(service));
        assertFalse(core instanceof INativeObject.Stub);
        core.call("Client.Init", init());

        Answer answer = new Answer();
        // The callback is wrapped too, so the core's done call travels back to Answer through a
        // Parcel as well.
        INativeCallback remoteAnswer = INativeCallback.Stub.asInterface(remote(answer));
        assertFalse(remoteAnswer instanceof INativeCallback.Stub);
        core.callAsync("Client.LoginAsync", login(""), remoteAnswer);
        Object[] result = await(answer.done);
        assertEquals(NativeCore.ERROR_PARAM, result[0]);
        assertTrue(NativeError.parseFrom((byte[]) result[1]).getErrorMessage().contains("empty"));

        Answer loggedIn = new Answer();
        // After a refused login, a second login with a valid id, also through a marshalled
        // callback, must still answer code 0.
        core.callAsync("Client.LoginAsync", login("alice"), INativeCallback.Stub.asInterface(remote(loggedIn)));
        assertEquals(0, await(loggedIn.done)[0]);
    }
}

/*
 * Exercises the Client singleton against the native core under Robolectric, with each test
 * starting from a new data folder that setUp passes to init. Connection statuses pushed to a
 * listener go into a queue. Async calls are turned into values through CompletableFutures that
 * await bounds at ten seconds. Some tests follow the connection states through login, cleanup,
 * relogin and network changes. Others start a local HttpServer whose handler logs every request
 * into a second queue, to check how requestSession encodes a query, maps failures and uses a
 * proxy. tearDown stops that server, and the other test classes reuse await and initAndLogin.
 */
package com.dalsarix.gmacs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dalsarix.gmacs.proto.ClientPB;
import com.dalsarix.gmacs.proto.CommonPB.ConnectionStatus;
import com.dalsarix.gmacs.proto.CommonPB.NativeError;
import com.dalsarix.gmacs.proto.CommonPB.NetworkStatus;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One shared instance serves every test, so setUp re-runs init on a new folder before each
     * test to give it its own data folder.
     */
    private final Client client = Client.getInstance();
    /**
     * Filled by the connect listener from setUp and read with a timed poll, so a status that never
     * arrives shows up as null after ten seconds instead of blocking forever.
     */
    private final BlockingQueue<ConnectionStatus> statuses = new LinkedBlockingQueue<>();
    private HttpServer server;
    /**
     * Each entry has the form "METHOD URI BODY" as built by the server handler, for example "GET
     * /search?q=a+b " with a trailing space when the body is empty.
     */
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        client.init(folder.newFolder().getPath(), "test", "1.0", "test-app");
        // The listener is registered before any login so that the first CONNECTING status is not
        // lost.
        client.regConnectListener((error, status) -> statuses.add(status));
    }

    @After
    public void tearDown() {
        if (server != null) {
            // stop(0) closes the server without waiting for open exchanges; server stays null in
            // tests that never start one.
            server.stop(0);
        }
    }

    /**
     * The ten-second bound turns a callback that never fires into a TimeoutException that fails
     * the test, instead of a hung run.
     */
    static <T> T await(CompletableFuture<T> future) throws Exception {
        return future.get(10, TimeUnit.SECONDS);
    }

    /** A fresh core on a new data folder, with that user logged in and connected. */
    static void initAndLogin(TemporaryFolder folder, String userId) throws Exception {
        Client.getInstance().init(folder.newFolder().getPath(), "test", "1.0", "test-app");
        CompletableFuture<NativeError> login = new CompletableFuture<>();
        // Only the login callback is awaited and its code must be zero; the connection statuses
        // that follow are not waited for here.
        Client.getInstance().loginAsync(userId, "token", 1, "device", "im-token", login::complete);
        assertEquals(0, await(login).getErrorCode());
    }

    private NativeError login(String userId, String authToken) throws Exception {
        CompletableFuture<NativeError> done = new CompletableFuture<>();
        client.loginAsync(userId, authToken, 1, "device", "im-token", done::complete);
        return await(done);
    }

    /** The pool that runs callbacks may swap two events that the core sent one after another. */
    private void expectStatuses(ConnectionStatus... expected) throws InterruptedException {
        // Comparing sets drops order, so CONNECTING then CONNECTED passes in either order. A
        // duplicate collapses: two CONNECTINGs make a one-element set, and the equals check fails.
        // A poll that times out returns null, which EnumSet.add rejects with a
        // NullPointerException.
        Set<ConnectionStatus> seen = EnumSet.noneOf(ConnectionStatus.class);
        for (int i = 0; i < expected.length; i++) {
            // Exactly expected.length statuses are taken, and any later ones stay queued for the
            // next call.
            seen.add(statuses.poll(10, TimeUnit.SECONDS));
        }
        assertEquals(EnumSet.copyOf(Arrays.asList(expected)), seen);
    }

    @Test
    public void loginConnectsAndAnswersCodeZero() throws Exception {
        assertEquals(0, login("alice", "token").getErrorCode());
        expectStatuses(ConnectionStatus.CONNECTION_STATUS_CONNECTING, ConnectionStatus.CONNECTION_STATUS_CONNECTED);
    }

    @Test
    public void loginWithoutUserOrTokenIsAnError() throws Exception {
        // Both logins run before the loop, one with an empty user id and one with an empty token.
        // Each must give a non-zero code in category "Client" with "empty" in its message.
        for (NativeError error : new NativeError[]{login("", "token"), login("alice", "")}) {
            assertNotEquals(0, error.getErrorCode());
            assertEquals("Client", error.getErrorCategory());
            assertTrue(error.getErrorMessage().contains("empty"));
        }
        // A rejected login must not produce any connection status.
        assertTrue(statuses.isEmpty());
    }

    @Test
    public void reloginNeedsAnEarlierLogin() throws Exception {
        CompletableFuture<NativeError> before = new CompletableFuture<>();
        client.reloginAsync(before::complete);
        // With no earlier login, relogin answers ERROR_STATE.
        assertEquals(NativeCore.ERROR_STATE, await(before).getErrorCode());

        login("alice", "token");
        // The test expects relogin to succeed after cleanup, so what relogin needs must outlive
        // cleanup.
        client.cleanup();
        // Three statuses are consumed: the two from the login, then DISCONNECTED from cleanup.
        expectStatuses(ConnectionStatus.CONNECTION_STATUS_CONNECTING, ConnectionStatus.CONNECTION_STATUS_CONNECTED,
                ConnectionStatus.CONNECTION_STATUS_DISCONNECTED);
        CompletableFuture<NativeError> after = new CompletableFuture<>();
        client.reloginAsync(after::complete);
        assertEquals(0, await(after).getErrorCode());
        expectStatuses(ConnectionStatus.CONNECTION_STATUS_CONNECTING, ConnectionStatus.CONNECTION_STATUS_CONNECTED);
    }

    @Test
    public void mergeUserNeedsALoginAndAnId() throws Exception {
        CompletableFuture<NativeError> loggedOut = new CompletableFuture<>();
        client.mergeUserAsync("bob", 1, loggedOut::complete);
        // While logged out, mergeUser answers ERROR_STATE; once logged in, an empty id gives
        // ERROR_PARAM and a real id succeeds.
        assertEquals(NativeCore.ERROR_STATE, await(loggedOut).getErrorCode());

        login("alice", "token");
        CompletableFuture<NativeError> emptyId = new CompletableFuture<>();
        client.mergeUserAsync("", 1, emptyId::complete);
        assertEquals(NativeCore.ERROR_PARAM, await(emptyId).getErrorCode());
        CompletableFuture<NativeError> merged = new CompletableFuture<>();
        client.mergeUserAsync("bob", 1, merged::complete);
        assertEquals(0, await(merged).getErrorCode());
    }

    @Test
    public void networkLossDisconnectsAndToastsThenReconnects() throws Exception {
        CompletableFuture<String> toast = new CompletableFuture<>();
        // Registered before login so that the toast caused by the network change below is caught.
        client.regToastListener(toast::complete);
        login("alice", "token");
        expectStatuses(ConnectionStatus.CONNECTION_STATUS_CONNECTING, ConnectionStatus.CONNECTION_STATUS_CONNECTED);

        // An unavailable network must give DISCONNECTED and a toast that mentions "unavailable".
        // Making the network available again gives only CONNECTED, with no CONNECTING and no new
        // login.
        client.setNetworkStatus(NetworkStatus.NETWORK_STATUS_UNAVAILABLE);
        expectStatuses(ConnectionStatus.CONNECTION_STATUS_DISCONNECTED);
        assertTrue(await(toast).contains("unavailable"));
        client.setNetworkStatus(NetworkStatus.NETWORK_STATUS_AVAILABLE);
        expectStatuses(ConnectionStatus.CONNECTION_STATUS_CONNECTED);
    }

    @Test
    public void sdkVersionComesFromTheCore() {
        assertEquals(NativeCore.SDK_VERSION, client.getSDKVersion());
    }

    @Test
    public void logviewListenersGetTheCallLog() throws Exception {
        CompletableFuture<String> logs = new CompletableFuture<>();
        client.regLogviewListener(logs::complete);
        login("alice", "token");
        // popLogview is called to have the logged calls delivered to the listener, and that text
        // must name the LoginAsync call made just above.
        NativeCore.popLogview();
        assertTrue(await(logs).contains("Client.LoginAsync"));
    }

    @Test
    public void unknownMethodIsAnErrorNamingIt() throws Exception {
        CompletableFuture<NativeError> done = new CompletableFuture<>();
        // Calls the native object directly with an unknown method name and an empty payload.
        // processNativeError builds a NativeError from the returned code and bytes, and its
        // message must name the method.
        NativeObject.getInstance().callAsync("Client.NoSuchCall", new byte[0],
                (code, data) -> done.complete(NativeObject.processNativeError(code, data)));
        assertTrue(await(done).getErrorMessage().contains("Client.NoSuchCall"));
    }

    private String startServer(int status) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at "/" handles every path, logs the request and answers "reply to "
        // plus the method, with the status given to startServer.
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                // The body is read fully before replying; for a GET it is empty, so the log entry
                // ends in a space.
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            byte[] reply = ("reply to " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            // The length is the exact byte count, and even a 404 reply carries this body.
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The base URL uses the port actually bound, since it was chosen at random.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private CompletableFuture<String[]> request(String uri, boolean get, HashMap<String, String> query) {
        CompletableFuture<String[]> done = new CompletableFuture<>();
        client.requestSession(uri, get, query, (error, data) ->
                done.complete(new String[]{String.valueOf(error.getErrorCode()), error.getErrorMessage(), data}));
        return done;
    }

    @Test
    public void requestSessionSendsTheQueryByGetOrPost() throws Exception {
        String base = startServer(200);
        HashMap<String, String> query = new HashMap<>();
        // The space in "a b" must arrive form-encoded as "a+b", in the query string for GET and in
        // the body for POST.
        query.put("q", "a b");

        String[] get = await(request(base + "/search", true, query));
        assertEquals("0", get[0]);
        assertEquals("reply to GET", get[2]);
        assertEquals("GET /search?q=a+b ", requests.take());

        String[] post = await(request(base + "/form", false, query));
        assertEquals("reply to POST", post[2]);
        assertEquals("POST /form q=a+b", requests.take());
    }

    @Test
    public void requestSessionFailureIsANativeError() throws Exception {
        String base = startServer(404);
        // A null query is accepted, and a 404 reply maps to ERROR_IO with "404" in the message.
        String[] notFound = await(request(base + "/missing", true, null));
        assertEquals(String.valueOf(NativeCore.ERROR_IO), notFound[0]);
        assertTrue(notFound[1].contains("404"));

        server.stop(0);
        // Clearing the field stops tearDown from stopping the server a second time; a request to
        // the closed port must also give ERROR_IO.
        server = null;
        assertEquals(String.valueOf(NativeCore.ERROR_IO), await(request(base + "/gone", true, null))[0]);
    }

    @Test
    public void requestSessionGoesThroughTheProxyUntilCleared() throws Exception {
        String base = startServer(200);
        // The .invalid domain is reserved and never resolves, so getting the server's reply proves
        // the request went through the proxy, whose log line carries the requested path.
        client.setProxy(ClientPB.ProxyInfo.newBuilder().setHost("127.0.0.1").setPort(server.getAddress().getPort()).build());
        assertEquals("reply to GET", await(request("http://gmacs.invalid/via-proxy", true, null))[2]);
        assertTrue(requests.take().contains("/via-proxy"));

        client.clearProxy();
        // After clearProxy the same host is tried directly and fails with ERROR_IO.
        assertEquals(String.valueOf(NativeCore.ERROR_IO), await(request("http://gmacs.invalid/direct", true, null))[0]);
    }
}

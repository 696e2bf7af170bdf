/*
 * Walks through a typical app session with the SDK and prints each result instead of asserting it.
 * The session goes through init on a temporary directory, a connect listener, login, sending a
 * message to bob, reading the talk with bob and then that talk's history. Each async call becomes
 * a blocking get limited to ten seconds, so a stuck callback ends the run with a TimeoutException,
 * while any results that come back pass.
 */
package com.dalsarix.gmacs;

import com.dalsarix.gmacs.proto.CommonPB.Msg;
import com.dalsarix.gmacs.proto.CommonPB.NativeError;
import com.dalsarix.gmacs.proto.CommonPB.Talk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * What an app does with the SDK, printing what comes back. Run it alone: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Client client = Client.getInstance();
        // A new temporary directory on each run gives the core an empty data folder.
        client.init(Files.createTempDirectory("gmacs").toString(), "Example", "1.0", "example-app");
        // Statuses print from the callback thread, so their lines can interleave with the output
        // below.
        client.regConnectListener((error, status) -> System.out.println("connection: " + status));

        CompletableFuture<NativeError> login = new CompletableFuture<>();
        client.loginAsync("alice", "alice-token", 1, "device-1", "im-token", login::complete);
        // Only the login callback is awaited; connection status lines may still appear afterwards.
        NativeError result = login.get(10, TimeUnit.SECONDS);
        System.out.println("login: error_code " + result.getErrorCode());
        System.out.println("SDK version: " + client.getSDKVersion());

        CompletableFuture<Msg> sent = new CompletableFuture<>();
        // A text message of type 1 from alice to bob, both with source 1; the printed result is
        // the Msg handed to the callback.
        Message.getInstance().sendAsync(Msg.newBuilder().setSenderId("alice").setSenderSource(1).setToId("bob")
                .setToSource(1).setMsgType(1).setContent("Hello, Bob").build(), (error, msg) -> sent.complete(msg));
        System.out.println("sent: " + sent.get(10, TimeUnit.SECONDS));
        CompletableFuture<Talk> talk = new CompletableFuture<>();
        RecentTalk.getInstance().getTalkByIdAsync("bob", 1, (error, t) -> talk.complete(t));
        System.out.println("talk: " + talk.get(10, TimeUnit.SECONDS));
        CompletableFuture<List<Msg>> history = new CompletableFuture<>();
        // Begin id 0 with count 20 asks for up to 20 messages starting from the newest, as
        // MessageTest checks.
        Message.getInstance().getHistoryAsync("bob", 1, 0, 20, (error, msgs) -> history.complete(msgs));
        System.out.println("history: " + history.get(10, TimeUnit.SECONDS));
    }
}

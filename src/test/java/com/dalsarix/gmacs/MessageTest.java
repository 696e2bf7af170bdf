/*
 * Checks Message storage and sending, with alice logged in on a fresh folder for each test. text()
 * builds a Msg with both sources 1. send() goes through sendAsync, while receive() stores an
 * incoming message from bob to alice through saveAsync. history() reads the talk with bob, and
 * action() turns any ActionCb call into an error code. Tests cover history order and paging,
 * failed sends, local ids, deletion, read and play status updates, unread counts and the receive
 * listener.
 */
package com.dalsarix.gmacs;

import static com.dalsarix.gmacs.ClientTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalsarix.gmacs.proto.CommonPB.Msg;
import com.dalsarix.gmacs.proto.CommonPB.NativeError;
import com.dalsarix.gmacs.proto.CommonPB.NetworkStatus;
import com.dalsarix.gmacs.proto.CommonPB.PlayStatus;
import com.dalsarix.gmacs.proto.CommonPB.ReadStatus;
import com.dalsarix.gmacs.proto.CommonPB.SendStatus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Message message = Message.getInstance();

    @Before
    public void setUp() throws Exception {
        ClientTest.initAndLogin(folder, "alice");
    }

    static Msg text(String from, String to, int type, String content) {
        return Msg.newBuilder().setSenderId(from).setSenderSource(1).setToId(to).setToSource(1)
                .setMsgType(type).setContent(content).build();
    }

    /**
     * Returns the Msg passed to the callback, which is null when the send fails, as the
     * disconnected test shows.
     */
    static Msg send(Msg msg) throws Exception {
        CompletableFuture<Msg> done = new CompletableFuture<>();
        Message.getInstance().sendAsync(msg, (e, m) -> done.complete(m));
        return await(done);
    }

    /** Keeps a message that bob sent to alice, still unread. */
    static Msg receive(int type, String content) throws Exception {
        CompletableFuture<Msg> done = new CompletableFuture<>();
        Message.getInstance().saveAsync(text("bob", "alice", type, content), (e, m) -> done.complete(m));
        return await(done);
    }

    private List<Msg> history(long beginMsgId, int count) throws Exception {
        CompletableFuture<List<Msg>> done = new CompletableFuture<>();
        // Begin id 0 starts from the newest message. Any other id returns up to count messages
        // older than that one, newest first.
        message.getHistoryAsync("bob", 1, beginMsgId, count, (e, msgs) -> done.complete(msgs));
        return await(done);
    }

    private static int action(java.util.function.Consumer<Message.ActionCb> call) throws Exception {
        CompletableFuture<NativeError> done = new CompletableFuture<>();
        // done::complete serves as the ActionCb, so any call taking one can be passed as a lambda.
        call.accept(done::complete);
        return await(done).getErrorCode();
    }

    private int unreadFromBob() throws Exception {
        CompletableFuture<Integer> done = new CompletableFuture<>();
        message.getUnreadCountByTalkIdAsync("bob", 1, (e, count) -> done.complete(count));
        return await(done);
    }

    @Test
    public void sendThenHistoryNewestFirst() throws Exception {
        Msg first = send(text("alice", "bob", 1, "one"));
        Msg second = send(text("alice", "bob", 1, "two"));
        send(text("alice", "bob", 1, "three"));
        assertEquals(SendStatus.SEND_STATUS_SUCCESS, first.getSendStatus());
        // A sent message gets a positive local id and a send time, and msg ids grow with each
        // send.
        assertTrue(first.getLocalId() > 0 && second.getMsgId() > first.getMsgId() && first.getSendTime() > 0);

        List<Msg> newest = history(0, 2);
        // The newest two come first, "three" then "two".
        assertEquals(Arrays.asList("three", "two"), Arrays.asList(newest.get(0).getContent(), newest.get(1).getContent()));
        // Paging from second's id leaves out second itself, which leaves only "one".
        List<Msg> older = history(second.getMsgId(), 10);
        assertEquals(1, older.size());
        assertEquals("one", older.get(0).getContent());
    }

    @Test
    public void sendWhileDisconnectedFailsAndCanBeDeleted() throws Exception {
        // With the network unavailable, the send answers ERROR_STATE and a null message, yet the
        // message is stored with status FAILED until deleteSendFailMsg removes it.
        Client.getInstance().setNetworkStatus(NetworkStatus.NETWORK_STATUS_UNAVAILABLE);
        CompletableFuture<NativeError> done = new CompletableFuture<>();
        CompletableFuture<Msg> sent = new CompletableFuture<>();
        message.sendAsync(text("alice", "bob", 1, "lost"), (e, m) -> {
            sent.complete(m);
            done.complete(e);
        });
        assertEquals(NativeCore.ERROR_STATE, await(done).getErrorCode());
        assertNull(await(sent));

        Msg failed = history(0, 10).get(0);
        assertEquals(SendStatus.SEND_STATUS_FAILED, failed.getSendStatus());
        message.deleteSendFailMsg(failed);
        assertTrue(history(0, 10).isEmpty());
    }

    @Test
    public void saveAndFakeMessagesGetLocalIds() throws Exception {
        Msg saved = receive(1, "saved");
        CompletableFuture<Msg> fake = new CompletableFuture<>();
        message.saveFakeMsgAsync(text("alice", "bob", 1, "fake"), (e, m) -> fake.complete(m));
        // Local ids count from 1 in each fresh folder: the saved message gets 1, the message from
        // saveFakeMsgAsync gets 2, and both appear in history.
        assertEquals(1, saved.getLocalId());
        assertEquals(2, await(fake).getLocalId());
        assertEquals(2, history(0, 10).size());
    }

    @Test
    public void fakeMessageWhileLoggedOutIsAnErrorWithNoMessage() throws Exception {
        // After cleanup, saveFakeMsg answers ERROR_STATE and hands back no message.
        Client.getInstance().cleanup();
        CompletableFuture<Object[]> done = new CompletableFuture<>();
        message.saveFakeMsgAsync(text("alice", "bob", 1, "fake"), (e, m) -> done.complete(new Object[]{e, m}));
        Object[] result = await(done);
        assertEquals(NativeCore.ERROR_STATE, ((NativeError) result[0]).getErrorCode());
        assertNull(result[1]);
    }

    @Test
    public void deleteByMsgId() throws Exception {
        Msg gone = send(text("alice", "bob", 1, "gone"));
        send(text("alice", "bob", 1, "kept"));
        // Deletion goes by server msg id, given as an array; the other message stays.
        assertEquals(0, action(cb -> message.deleteByMsgIdAsync(new long[]{gone.getMsgId()}, cb)));
        List<Msg> left = history(0, 10);
        assertEquals(1, left.size());
        assertEquals("kept", left.get(0).getContent());
    }

    @Test
    public void readAndPlayStatuses() throws Exception {
        // Pushes a message from bob to alice with msg id 77, which counts as one unread message.
        Client.getInstance().PushReceivedMsg("bob", 1, "alice", 1, 77);
        assertEquals(1, unreadFromBob());
        // Marking msg 77 read brings the count to 0, and marking the whole talk unread brings it
        // back to 1.
        action(cb -> message.updateReadStatusByMsgIdAsync(77, ReadStatus.READ_STATUS_READ, cb));
        assertEquals(0, unreadFromBob());
        action(cb -> message.updateReadStatusByTalkIdAsync("bob", 1, ReadStatus.READ_STATUS_UNREAD, cb));
        assertEquals(1, unreadFromBob());

        // Play status is set by msg id, then by talk, then in a batch of ids; history(0, 1) reads
        // back the single message.
        action(cb -> message.updatePlayStatusByMsgIdAsync(77, PlayStatus.PLAY_STATUS_PLAYED, cb));
        assertEquals(PlayStatus.PLAY_STATUS_PLAYED, history(0, 1).get(0).getPlayStatus());
        action(cb -> message.updatePlayStatusByTalkIdAsync("bob", 1, PlayStatus.PLAY_STATUS_UNPLAYED, cb));
        assertEquals(PlayStatus.PLAY_STATUS_UNPLAYED, history(0, 1).get(0).getPlayStatus());
        action(cb -> message.updatePlayStatusBatchByMsgIdAsync(Collections.singletonList(77L), PlayStatus.PLAY_STATUS_PLAYED, cb));
        assertEquals(PlayStatus.PLAY_STATUS_PLAYED, history(0, 1).get(0).getPlayStatus());
    }

    @Test
    public void unreadCountsOnlyReceivedMessagesOfThoseTypes() throws Exception {
        // Two messages received (types 2 and 3) and one sent (type 2). Counting types 2 and 4
        // gives 1: only the received type 2 counts, since alice's own message and type 3 are left
        // out. The unread count for the talk covers both received messages, so it is 2.
        receive(2, "image");
        receive(3, "voice");
        send(text("alice", "bob", 2, "mine"));
        CompletableFuture<Integer> done = new CompletableFuture<>();
        message.getUnreadCountByMsgTypeAsync(Arrays.asList(2, 4), (e, count) -> done.complete(count));
        assertEquals(1, (int) await(done));
        assertEquals(2, unreadFromBob());
    }

    @Test
    public void pushedMessageReachesTheReceiveListener() throws Exception {
        CompletableFuture<Msg> received = new CompletableFuture<>();
        // The listener must get the pushed message with id 42, sender bob and status unread.
        message.regRecvMsgListener(received::complete);
        Client.getInstance().PushReceivedMsg("bob", 1, "alice", 1, 42);
        Msg msg = await(received);
        assertEquals(42, msg.getMsgId());
        assertEquals("bob", msg.getSenderId());
        assertEquals(ReadStatus.READ_STATUS_UNREAD, msg.getReadStatus());
    }

    @Test
    public void ackMarksTheMessageRead() throws Exception {
        Msg msg = receive(1, "hello");
        // ackMsgShow takes a local id and has no callback; the test relies on the ack being
        // applied before the unread query that follows.
        message.ackMsgShow(msg.getLocalId());
        assertEquals(0, unreadFromBob());
    }

    @Test
    public void updateSendStatusOfAKeptMessageOnly() throws Exception {
        Msg msg = receive(1, "hello");
        // updateSendStatus works on a stored message. For local id 99, which no message has in
        // this fresh folder, it answers ERROR_STATE.
        assertEquals(0, action(cb -> message.updateSendStatusAsync(msg, SendStatus.SEND_STATUS_FAILED, cb)));
        assertEquals(SendStatus.SEND_STATUS_FAILED, history(0, 1).get(0).getSendStatus());
        Msg unknown = msg.toBuilder().setLocalId(99).build();
        assertEquals(NativeCore.ERROR_STATE, action(cb -> message.updateSendStatusAsync(unknown, SendStatus.SEND_STATUS_SUCCESS, cb)));
    }
}

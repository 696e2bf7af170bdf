/*
 * Exercises RecentTalk against a logged-in session that alice builds in setUp. The assertions
 * expect setUp to leave a talk with bob of message type 1 holding two unread messages, the newer
 * one being "again from bob". They also expect a newer talk with carol of type 2. Helpers turn
 * each asynchronous callback into a CompletableFuture that await blocks on. The tests cover lookup
 * by id, listing by type with and without a count limit, deletion, and the change listener.
 */
package com.dalsarix.gmacs;

import static com.dalsarix.gmacs.ClientTest.await;
import static com.dalsarix.gmacs.MessageTest.receive;
import static com.dalsarix.gmacs.MessageTest.send;
import static com.dalsarix.gmacs.MessageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsarix.gmacs.proto.CommonPB.NativeError;
import com.dalsarix.gmacs.proto.CommonPB.Talk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RecentTalkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final RecentTalk recentTalk = RecentTalk.getInstance();
    /**
     * Covers both message types that setUp's messages use, 1 for bob's talk and 2 for carol's, so
     * queries with this list see every talk.
     */
    private final List<Integer> allTypes = Arrays.asList(1, 2);

    @Before
    public void setUp() throws Exception {
        ClientTest.initAndLogin(folder, "alice");
        receive(1, "from bob");
        receive(1, "again from bob");
        send(text("alice", "carol", 2, "to carol"));
    }

    private CompletableFuture<Object[]> talkById(String otherId) {
        CompletableFuture<Object[]> done = new CompletableFuture<>();
        // Both callback arguments go into the array, error first, so a test can check the failure
        // and the missing talk together.
        recentTalk.getTalkByIdAsync(otherId, 1, (e, talk) -> done.complete(new Object[]{e, talk}));
        return done;
    }

    private List<Talk> byType(List<Integer> types) throws Exception {
        CompletableFuture<List<Talk>> done = new CompletableFuture<>();
        // The error argument is dropped; only the talk list reaches the caller.
        recentTalk.getTalkByMsgTypeAsync(types, (e, talks) -> done.complete(talks));
        return await(done);
    }

    @Test
    public void talkByIdHasTheNewestMessageAndUnreadCount() throws Exception {
        Talk bob = (Talk) await(talkById("bob"))[1];
        assertEquals("again from bob", bob.getLastMsg().getContent());
        assertEquals(1, bob.getMsgType());
        // Both messages bob sent count as unread, since setUp never marks them read.
        assertEquals(2, bob.getUnreadCount());
    }

    @Test
    public void noSuchTalkIsAnError() throws Exception {
        Object[] result = await(talkById("dave"));
        // For an unknown party the first element is a NativeError with code ERROR_STATE, and no
        // talk is given.
        assertEquals(NativeCore.ERROR_STATE, ((NativeError) result[0]).getErrorCode());
        assertEquals(null, result[1]);
    }

    @Test
    public void talksByTypeNewestFirstAndCounted() throws Exception {
        List<Talk> talks = byType(allTypes);
        // Carol comes first because her message was the last one setUp added; filtering to type 1
        // leaves only bob's talk.
        assertEquals(Arrays.asList("carol", "bob"), Arrays.asList(talks.get(0).getOtherId(), talks.get(1).getOtherId()));
        assertEquals("bob", byType(Arrays.asList(1)).get(0).getOtherId());

        CompletableFuture<List<Talk>> counted = new CompletableFuture<>();
        // A maximum count of 1 keeps only the newest matching talk, carol's.
        recentTalk.getTalkByMsgTypeAndCountAsync(allTypes, 1, (e, list) -> counted.complete(list));
        assertEquals("carol", await(counted).get(0).getOtherId());
        CompletableFuture<List<Talk>> synced = new CompletableFuture<>();
        recentTalk.syncTalkListByMsgTypeAsync(allTypes, (e, list) -> synced.complete(list));
        // Nothing changed between the two queries, so syncing with the same types must give a list
        // equal by value to the first result.
        assertEquals(talks, await(synced));
    }

    @Test
    public void deleteTalksByIdAndByType() throws Exception {
        CompletableFuture<NativeError> byId = new CompletableFuture<>();
        recentTalk.deleteTalkByIdAsync("bob", 1, byId::complete);
        assertEquals(0, await(byId).getErrorCode());
        // Deleting bob's talk leaves only carol's.
        assertEquals(1, byType(allTypes).size());

        CompletableFuture<NativeError> byType = new CompletableFuture<>();
        recentTalk.deleteTalkByMsgTypeAsync(Arrays.asList(2), byType::complete);
        await(byType);
        // Deleting type 2 removes carol's talk, so no talk of either type remains.
        assertTrue(byType(allTypes).isEmpty());
    }

    @Test
    public void changeListenerFiresWhenMessagesChange() throws Exception {
        Semaphore changes = new Semaphore(0);
        // Each change notification releases one permit; tryAcquire below waits up to ten seconds
        // for at least one after alice's reply to bob.
        recentTalk.regTalkChangeListener(changes::release);
        send(text("alice", "bob", 1, "reply"));
        assertTrue(changes.tryAcquire(10, TimeUnit.SECONDS));
    }
}

/*
 * Checks Contacts calls against a core where alice has logged in, with ClientTest.initAndLogin
 * giving each test a fresh data folder. Action and the ADD, DEL, STAR and UNSTAR constants wrap
 * the callback-style calls so that code() can run one and return only its error code. list,
 * userInfo, publicAccounts, isBlacked and online likewise wait through await and return a single
 * value. Tests cover the rules for adding, deleting and starring contacts, followed accounts per
 * source, the black list, remarks, user info, online state, menus seeded in the core, reports and
 * the change listener.
 */
package com.dalsarix.gmacs;

import static com.dalsarix.gmacs.ClientTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalsarix.gmacs.proto.CommonPB.ContactInfo;
import com.dalsarix.gmacs.proto.CommonPB.NativeError;
import com.dalsarix.gmacs.proto.CommonPB.NetworkStatus;
import com.dalsarix.gmacs.proto.CommonPB.UserInfo;
import com.dalsarix.gmacs.proto.ContactsPB.UserOnlineInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The shared Contacts instance; its state comes from the data folder that setUp logs in on.
     */
    private final Contacts contacts = Contacts.getInstance();

    @Before
    public void setUp() throws Exception {
        ClientTest.initAndLogin(folder, "alice");
    }

    /**
     * Matches every contact call shaped as (id, source, callback); run must complete done with
     * that call's error.
     */
    private interface Action {
        void run(String id, int source, CompletableFuture<NativeError> done);
    }

    private static int code(Action action, String id, int source) throws Exception {
        CompletableFuture<NativeError> done = new CompletableFuture<>();
        action.run(id, source, done);
        // Only the error code is returned, so 0 means success; a callback that never fires fails
        // after ten seconds.
        return await(done).getErrorCode();
    }

    private List<ContactInfo> list() throws Exception {
        CompletableFuture<List<ContactInfo>> done = new CompletableFuture<>();
        // The error is ignored, and only the list is handed back.
        contacts.getContactsAsync((e, list) -> done.complete(list));
        return await(done);
    }

    private ContactInfo userInfo(String id) throws Exception {
        CompletableFuture<ContactInfo> done = new CompletableFuture<>();
        contacts.getUserInfoAsync(id, 1, (e, info, userId, source) -> done.complete(info));
        return await(done);
    }

    /**
     * Each wrapper drops the returned info and source and passes only the error to the future.
     */
    private static final Action ADD = (id, s, f) -> Contacts.getInstance().addContactAsync(id, s, (e, i, src) -> f.complete(e));
    private static final Action DEL = (id, s, f) -> Contacts.getInstance().delContactAsync(id, s, (e, i, src) -> f.complete(e));
    private static final Action STAR = (id, s, f) -> Contacts.getInstance().starAsync(id, s, (e, i, src) -> f.complete(e));
    private static final Action UNSTAR = (id, s, f) -> Contacts.getInstance().unStarAsync(id, s, (e, i, src) -> f.complete(e));

    @Test
    public void addThenListThenDelete() throws Exception {
        assertEquals(0, code(ADD, "bob", 1));
        List<ContactInfo> list = list();
        assertEquals(1, list.size());
        assertEquals("bob", list.get(0).getUserId());
        assertEquals(0, code(DEL, "bob", 1));
        assertTrue(list().isEmpty());
        // Deleting a contact that is already gone answers ERROR_STATE, not success.
        assertEquals(NativeCore.ERROR_STATE, code(DEL, "bob", 1));
    }

    @Test
    public void starOnlyForContacts() throws Exception {
        // Star and unstar are refused with ERROR_STATE for a user who is not a contact.
        assertEquals(NativeCore.ERROR_STATE, code(STAR, "bob", 1));
        assertEquals(NativeCore.ERROR_STATE, code(UNSTAR, "bob", 1));
        // The result is unchecked here, yet the asserts below depend on this add having succeeded.
        code(ADD, "bob", 1);
        assertEquals(0, code(STAR, "bob", 1));
        // bob is the only contact, so index 0 is always him.
        assertTrue(list().get(0).getStar());
        assertEquals(0, code(UNSTAR, "bob", 1));
        assertFalse(list().get(0).getStar());
    }

    private List<UserInfo> publicAccounts(int source) throws Exception {
        CompletableFuture<List<UserInfo>> done = new CompletableFuture<>();
        contacts.getPublicAccountListAsync(source, (e, users) -> done.complete(users));
        return await(done);
    }

    @Test
    public void followedAccountsAreListedBySource() throws Exception {
        // Follows "news" under source 5 and "sport" under source 6. Listing source 5 must give
        // news alone, so the list is filtered by source.
        assertEquals(0, code((id, s, f) -> contacts.attentionAsync(id, s, (e, i, src) -> f.complete(e)), "news", 5));
        code((id, s, f) -> contacts.attentionAsync(id, s, (e, i, src) -> f.complete(e)), "sport", 6);
        List<UserInfo> accounts = publicAccounts(5);
        assertEquals(1, accounts.size());
        assertEquals("news", accounts.get(0).getUserId());

        code((id, s, f) -> contacts.unAttentionAsync(id, s, (e, i, src) -> f.complete(e)), "news", 5);
        // Unfollowing the only account of source 5 leaves that list empty.
        assertTrue(publicAccounts(5).isEmpty());
    }

    private int isBlacked(String id) throws Exception {
        CompletableFuture<Integer> done = new CompletableFuture<>();
        // The answer is an int flag: 0 before addBlackList, 1 after it, and 0 again after
        // deleteBlackList.
        contacts.isBlackedAsync(id, 1, (e, blacked) -> done.complete(blacked));
        return await(done);
    }

    @Test
    public void blackList() throws Exception {
        assertEquals(0, isBlacked("eve"));
        code((id, s, f) -> contacts.addBlackListAsync(id, s, (e, i, src) -> f.complete(e)), "eve", 1);
        assertEquals(1, isBlacked("eve"));
        code((id, s, f) -> contacts.deleteBlackListAsync(id, s, (e, i, src) -> f.complete(e)), "eve", 1);
        assertEquals(0, isBlacked("eve"));
    }

    @Test
    public void remarkShowsInContactInfo() throws Exception {
        code(ADD, "bob", 1);
        // remarkAsync sets "Bobby" with "{}" as its last argument, and the contact list shows it.
        // remarkLocalAsync then sets "Robert", and getUserInfo shows the newer remark.
        assertEquals(0, code((id, s, f) -> contacts.remarkAsync(id, s, "Bobby", "{}", (e, i, src) -> f.complete(e)), "bob", 1));
        assertEquals("Bobby", list().get(0).getRemark());
        code((id, s, f) -> contacts.remarkLocalAsync(id, s, "Robert", "", (e, i, src) -> f.complete(e)), "bob", 1);
        assertEquals("Robert", userInfo("bob").getRemark());
    }

    @Test
    public void userInfoOfContactsAndOthers() throws Exception {
        code(ADD, "bob", 1);
        code(STAR, "bob", 1);
        // User info of a contact carries its star. For a non-contact such as carol it still
        // returns info with that id and no star.
        assertTrue(userInfo("bob").getStar());
        ContactInfo other = userInfo("carol");
        assertEquals("carol", other.getUserId());
        assertFalse(other.getStar());

        CompletableFuture<NativeError> error = new CompletableFuture<>();
        // For an empty id the info must be null and the error ERROR_PARAM. If the assertNull in
        // this callback fails, error is never completed, so the test fails through the await
        // timeout.
        contacts.getUserInfoAsync("", 1, (e, info, id, source) -> {
            assertNull(info);
            error.complete(e);
        });
        assertEquals(NativeCore.ERROR_PARAM, await(error).getErrorCode());
    }

    private boolean online(String id) throws Exception {
        CompletableFuture<UserOnlineInfo> done = new CompletableFuture<>();
        contacts.getUserOnlineInfoAsync(id, 1, (e, info, userId, source) -> done.complete(info));
        // await returns the info object itself, so a null info would throw here.
        return await(done).getOnline();
    }

    @Test
    public void onlineOnlyTheConnectedUser() throws Exception {
        // alice is online while connected and bob, who never connected, is not; once the network
        // is unavailable, alice is offline too.
        assertTrue(online("alice"));
        assertFalse(online("bob"));
        Client.getInstance().setNetworkStatus(NetworkStatus.NETWORK_STATUS_UNAVAILABLE);
        assertFalse(online("alice"));
    }

    @Test
    public void menuComesFromTheServerSide() throws Exception {
        // setMenuData seeds the core with a menu for (news, 5), and getPAFunctionConf must return
        // that text unchanged. A pair with no seeded menu, here (sport, 5), answers ERROR_STATE.
        NativeCore.setMenuData("news", 5, "[\"latest\"]");
        CompletableFuture<String> menu = new CompletableFuture<>();
        contacts.getPAFunctionConfAsync("news", 5, (e, data, id, source) -> menu.complete(data));
        assertEquals("[\"latest\"]", await(menu));

        CompletableFuture<NativeError> none = new CompletableFuture<>();
        contacts.getPAFunctionConfAsync("sport", 5, (e, data, id, source) -> none.complete(e));
        assertEquals(NativeCore.ERROR_STATE, await(none).getErrorCode());
    }

    @Test
    public void reportNeedsReportInfo() throws Exception {
        CompletableFuture<String> reported = new CompletableFuture<>();
        // With reason "spam" the report succeeds and its text names the user.
        contacts.reportUserAsync("eve", 1, "spam", (e, success, text, id, source) ->
                reported.complete(success + " " + text));
        assertTrue(await(reported).matches("true .*eve.*"));

        CompletableFuture<String> refused = new CompletableFuture<>();
        // With an empty reason the error code is still 0, but success is false and the text is
        // non-empty, so the refusal shows up in the result, not the error.
        contacts.reportUserAsync("eve", 1, "", (e, success, text, id, source) ->
                refused.complete(e.getErrorCode() + " " + success + " " + text));
        assertTrue(await(refused).matches("0 false .+"));
    }

    @Test
    public void changeListenerFiresAfterEachChange() throws Exception {
        // Counts change callbacks, starting from zero permits.
        Semaphore changes = new Semaphore(0);
        contacts.regContactsChangeCb(changes::release);
        code(ADD, "bob", 1);
        code(STAR, "bob", 1);
        // Two successful changes must yield two callbacks within ten seconds.
        assertTrue(changes.tryAcquire(2, 10, TimeUnit.SECONDS));
        // Starring a non-contact fails, and no further change callback may arrive within 200 ms.
        code(STAR, "nobody", 1);
        assertFalse(changes.tryAcquire(200, TimeUnit.MILLISECONDS));
    }
}

/*
 * Stand-in for the SDK's native core (libgmacs), not the real core. stubs/native/gmacs.c forwards
 * NativeObject.call and callAsync here; each "Part.Method" is answered in memory, with real HTTP
 * and file I/O where the core would do them. Its static methods play the server's side.
 */
package com.dalsarix.gmacs;

import com.dalsarix.gmacs.proto.ClientPB;
import com.dalsarix.gmacs.proto.CommonPB.ConnectionStatus;
import com.dalsarix.gmacs.proto.CommonPB.ContactInfo;
import com.dalsarix.gmacs.proto.CommonPB.Empty;
import com.dalsarix.gmacs.proto.CommonPB.Map;
import com.dalsarix.gmacs.proto.CommonPB.Msg;
import com.dalsarix.gmacs.proto.CommonPB.NativeError;
import com.dalsarix.gmacs.proto.CommonPB.NetworkStatus;
import com.dalsarix.gmacs.proto.CommonPB.ReadStatus;
import com.dalsarix.gmacs.proto.CommonPB.SendStatus;
import com.dalsarix.gmacs.proto.CommonPB.ServerLevel;
import com.dalsarix.gmacs.proto.CommonPB.Talk;
import com.dalsarix.gmacs.proto.CommonPB.UserInfo;
import com.dalsarix.gmacs.proto.CommonPB.UserInfoCommonParams;
import com.dalsarix.gmacs.proto.ContactsPB;
import com.dalsarix.gmacs.proto.ImageToolPB;
import com.dalsarix.gmacs.proto.MediaToolsPB;
import com.dalsarix.gmacs.proto.MessagePB;
import com.dalsarix.gmacs.proto.RecentTalkPB;
import com.google.protobuf.MessageLite;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

final class NativeCore {
    static final int SDK_VERSION = 1;
    static final int ERROR_PARAM = 1;
    static final int ERROR_STATE = 2;
    static final int ERROR_IO = 3;
    static final int ERROR_UNKNOWN_METHOD = 4;
    static final int CHUNK_SIZE = 4096;

    private static final List<String> log = new ArrayList<>();
    private static final List<NativeObject.Callback> connectCbs = new ArrayList<>();
    private static final List<NativeObject.Callback> toastCbs = new ArrayList<>();
    private static final List<NativeObject.Callback> logviewCbs = new ArrayList<>();

    private static final java.util.Map<String, UserInfoCommonParams> contacts = new LinkedHashMap<>();
    private static final Set<String> starred = new HashSet<>();
    private static final java.util.Map<String, UserInfoCommonParams> followed = new LinkedHashMap<>();
    private static final Set<String> blacklist = new HashSet<>();
    private static final java.util.Map<String, String> remarks = new HashMap<>();
    private static final java.util.Map<String, String> serverRemarks = new HashMap<>();
    private static final java.util.Map<String, String> menus = new HashMap<>();
    private static final List<NativeObject.Callback> contactsChangeCbs = new ArrayList<>();

    private static final TreeMap<Long, Msg> messages = new TreeMap<>();
    private static long nextLocalId = 1;
    private static long nextMsgId = 1;
    private static final List<NativeObject.Callback> recvMsgCbs = new ArrayList<>();
    private static final List<NativeObject.Callback> talkChangeCbs = new ArrayList<>();

    private static File dataDir;
    private static ClientPB.LoginParam lastLogin;
    private static boolean loggedIn;
    private static boolean networkAvailable = true;
    private static ConnectionStatus status = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED;
    private static ServerLevel serverLevel = ServerLevel.SERVER_LEVEL_RELEASE;
    private static Proxy proxy = Proxy.NO_PROXY;

    private NativeCore() {
    }

    static synchronized byte[] call(String method, byte[] data) {
        log.add(method);
        try {
            switch (method) {
                case "Client.Init":
                    init(ClientPB.InitParam.parseFrom(data));
                    break;
                case "Client.Cleanup":
                    loggedIn = false;
                    setStatus(ConnectionStatus.CONNECTION_STATUS_DISCONNECTED);
                    break;
                case "Client.SetNetworkStatus":
                    setNetworkStatus(ClientPB.SetNetWorkStatusParam.parseFrom(data).getStatus());
                    break;
                case "Client.SetServerLevel":
                    serverLevel = ClientPB.SetServerLevelParam.parseFrom(data).getServerLevel();
                    break;
                case "Client.SetProxy":
                    ClientPB.ProxyInfo info = ClientPB.ProxyInfo.parseFrom(data);
                    proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(info.getHost(), info.getPort()));
                    break;
                case "Client.ClearProxy":
                    proxy = Proxy.NO_PROXY;
                    break;
                case "Client.GetSDKVersion":
                    return ClientPB.GetSDKVersionRes.newBuilder().setSdkVersion(SDK_VERSION).build().toByteArray();
                case "Client.PushReceivedMsg":
                    ClientPB.PushReceivedMsgParam push = ClientPB.PushReceivedMsgParam.parseFrom(data);
                    Msg received = keep(Msg.newBuilder().setMsgId(push.getMsgId()).setSenderId(push.getSenderId())
                            .setSenderSource(push.getSenderSource()).setToId(push.getToId()).setToSource(push.getToSource())
                            .setSendTime(System.currentTimeMillis()).setSendStatus(SendStatus.SEND_STATUS_SUCCESS)
                            .setReadStatus(ReadStatus.READ_STATUS_UNREAD));
                    fire(recvMsgCbs, received);
                    break;
                case "ImageTool.GetCacheFile":
                    ImageToolPB.GetCacheFileParam cached = ImageToolPB.GetCacheFileParam.parseFrom(data);
                    File file = dataDir == null ? null : imageCacheFile(cached.getUrl(), cached.getHeight(), cached.getWidth());
                    return ImageToolPB.GetCacheFileRes.newBuilder()
                            .setFileName(file != null && file.isFile() ? file.getPath() : "").build().toByteArray();
                case "Message.DeleteSendFailMsg":
                    Msg failed = messages.get(Msg.parseFrom(data).getLocalId());
                    if (failed != null && failed.getSendStatus() == SendStatus.SEND_STATUS_FAILED) {
                        messages.remove(failed.getLocalId());
                        fire(talkChangeCbs, Empty.getDefaultInstance());
                    }
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            log.add(method + " failed: " + e.getMessage());
        }
        return new byte[0];
    }

    static synchronized void callAsync(String method, byte[] data, NativeObject.Callback cb) {
        log.add(method);
        try {
            switch (method) {
                case "Client.LoginAsync":
                    login(ClientPB.LoginParam.parseFrom(data), cb);
                    break;
                case "Client.ReLoginAsync":
                    if (lastLogin == null) {
                        fail(cb, ERROR_STATE, "Client", "nobody has logged in");
                    } else {
                        login(lastLogin, cb);
                    }
                    break;
                case "Client.MergeUserAsync":
                    if (!loggedIn) {
                        fail(cb, ERROR_STATE, "Client", "not logged in");
                    } else if (ClientPB.MergeUserParam.parseFrom(data).getUserId().isEmpty()) {
                        fail(cb, ERROR_PARAM, "Client", "empty user id");
                    } else {
                        ok(cb, null);
                    }
                    break;
                case "Client.RequestSession":
                    ok(cb, ClientPB.RequestSessionResult.newBuilder()
                            .setData(requestSession(ClientPB.RequestSessionParam.parseFrom(data))).build());
                    break;
                case "Client.RegConnectCb":
                    connectCbs.add(cb);
                    break;
                case "Client.RegToastCb":
                    toastCbs.add(cb);
                    break;
                case "Client.RegLogviewCb":
                    logviewCbs.add(cb);
                    break;
                default:
                    if (method.startsWith("Contacts.")) {
                        contacts(method, data, cb);
                    } else if (method.startsWith("Message.")) {
                        message(method, data, cb);
                    } else if (method.startsWith("RecentTalk.")) {
                        recentTalk(method, data, cb);
                    } else if (method.startsWith("ImageTool.") || method.startsWith("MediaTools.")) {
                        transfer(method, data, cb);
                    } else {
                        fail(cb, ERROR_UNKNOWN_METHOD, "NativeCore", "unknown method " + method);
                    }
                    break;
            }
        } catch (IOException e) {
            fail(cb, ERROR_IO, method.substring(0, method.indexOf('.')), String.valueOf(e.getMessage()));
        }
    }

    /**
     * The server's side: sends every line logged so far to the logview listeners.
     */
    static synchronized void popLogview() {
        fire(logviewCbs, ClientPB.PopLogview.newBuilder().setLogs(String.join("\n", log)).build());
    }

    /**
     * The server's side: the menu that an account's GetPAFunctionConfAsync answers.
     */
    static synchronized void setMenuData(String accountId, int accountSource, String menuData) {
        menus.put(key(accountId, accountSource), menuData);
    }

    /**
     * Init starts a fresh core on that data folder: no user, no listeners, no proxy.
     */
    private static void init(ClientPB.InitParam param) {
        dataDir = param.getAppDataDir().isEmpty() ? null : new File(param.getAppDataDir());
        lastLogin = null;
        loggedIn = false;
        networkAvailable = true;
        status = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED;
        proxy = Proxy.NO_PROXY;
        connectCbs.clear();
        toastCbs.clear();
        logviewCbs.clear();
        contacts.clear();
        starred.clear();
        followed.clear();
        blacklist.clear();
        remarks.clear();
        serverRemarks.clear();
        contactsChangeCbs.clear();
        messages.clear();
        nextLocalId = 1;
        nextMsgId = 1;
        recvMsgCbs.clear();
        talkChangeCbs.clear();
    }

    private static void login(ClientPB.LoginParam param, NativeObject.Callback cb) {
        if (param.getUserId().isEmpty() || param.getAuthToken().isEmpty()) {
            fail(cb, ERROR_PARAM, "Client", "empty user id or auth token");
            return;
        }
        lastLogin = param;
        loggedIn = true;
        setStatus(ConnectionStatus.CONNECTION_STATUS_CONNECTING);
        setStatus(ConnectionStatus.CONNECTION_STATUS_CONNECTED);
        ok(cb, null);
    }

    private static void contacts(String method, byte[] data, NativeObject.Callback cb) throws IOException {
        if (method.equals("Contacts.GetContactsAsync")) {
            ContactsPB.GetContactsAsyncResult.Builder result = ContactsPB.GetContactsAsyncResult.newBuilder();
            for (UserInfoCommonParams contact : contacts.values()) {
                result.addContacts(contactInfo(contact));
            }
            ok(cb, result.build());
            return;
        } else if (method.equals("Contacts.RegContactsChangeCb")) {
            contactsChangeCbs.add(cb);
            return;
        } else if (method.equals("Contacts.GetPublicAccountListAsync")) {
            int source = ContactsPB.GetPublicAccountListParam.parseFrom(data).getTargetSource();
            ContactsPB.GetPublicAccountListResult.Builder result = ContactsPB.GetPublicAccountListResult.newBuilder();
            for (UserInfoCommonParams account : followed.values()) {
                if (account.getUserSource() == source) {
                    result.addUsers(UserInfo.newBuilder().setUserId(account.getUserId()).setUserSource(source));
                }
            }
            ok(cb, result.build());
            return;
        } else if (method.equals("Contacts.RemarkAsync") || method.equals("Contacts.RemarkLocalAsync")) {
            ContactsPB.RemarkParam param = ContactsPB.RemarkParam.parseFrom(data);
            String key = key(param.getTargetId(), param.getTargetSource());
            remarks.put(key, param.getGuestName());
            if (method.equals("Contacts.RemarkAsync")) {
                serverRemarks.put(key, param.getPostData());
            }
            changed(cb, contactsChangeCbs);
            return;
        } else if (method.equals("Contacts.ReportUserAsync")) {
            ContactsPB.ReportUserParam param = ContactsPB.ReportUserParam.parseFrom(data);
            boolean success = !param.getReportInfo().isEmpty();
            ok(cb, ContactsPB.ReportUserResult.newBuilder().setSuccess(success).setText(success
                    ? "reported " + param.getUserCommon().getUserId() : "no report info given").build());
            return;
        }
        UserInfoCommonParams user = UserInfoCommonParams.parseFrom(data);
        String key = key(user.getUserId(), user.getUserSource());
        switch (method) {
            case "Contacts.AddContactAsync":
                contacts.put(key, user);
                changed(cb, contactsChangeCbs);
                break;
            case "Contacts.DelContactAsync":
            case "Contacts.StarAsync":
            case "Contacts.UnStarAsync":
                if (!contacts.containsKey(key)) {
                    fail(cb, ERROR_STATE, "Contacts", user.getUserId() + " is not a contact");
                    break;
                }
                if (method.equals("Contacts.DelContactAsync")) {
                    contacts.remove(key);
                    starred.remove(key);
                } else if (method.equals("Contacts.StarAsync")) {
                    starred.add(key);
                } else {
                    starred.remove(key);
                }
                changed(cb, contactsChangeCbs);
                break;
            case "Contacts.AttentionAsync":
                followed.put(key, user);
                changed(cb, contactsChangeCbs);
                break;
            case "Contacts.UnAttentionAsync":
                followed.remove(key);
                changed(cb, contactsChangeCbs);
                break;
            case "Contacts.AddBlackListAsync":
                blacklist.add(key);
                changed(cb, contactsChangeCbs);
                break;
            case "Contacts.DeleteBlackListAsync":
                blacklist.remove(key);
                changed(cb, contactsChangeCbs);
                break;
            case "Contacts.IsBlackedAsync":
                ok(cb, ContactsPB.IsBlackResult.newBuilder().setIsBlacked(blacklist.contains(key) ? 1 : 0).build());
                break;
            case "Contacts.GetUserInfoAsync":
                if (user.getUserId().isEmpty()) {
                    fail(cb, ERROR_PARAM, "Contacts", "empty user id");
                } else {
                    ok(cb, ContactsPB.GetUserInfoResult.newBuilder().setUserInfo(contactInfo(user)).build());
                }
                break;
            case "Contacts.GetUserOnlineInfoAsync":
                boolean self = loggedIn && lastLogin.getUserId().equals(user.getUserId())
                        && lastLogin.getUserSource() == user.getUserSource();
                ok(cb, ContactsPB.GetUserOnlineInfoResult.newBuilder().setOnlineInfo(ContactsPB.UserOnlineInfo.newBuilder()
                        .setUserId(user.getUserId()).setUserSource(user.getUserSource())
                        .setOnline(self && status == ConnectionStatus.CONNECTION_STATUS_CONNECTED)).build());
                break;
            case "Contacts.GetPAFunctionConfAsync":
                if (menus.containsKey(key)) {
                    ok(cb, ContactsPB.GetPAFunctionConfResult.newBuilder().setMenuData(menus.get(key)).build());
                } else {
                    fail(cb, ERROR_STATE, "Contacts", "no menu for " + user.getUserId());
                }
                break;
            default:
                fail(cb, ERROR_UNKNOWN_METHOD, "NativeCore", "unknown method " + method);
                break;
        }
    }

    private static void message(String method, byte[] data, NativeObject.Callback cb) throws IOException {
        switch (method) {
            case "Message.SaveAsync":
            case "Message.SaveFakeMsgAsync":
                if (loggedIn) {
                    ok(cb, keep(Msg.parseFrom(data).toBuilder()));
                } else {
                    fail(cb, ERROR_STATE, "Message", "not logged in");
                }
                break;
            case "Message.SendAsync":
                Msg.Builder msg = Msg.parseFrom(data).toBuilder();
                if (loggedIn && status == ConnectionStatus.CONNECTION_STATUS_CONNECTED) {
                    ok(cb, keep(msg.setMsgId(nextMsgId++).setSendStatus(SendStatus.SEND_STATUS_SUCCESS)
                            .setSendTime(System.currentTimeMillis())));
                } else {
                    keep(msg.setSendStatus(SendStatus.SEND_STATUS_FAILED));
                    fail(cb, ERROR_STATE, "Message", "not connected");
                }
                break;
            case "Message.GetHistoryAsync":
                MessagePB.GetHistoryMsgParam history = MessagePB.GetHistoryMsgParam.parseFrom(data);
                MessagePB.GetHistoryMsgResult.Builder result = MessagePB.GetHistoryMsgResult.newBuilder();
                Predicate<Msg> inHistoryTalk = inTalk(history.getOtherId(), history.getOtherSource());
                for (Msg m : messages.descendingMap().values()) {
                    if (result.getMsgCount() < history.getCount() && inHistoryTalk.test(m)
                            && (history.getBeginMsgId() <= 0 || m.getMsgId() < history.getBeginMsgId())) {
                        result.addMsg(m);
                    }
                }
                ok(cb, result.build());
                break;
            case "Message.DeleteByMsgIdAsync":
                List<Long> deleted = MessagePB.DeleteByMsgIdParam.parseFrom(data).getMsgIdList();
                messages.values().removeIf(m -> deleted.contains(m.getMsgId()));
                changed(cb, talkChangeCbs);
                break;
            case "Message.UpdateReadStatusByMsgIdAsync":
                MessagePB.UpdateReadStatusByMsgIdParam read = MessagePB.UpdateReadStatusByMsgIdParam.parseFrom(data);
                update(m -> m.getMsgId() == read.getMsgId(), m -> m.setReadStatus(read.getReadStatus()));
                changed(cb, talkChangeCbs);
                break;
            case "Message.UpdateReadStatusByTalkIdAsync":
                MessagePB.UpdateReadStatusByTalkIdParam readTalk = MessagePB.UpdateReadStatusByTalkIdParam.parseFrom(data);
                update(inTalk(readTalk.getOtherId(), readTalk.getOtherSource()),
                        m -> m.setReadStatus(readTalk.getReadStatus()));
                changed(cb, talkChangeCbs);
                break;
            case "Message.UpdatePlayStatusByMsgIdAsync":
                MessagePB.UpdatePlayStatusByMsgIdParam play = MessagePB.UpdatePlayStatusByMsgIdParam.parseFrom(data);
                update(m -> m.getMsgId() == play.getMsgId(), m -> m.setPlayStatus(play.getPlayStatus()));
                changed(cb, talkChangeCbs);
                break;
            case "Message.UpdatePlayStatusByTalkIdAsync":
                MessagePB.UpdatePlayStatusByTalkIdParam playTalk = MessagePB.UpdatePlayStatusByTalkIdParam.parseFrom(data);
                update(inTalk(playTalk.getOtherId(), playTalk.getOtherSource()),
                        m -> m.setPlayStatus(playTalk.getPlayStatus()));
                changed(cb, talkChangeCbs);
                break;
            case "Message.UpdatePlayStatusBatchByMsgIdAsync":
                MessagePB.UpdatePlayStatusBatchByMsgIdAsyncParam batch =
                        MessagePB.UpdatePlayStatusBatchByMsgIdAsyncParam.parseFrom(data);
                update(m -> batch.getMsgIdList().contains(m.getMsgId()), m -> m.setPlayStatus(batch.getPlayStatus()));
                changed(cb, talkChangeCbs);
                break;
            case "Message.UpdateMsgSendStateAsync":
                MessagePB.UpdateSendStatusParam send = MessagePB.UpdateSendStatusParam.parseFrom(data);
                if (!messages.containsKey(send.getMsg().getLocalId())) {
                    fail(cb, ERROR_STATE, "Message", "no message with local id " + send.getMsg().getLocalId());
                    break;
                }
                update(m -> m.getLocalId() == send.getMsg().getLocalId(), m -> m.setSendStatus(send.getSendStatus()));
                changed(cb, talkChangeCbs);
                break;
            case "Message.GetUnreadCountByTalkIdAsync":
                MessagePB.GetUnreadCountByTalkIdParam unreadTalk = MessagePB.GetUnreadCountByTalkIdParam.parseFrom(data);
                ok(cb, MessagePB.GetUnreadCountResult.newBuilder().setCount(
                        unread(inTalk(unreadTalk.getOtherId(), unreadTalk.getOtherSource()))).build());
                break;
            case "Message.GetUnreadCountByMsgTypeAsync":
                List<Integer> types = MessagePB.GetUnreadCountByMsgTypeParam.parseFrom(data).getMsgTypeList();
                ok(cb, MessagePB.GetUnreadCountResult.newBuilder()
                        .setCount(unread(m -> types.contains(m.getMsgType()))).build());
                break;
            case "Message.RegRecvMsgCb":
                recvMsgCbs.add(cb);
                break;
            case "Message.AckMsgShowAsync":
                long localId = MessagePB.AckMsgShowAsyncParam.parseFrom(data).getLocalId();
                update(m -> m.getLocalId() == localId, m -> m.setReadStatus(ReadStatus.READ_STATUS_READ));
                changed(cb, talkChangeCbs);
                break;
            default:
                fail(cb, ERROR_UNKNOWN_METHOD, "NativeCore", "unknown method " + method);
                break;
        }
    }

    private static void recentTalk(String method, byte[] data, NativeObject.Callback cb) throws IOException {
        switch (method) {
            case "RecentTalk.GetTalkByIdAsync":
                RecentTalkPB.GetTalkByIdParam param = RecentTalkPB.GetTalkByIdParam.parseFrom(data);
                for (Talk talk : talks()) {
                    if (talk.getOtherId().equals(param.getOtherId()) && talk.getOtherSource() == param.getOtherSource()) {
                        ok(cb, RecentTalkPB.GetTalkByIdResult.newBuilder().setTalk(talk).build());
                        return;
                    }
                }
                fail(cb, ERROR_STATE, "RecentTalk", "no talk with " + param.getOtherId());
                break;
            case "RecentTalk.GetTalkByMsgTypeAsync":
            case "RecentTalk.SyncTalkListByMsgTypeAsync":
                ok(cb, talksByType(RecentTalkPB.GetTalkByMsgTypeParam.parseFrom(data).getMsgTypeList(), Integer.MAX_VALUE));
                break;
            case "RecentTalk.GetTalkByMsgTypeAndCountAsync":
                RecentTalkPB.GetTalkByMsgTypeAndCountParam counted = RecentTalkPB.GetTalkByMsgTypeAndCountParam.parseFrom(data);
                ok(cb, talksByType(counted.getMsgTypeList(), counted.getMaxCount()));
                break;
            case "RecentTalk.DeleteTalkByIdAsync":
                RecentTalkPB.DeleteTalkByIdParam delete = RecentTalkPB.DeleteTalkByIdParam.parseFrom(data);
                messages.values().removeIf(inTalk(delete.getOtherId(), delete.getOtherSource()));
                changed(cb, talkChangeCbs);
                break;
            case "RecentTalk.DeleteTalkByMsgTypeAsync":
                List<Integer> types = RecentTalkPB.DeleteTalkByMsgTypeParam.parseFrom(data).getMsgTypeList();
                for (Talk talk : talks()) {
                    if (types.contains(talk.getMsgType())) {
                        messages.values().removeIf(inTalk(talk.getOtherId(), talk.getOtherSource()));
                    }
                }
                changed(cb, talkChangeCbs);
                break;
            case "RecentTalk.RegTalkChangeCb":
                talkChangeCbs.add(cb);
                break;
            default:
                fail(cb, ERROR_UNKNOWN_METHOD, "NativeCore", "unknown method " + method);
                break;
        }
    }

    /**
     * Uploads go into the stand-in server's folder, downloads into a cache, both under the data folder.
     */
    private static void transfer(String method, byte[] data, NativeObject.Callback cb) throws IOException {
        if (dataDir == null) {
            fail(cb, ERROR_STATE, method.substring(0, method.indexOf('.')), "no data folder: call Client.init first");
            return;
        }
        switch (method) {
            case "ImageTool.UploadAsync": {
                File stored = upload(ImageToolPB.UploadImageParam.parseFrom(data).getFileName(), (done, total) ->
                        ok(cb, ImageToolPB.UploadImageResult.newBuilder().setCbType(ImageToolPB.UploadImageResult.Type.PERCENT)
                                .setPercent(percent(done, total)).build()));
                ok(cb, ImageToolPB.UploadImageResult.newBuilder().setCbType(ImageToolPB.UploadImageResult.Type.FINISH)
                        .setUrl(stored.toURI().toString()).build());
                break;
            }
            case "ImageTool.DownloadAsync": {
                ImageToolPB.DownloadImageParam param = ImageToolPB.DownloadImageParam.parseFrom(data);
                File target = imageCacheFile(param.getUrl(), param.getHeight(), param.getWidth());
                download(param.getUrl(), target, (done, total) ->
                        ok(cb, ImageToolPB.DownloadImageResult.newBuilder().setCbType(ImageToolPB.DownloadImageResult.Type.PERCENT)
                                .setPercent(percent(done, total)).build()));
                ok(cb, ImageToolPB.DownloadImageResult.newBuilder().setCbType(ImageToolPB.DownloadImageResult.Type.FINISH)
                        .setFileName(target.getPath()).build());
                break;
            }
            case "MediaTools.DownloadFileAsync": {
                String url = MediaToolsPB.DownloadFileParam.parseFrom(data).getAccessUrl();
                File target = new File(dataDir, "media/" + UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)));
                download(url, target, (done, total) -> ok(cb, MediaToolsPB.DownloadFileResult.newBuilder()
                        .setType(MediaToolsPB.DownloadFileResult.Type.PROGRESS).setProgress(progress(done, total)).build()));
                ok(cb, MediaToolsPB.DownloadFileResult.newBuilder().setType(MediaToolsPB.DownloadFileResult.Type.DONE)
                        .setLocalFilePath(target.getPath()).build());
                break;
            }
            case "MediaTools.UploadAudioFileAsync": {
                File stored = upload(MediaToolsPB.UploadAudioFileParam.parseFrom(data).getLocalFilePath(), (done, total) ->
                        ok(cb, MediaToolsPB.UploadAudioFileResult.newBuilder()
                                .setType(MediaToolsPB.UploadAudioFileResult.Type.PROGRESS).setProgress(progress(done, total)).build()));
                ok(cb, MediaToolsPB.UploadAudioFileResult.newBuilder().setType(MediaToolsPB.UploadAudioFileResult.Type.DONE)
                        .setAccessUrl(stored.toURI().toString()).build());
                break;
            }
            default:
                fail(cb, ERROR_UNKNOWN_METHOD, "NativeCore", "unknown method " + method);
                break;
        }
    }

    private static File imageCacheFile(String url, int height, int width) {
        return new File(dataDir, "cache/" + UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8))
                + "_" + width + "x" + height);
    }

    private static File upload(String path, BiConsumer<Long, Long> progress) throws IOException {
        File file = new File(path);
        File stored = new File(dataDir, "server/" + file.getName());
        try (InputStream in = new FileInputStream(file)) {
            copy(in, file.length(), stored, progress);
        }
        return stored;
    }

    /**
     * Reads the url with java.net; http goes through the proxy that Client.SetProxy set.
     */
    private static void download(String url, File target, BiConsumer<Long, Long> progress) throws IOException {
        URL source = new URL(url);
        URLConnection connection = source.getProtocol().startsWith("http") ? source.openConnection(proxy) : source.openConnection();
        if (connection instanceof HttpURLConnection) {
            requireSuccess((HttpURLConnection) connection, url);
        }
        try (InputStream in = connection.getInputStream()) {
            copy(in, connection.getContentLengthLong(), target, progress);
        }
    }

    /**
     * Copies in chunks, reporting the bytes so far after each; a failed copy leaves no file behind.
     */
    private static void copy(InputStream in, long total, File target, BiConsumer<Long, Long> progress) throws IOException {
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] chunk = new byte[CHUNK_SIZE];
            long done = 0;
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
                done += n;
                progress.accept(done, total);
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        }
    }

    private static int percent(long done, long total) {
        return total > 0 ? (int) (done * 100 / total) : 0;
    }

    private static MediaToolsPB.Progress progress(long done, long total) {
        return MediaToolsPB.Progress.newBuilder().setCurrent((int) done).setTotal((int) total).build();
    }

    /**
     * Keeps the message under its local id, giving it the next one when it has none.
     */
    private static Msg keep(Msg.Builder msg) {
        if (msg.getLocalId() <= 0) {
            msg.setLocalId(nextLocalId++);
        }
        nextLocalId = Math.max(nextLocalId, msg.getLocalId() + 1);
        Msg kept = msg.build();
        messages.put(kept.getLocalId(), kept);
        fire(talkChangeCbs, Empty.getDefaultInstance());
        return kept;
    }

    private static void update(Predicate<Msg> which, Consumer<Msg.Builder> change) {
        for (java.util.Map.Entry<Long, Msg> entry : messages.entrySet()) {
            if (which.test(entry.getValue())) {
                Msg.Builder msg = entry.getValue().toBuilder();
                change.accept(msg);
                entry.setValue(msg.build());
            }
        }
    }

    private static boolean received(Msg m) {
        return !key(m.getSenderId(), m.getSenderSource()).equals(self());
    }

    private static boolean isUnread(Msg m) {
        return received(m) && m.getReadStatus() == ReadStatus.READ_STATUS_UNREAD;
    }

    private static int unread(Predicate<Msg> which) {
        int count = 0;
        for (Msg m : messages.values()) {
            if (isUnread(m) && which.test(m)) {
                count++;
            }
        }
        return count;
    }

    private static String self() {
        return lastLogin == null ? "" : key(lastLogin.getUserId(), lastLogin.getUserSource());
    }

    /**
     * A message's talk is its other party.
     */
    private static String otherKey(Msg m) {
        return received(m) ? key(m.getSenderId(), m.getSenderSource()) : key(m.getToId(), m.getToSource());
    }

    private static Predicate<Msg> inTalk(String otherId, int otherSource) {
        String other = key(otherId, otherSource);
        return m -> otherKey(m).equals(other);
    }

    /**
     * A talk for each other party, newest first.
     */
    private static List<Talk> talks() {
        java.util.Map<String, Talk.Builder> talks = new LinkedHashMap<>();
        for (Msg m : messages.descendingMap().values()) {
            Talk.Builder talk = talks.get(otherKey(m));
            if (talk == null) {
                talk = Talk.newBuilder().setLastMsg(m).setMsgType(m.getMsgType())
                        .setOtherId(received(m) ? m.getSenderId() : m.getToId())
                        .setOtherSource(received(m) ? m.getSenderSource() : m.getToSource());
                talks.put(otherKey(m), talk);
            }
            if (isUnread(m)) {
                talk.setUnreadCount(talk.getUnreadCount() + 1);
            }
        }
        List<Talk> result = new ArrayList<>();
        for (Talk.Builder talk : talks.values()) {
            result.add(talk.build());
        }
        return result;
    }

    private static RecentTalkPB.GetTalkByMsgTypeResult talksByType(List<Integer> types, int maxCount) {
        RecentTalkPB.GetTalkByMsgTypeResult.Builder result = RecentTalkPB.GetTalkByMsgTypeResult.newBuilder();
        for (Talk talk : talks()) {
            if (types.contains(talk.getMsgType()) && result.getTalkCount() < maxCount) {
                result.addTalk(talk);
            }
        }
        return result.build();
    }

    private static ContactInfo contactInfo(UserInfoCommonParams user) {
        String key = key(user.getUserId(), user.getUserSource());
        ContactInfo.Builder info = ContactInfo.newBuilder().setUserId(user.getUserId())
                .setUserSource(user.getUserSource()).setStar(starred.contains(key));
        if (remarks.containsKey(key)) {
            info.setRemark(remarks.get(key));
        }
        return info.build();
    }

    private static String key(String id, int source) {
        return id + "#" + source;
    }

    /**
     * Answers code 0, then tells the change listeners.
     */
    private static void changed(NativeObject.Callback cb, List<NativeObject.Callback> listeners) {
        ok(cb, null);
        fire(listeners, Empty.getDefaultInstance());
    }

    private static void setNetworkStatus(NetworkStatus network) {
        networkAvailable = network == NetworkStatus.NETWORK_STATUS_AVAILABLE;
        if (!networkAvailable) {
            setStatus(ConnectionStatus.CONNECTION_STATUS_DISCONNECTED);
            fire(toastCbs, ClientPB.PopToast.newBuilder().setMessage("The network is unavailable").build());
        } else if (loggedIn) {
            setStatus(ConnectionStatus.CONNECTION_STATUS_CONNECTED);
        }
    }

    private static void setStatus(ConnectionStatus next) {
        status = next;
        fire(connectCbs, ClientPB.ConnectionChanged.newBuilder().setStatus(next)
                .setNativeError(NativeError.newBuilder().setErrorCode(0)).build());
    }

    private static String requestSession(ClientPB.RequestSessionParam param) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map entry : param.getQueryMapList()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        String uri = param.getUri();
        if (param.getInGetMethod() && query.length() > 0) {
            uri += (uri.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection(proxy);
        try {
            if (!param.getInGetMethod()) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            requireSuccess(connection, uri);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void requireSuccess(HttpURLConnection connection, String url) throws IOException {
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            throw new IOException("HTTP " + code + " from " + url);
        }
    }

    private static void fire(List<NativeObject.Callback> cbs, MessageLite event) {
        byte[] bytes = event.toByteArray();
        for (NativeObject.Callback cb : cbs) {
            cb.done(0, bytes);
        }
    }

    private static void ok(NativeObject.Callback cb, MessageLite reply) {
        if (cb != null) {
            cb.done(0, reply == null ? new byte[0] : reply.toByteArray());
        }
    }

    private static void fail(NativeObject.Callback cb, int code, String category, String message) {
        if (cb != null) {
            cb.done(code, NativeError.newBuilder().setErrorCode(code).setErrorCategory(category)
                    .setErrorMessage(message).build().toByteArray());
        }
    }
}

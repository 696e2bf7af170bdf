/*
 * Wraps a native contacts service behind one shared object. Each method builds a protobuf request,
 * serializes it, and passes it to NativeObject.callAsync under a "Contacts.*" method name,
 * together with a NativeObject.Callback. When the native side answers with an error code and a
 * byte payload, the callback posts a Runnable through Client.getInstance().post. That Runnable
 * turns the pair into a NativeError, parses the typed result when the code is 0, and hands
 * everything to the caller's callback interface. Calls that expect a payload swap in a -1
 * "ProtoBuff" error if parsing fails, then report null, 0 or false; calls without a payload only
 * forward the error.
 */
package com.dalsarix.gmacs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsarix.gmacs.proto.CommonPB.ContactInfo;
import com.dalsarix.gmacs.proto.CommonPB.Empty;
import com.dalsarix.gmacs.proto.CommonPB.NativeError;
import com.dalsarix.gmacs.proto.CommonPB.UserInfo;
import com.dalsarix.gmacs.proto.CommonPB.UserInfoCommonParams;
import com.dalsarix.gmacs.proto.ContactsPB.GetContactsAsyncResult;
import com.dalsarix.gmacs.proto.ContactsPB.GetPAFunctionConfResult;
import com.dalsarix.gmacs.proto.ContactsPB.GetPublicAccountListParam;
import com.dalsarix.gmacs.proto.ContactsPB.GetPublicAccountListResult;
import com.dalsarix.gmacs.proto.ContactsPB.GetUserInfoResult;
import com.dalsarix.gmacs.proto.ContactsPB.GetUserOnlineInfoResult;
import com.dalsarix.gmacs.proto.ContactsPB.IsBlackResult;
import com.dalsarix.gmacs.proto.ContactsPB.RemarkParam;
import com.dalsarix.gmacs.proto.ContactsPB.ReportUserParam;
import com.dalsarix.gmacs.proto.ContactsPB.ReportUserResult;
import com.dalsarix.gmacs.proto.ContactsPB.UserOnlineInfo;

import java.util.List;

public class Contacts {

    /**
     * Receives the parsed contact list on success, or null together with the error when the code
     * is nonzero or the payload cannot be parsed.
     */
    public interface GetContactsCb {
        void done(NativeError error, List<ContactInfo> contacts);
    }

    /**
     * Gets back the same userId and userSource that were passed to getUserInfoAsync, so one
     * callback object can serve several lookups and still tell them apart; userInfo is null on any
     * failure.
     */
    public interface GetUserInfoCb {
        void done(NativeError error, ContactInfo userInfo, String userId, int userSource);
    }

    /**
     * onlineInfo is null whenever the code was nonzero or the payload failed to parse; the id and
     * source are the request values, echoed back.
     */
    public interface GetUserOnlineInfoCb {
        void done(NativeError error, UserOnlineInfo onlineInfo, String userId, int userSource);
    }

    /**
     * Like AddContactCb through DeleteBlackListCb below, only the error and the echoed id and
     * source arrive, because the matching methods never read a result payload.
     */
    public interface DelContactCb {
        void done(NativeError error, String contactId, int contactSource);
    }

    public interface AddContactCb {
        void done(NativeError error, String contactId, int contactSource);
    }

    public interface StarCb {
        void done(NativeError error, String contactId, int contactSource);
    }

    public interface UnStarCb {
        void done(NativeError error, String contactId, int contactSource);
    }

    public interface AttentionCb {
        void done(NativeError error, String contactId, int contactSource);
    }

    public interface UnAttentionCb {
        void done(NativeError error, String contactId, int contactSource);
    }

    public interface AddBlackListCb {
        void done(NativeError error, String contactId, int contactSource);
    }

    public interface DeleteBlackListCb {
        void done(NativeError error, String contactId, int contactSource);
    }

    /**
     * isBlacked is reported as 0 on any failure, so read the error before trusting the flag; no
     * user id comes back with it.
     */
    public interface IsBlackedCb {
        void done(NativeError error, int isBlacked);
    }

    /**
     * Remark results carry no payload; the target id and source come from the call arguments, not
     * from the native reply.
     */
    public interface RemarkCb {
        void done(NativeError error, String targetId, int targetSource);
    }

    public interface RemarkLocalCb {
        void done(NativeError error, String targetId, int targetSource);
    }

    /**
     * users is null on failure rather than empty, so callers must null-check before iterating.
     */
    public interface GetPublicAccountListCb {
        void done(NativeError error, List<UserInfo> users);
    }

    /**
     * menuData is null on failure and the parsed string field otherwise.
     */
    public interface GetPAFunctionConfCb {
        void done(NativeError error,String menuData, String targetId, int targetSource);
    }

    /**
     * Takes no arguments, so a listener registered through regContactsChangeCb never sees the
     * error code of a notification.
     */
    public interface ContactsChangeCb {
        void done();
    }

    /**
     * On failure success is false and mesg is null; on success both are read from
     * ReportUserResult, so success can be false even when the code was 0.
     */
    public interface ReportUserCb {
        void done(NativeError error, boolean success, String mesg, String userId, int userSource);
    }

    /**
     * Private so the only instance is the one LazyHolder creates.
     */
    private Contacts() {
    }
    /**
     * The JVM initializes LazyHolder, and so builds INSTANCE, only on the first getInstance call.
     * Class initialization runs once under the JVM's lock, so concurrent first calls all get the
     * same object without explicit synchronization.
     */
    private static class LazyHolder {
        private static final Contacts INSTANCE = new Contacts();
    }
    public static Contacts getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * The request body is an empty message, which serializes to zero bytes. The native method name
     * is therefore the only thing that selects the operation.
     */
    public void getContactsAsync(final GetContactsCb cb) {
        final Empty.Builder builder = Empty.newBuilder();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                // Result handling, including the user callback, is deferred through Client.post
                // instead of running inside the native callback itself.
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Computed before the code check, so the same NativeError is passed on
                        // success and on native failure; only a parse failure replaces it.
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        // Only a zero code is treated as success; any other value skips parsing
                        // and falls through to the null report below.
                        if (error_code == 0) {
                            try {
                                List<ContactInfo> contacts = GetContactsAsyncResult.parseFrom(data).getContactsList();
                                cb.done(e, contacts);
                                // Returning here keeps the fallback cb.done below from firing a
                                // second time after a successful report.
                                return;
                            } catch (InvalidProtocolBufferException ex) {
                                // A malformed payload is reported as error code -1, category
                                // "ProtoBuff", with the parser's message. This replaces whatever
                                // processNativeError returned, and control then falls through to
                                // the null report.
                                e = NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(ex.getMessage())
                                        .build();
                            }
                        }
                        // Reached for a nonzero code or a parse failure; contacts is null, not an
                        // empty list, in both cases.
                        cb.done(e, null);
                    }
                });
            }

        };
        // The method name and the serialized bytes are all the native side receives; done is later
        // called with its answer.
        NativeObject.getInstance().callAsync("Contacts.GetContactsAsync", builder.build().toByteArray(), done);
    }

    /**
     * userIdCb and userSourceCb both fill the request and are captured by the callback, so the
     * same pair is reported back whatever the outcome. A null userIdCb makes the protobuf setter
     * throw NullPointerException here, before any native call.
     */
    public void getUserInfoAsync(final String userIdCb, final int userSourceCb, final GetUserInfoCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(userIdCb).setUserSource(userSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        if (error_code == 0) {
                            try {
                                // If the reply lacks the userInfo field, protobuf returns the
                                // default ContactInfo instance, not null; null only appears
                                // through the failure path.
                                ContactInfo userInfo = GetUserInfoResult.parseFrom(data).getUserInfo();
                                cb.done(e, userInfo, userIdCb, userSourceCb);
                                return;
                            } catch (InvalidProtocolBufferException ex) {
                                e = NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(ex.getMessage())
                                        .build();
                            }
                        }
                        // Same fallback as getContactsAsync: null result with the echoed id and
                        // source.
                        cb.done(e, null, userIdCb, userSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.GetUserInfoAsync", params.toByteArray(), done);
    }

    /**
     * Same request shape as getUserInfoAsync; only the native method name and the result type
     * differ.
     */
    public void getUserOnlineInfoAsync(final String userIdCb, final int userSourceCb, final GetUserOnlineInfoCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(userIdCb).setUserSource(userSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        if (error_code == 0) {
                            try {
                                UserOnlineInfo onlineInfo = GetUserOnlineInfoResult.parseFrom(data).getOnlineInfo();
                                cb.done(e, onlineInfo, userIdCb, userSourceCb);
                                return;
                            } catch (InvalidProtocolBufferException ex) {
                                e = NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(ex.getMessage())
                                        .build();
                            }
                        }
                        cb.done(e, null, userIdCb, userSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.GetUserOnlineInfoAsync", params.toByteArray(), done);
    }

    /**
     * No reply payload is parsed, so the callback learns the outcome only through the NativeError,
     * passed on exactly as processNativeError returns it.
     */
    public void delContactAsync(final String contactIdCb, final int contactSourceCb, final DelContactCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(contactIdCb).setUserSource(contactSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        // The id and source given here are the request values, not anything read
                        // from data.
                        cb.done(e, contactIdCb, contactSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.DelContactAsync", params.toByteArray(), done);
    }

    /**
     * Same flow as delContactAsync; only the native method name differs.
     */
    public void addContactAsync(final String contactIdCb, final int contactSourceCb, final AddContactCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(contactIdCb).setUserSource(contactSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        cb.done(e, contactIdCb, contactSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.AddContactAsync", params.toByteArray(), done);
    }

    /**
     * starAsync and unStarAsync send the same request type and the same callback arguments; they
     * differ only in the "Contacts.*" name.
     */
    public void starAsync(final String contactIdCb, final int contactSourceCb, final StarCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(contactIdCb).setUserSource(contactSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        cb.done(e, contactIdCb, contactSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.StarAsync", params.toByteArray(), done);
    }

    public void unStarAsync(final String contactIdCb, final int contactSourceCb, final UnStarCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(contactIdCb).setUserSource(contactSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        cb.done(e, contactIdCb, contactSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.UnStarAsync", params.toByteArray(), done);
    }

    /**
     * attentionAsync and unAttentionAsync mirror the star pair: an error-only callback with the
     * echoed id and source.
     */
    public void attentionAsync(final String contactIdCb, final int contactSourceCb, final AttentionCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(contactIdCb).setUserSource(contactSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        cb.done(e, contactIdCb, contactSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.AttentionAsync", params.toByteArray(), done);
    }

    public void unAttentionAsync(final String contactIdCb, final int contactSourceCb, final UnAttentionCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(contactIdCb).setUserSource(contactSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        cb.done(e, contactIdCb, contactSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.UnAttentionAsync", params.toByteArray(), done);
    }

    /**
     * Shares request construction and the error-only callback with delContactAsync; the add and
     * delete blacklist calls differ only in method name.
     */
    public void addBlackListAsync(final String contactIdCb, final int contactSourceCb, final AddBlackListCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(contactIdCb).setUserSource(contactSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        cb.done(e, contactIdCb, contactSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.AddBlackListAsync", params.toByteArray(), done);
    }

    public void deleteBlackListAsync(final String contactIdCb, final int contactSourceCb, final DeleteBlackListCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(contactIdCb).setUserSource(contactSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        cb.done(e, contactIdCb, contactSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.DeleteBlackListAsync", params.toByteArray(), done);
    }

    /**
     * Unlike most methods here, userId and userSource are not echoed to IsBlackedCb, so a callback
     * shared across several checks cannot tell which user an answer belongs to.
     */
    public void isBlackedAsync(final String userId, final int userSource, final IsBlackedCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(userId).setUserSource(userSource).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        if (error_code == 0) {
                            try {
                                IsBlackResult result = IsBlackResult.parseFrom(data);
                                // getIsBlacked returns the int field; a reply that omits it parses
                                // to 0.
                                cb.done(e, result.getIsBlacked());
                                return;
                            } catch (InvalidProtocolBufferException ex) {
                                e = NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(ex.getMessage())
                                        .build();
                            }
                        }
                        // Failure reports 0 alongside the error, the same value an unset field
                        // gives on success, so only the error tells the two apart.
                        cb.done(e, 0);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.IsBlackedAsync", params.toByteArray(), done);
    }

    /**
     * guestName and postData are only forwarded inside RemarkParam and never reach the callback. A
     * null for any string argument makes its protobuf setter throw NullPointerException before the
     * native call.
     */
    public void remarkAsync(final String targetIdCb, final int targetSourceCb, final String guestName, final String postData, final RemarkCb cb) {
        final RemarkParam param = RemarkParam.newBuilder()
                .setTargetId(targetIdCb)
                .setTargetSource(targetSourceCb)
                .setGuestName(guestName)
                .setPostData(postData)
                .build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        cb.done(e, targetIdCb, targetSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.RemarkAsync", param.toByteArray(), done);
    }

    /**
     * Builds the same RemarkParam as remarkAsync; only the native name differs, so any difference
     * in effect is decided on the native side.
     */
    public void remarkLocalAsync(final String targetIdCb, final int targetSourceCb, final String guestName, final String postData, final RemarkLocalCb cb) {
        final RemarkParam param = RemarkParam.newBuilder()
                .setTargetId(targetIdCb)
                .setTargetSource(targetSourceCb)
                .setGuestName(guestName)
                .setPostData(postData)
                .build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        cb.done(e, targetIdCb, targetSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.RemarkLocalAsync", param.toByteArray(), done);
    }

    /**
     * targetSource is not final because it is only used to build the request and, unlike most
     * arguments here, is not captured by the callback.
     */
    public void getPublicAccountListAsync(int targetSource, final GetPublicAccountListCb cb) {
        final GetPublicAccountListParam param = GetPublicAccountListParam.newBuilder()
                .setTargetSource(targetSource)
                .build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        if (error_code == 0) {
                            try {
                                // getUsersList returns an empty list, not null, when the reply has
                                // no users; null reaches the caller only through the failure path.
                                List<UserInfo> users = GetPublicAccountListResult.parseFrom(data).getUsersList();
                                cb.done(e, users);
                                return;
                            } catch (InvalidProtocolBufferException ex) {
                                e = NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(ex.getMessage())
                                        .build();
                            }
                        }
                        cb.done(e, null);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.GetPublicAccountListAsync", param.toByteArray(), done);
    }

    /**
     * The target is sent as a userId/userSource pair in UserInfoCommonParams, the same wrapper the
     * user lookups use.
     */
    public void getPAFunctionConfAsync(final String targetIdCb, final int targetSourceCb, final GetPAFunctionConfCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(targetIdCb).setUserSource(targetSourceCb).build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        if (error_code == 0) {
                            try {
                                // A missing menuData field parses to the empty string. An empty
                                // string therefore means success with no data, while null means
                                // failure.
                                String menuData = GetPAFunctionConfResult.parseFrom(data).getMenuData();
                                cb.done(e, menuData, targetIdCb, targetSourceCb);
                                return;
                            } catch (InvalidProtocolBufferException ex) {
                                e = NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(ex.getMessage())
                                        .build();
                            }
                        }
                        cb.done(e, null, targetIdCb, targetSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.GetPAFunctionConfAsync", params.toByteArray(), done);
    }

    /**
     * Registers a listener by sending an empty request; every time the native side invokes done, a
     * cb.done() call is posted.
     */
    public void regContactsChangeCb(final ContactsChangeCb cb) {
        final Empty.Builder builder = Empty.newBuilder();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The returned NativeError is discarded, so cb.done() runs even when
                        // error_code is nonzero.
                        NativeObject.processNativeError(error_code, data);
                        cb.done();
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.RegContactsChangeCb", builder.build().toByteArray(), done);
    }

    /**
     * Nests the user id and source inside ReportUserParam together with reportInfo, which must not
     * be null or its setter throws; reportId and reportSourceCb are echoed to the callback.
     */
    public void reportUserAsync(final String reportId, final int reportSourceCb, final String reportInfo, final ReportUserCb cb) {
        final UserInfoCommonParams params = UserInfoCommonParams.newBuilder()
                .setUserId(reportId).setUserSource(reportSourceCb).build();
        final ReportUserParam param = ReportUserParam.newBuilder()
                .setUserCommon(params)
                .setReportInfo(reportInfo)
                .build();
        final NativeObject.Callback done = new NativeObject.Callback() {

            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NativeError e = NativeObject.processNativeError(error_code, data);
                        if (error_code == 0) {
                            try {
                                ReportUserResult result = ReportUserResult.parseFrom(data);
                                // success and text both come from the parsed reply, so a reply
                                // with code 0 can still carry success false along with its text.
                                cb.done(e, result.getSuccess(), result.getText(), reportId, reportSourceCb);
                                return;
                            } catch (InvalidProtocolBufferException ex) {
                                e = NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(ex.getMessage())
                                        .build();
                            }
                        }
                        // A parsed reply yields at least an empty string for text, so a null mesg
                        // marks a failed call.
                        cb.done(e, false, null, reportId, reportSourceCb);
                    }
                });
            }

        };
        NativeObject.getInstance().callAsync("Contacts.ReportUserAsync", param.toByteArray(), done);
    }
}

/*
 * Gives singleton access to the native recent-conversation ("talk") list, covering lookup, listing
 * by message type, sync, deletion and change notification. Each method builds a RecentTalkPB
 * request, calls NativeObject.callAsync with a "RecentTalk." handler name, and reposts the reply
 * through Client.post. There the code becomes a NativeError via processNativeError, any payload is
 * parsed, and the user callback runs once. Query callbacks receive null data whenever err reports
 * a failure, including a reply that fails to parse, which becomes error -1.
 */
package com.dalsarix.gmacs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsarix.gmacs.proto.CommonPB;
import com.dalsarix.gmacs.proto.RecentTalkPB;

import java.util.List;

public class RecentTalk {
    /**
     * Signals only that the talk list changed, with no payload. Callers re-query to see the new
     * state.
     */
    public interface TalkChangeListener {
        void done();
    }

    /**
     * talks is null on failure and may be empty on success.
     */
    public interface GetTalkByMsgTypeCb {
        void done(CommonPB.NativeError err, List<CommonPB.Talk> talks);
    }

    public interface GetTalkByIdCb {
        void done(CommonPB.NativeError err, CommonPB.Talk talk);
    }

    public interface ActionCb {
        void done(CommonPB.NativeError err);
    }

    /**
     * The private constructor leaves getInstance as the only way to obtain the object.
     */
    private RecentTalk() {}

    public static RecentTalk getInstance() { return LazyHolder.INSTANCE; }

    /**
     * Looks up one conversation by otherId and otherSource. On success the callback gets the talk
     * from the reply.
     */
    public void getTalkByIdAsync(String otherId, int otherSource, final GetTalkByIdCb cb) {
        RecentTalkPB.GetTalkByIdParam param = RecentTalkPB.GetTalkByIdParam.newBuilder()
                .setOtherId(otherId)
                .setOtherSource(otherSource)
                .build();
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        if (error_code == 0) {
                            try {
                                // Following protobuf getter rules, an unset talk field yields the
                                // default Talk rather than null. So on success cb never receives
                                // null.
                                CommonPB.Talk result = RecentTalkPB.GetTalkByIdResult.parseFrom(data).getTalk();
                                cb.done(err, result);
                                // Returning here stops the fallback call below from invoking cb a
                                // second time after a successful parse.
                                return;
                            } catch (InvalidProtocolBufferException e) {
                                // A malformed success payload is reported as error -1 with
                                // category "ProtoBuff", and no talk is passed.
                                err = CommonPB.NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(e.getMessage())
                                        .build();
                            }
                        }
                        // Reached on a native error or a parse failure; the talk is null.
                        cb.done(err, null);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("RecentTalk.GetTalkByIdAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Lists the conversations whose messages match any of the given types. An empty list still
     * sends a request with no types.
     */
    public void getTalkByMsgTypeAsync(List<Integer> msgType, final GetTalkByMsgTypeCb cb) {
        RecentTalkPB.GetTalkByMsgTypeParam param = RecentTalkPB.GetTalkByMsgTypeParam.newBuilder()
                .addAllMsgType(msgType)
                .build();
        // The reply handling matches getTalkByIdAsync, except that the payload is parsed as a list
        // result.
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        if (error_code == 0) {
                            try {
                                List<CommonPB.Talk> result = RecentTalkPB.GetTalkByMsgTypeResult.parseFrom(data).getTalkList();
                                cb.done(err, result);
                                return;
                            } catch (InvalidProtocolBufferException e) {
                                err = CommonPB.NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(e.getMessage())
                                        .build();
                            }
                        }
                        cb.done(err, null);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("RecentTalk.GetTalkByMsgTypeAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Same query as getTalkByMsgTypeAsync, with maxCount added to the request. The reply is parsed
     * with the same GetTalkByMsgTypeResult type, so both methods can share the callback interface.
     */
    public void getTalkByMsgTypeAndCountAsync(List<Integer> msgType, int maxCount, final GetTalkByMsgTypeCb cb) {
        RecentTalkPB.GetTalkByMsgTypeAndCountParam param = RecentTalkPB.GetTalkByMsgTypeAndCountParam.newBuilder()
                .addAllMsgType(msgType)
                .setMaxCount(maxCount)
                .build();
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        if (error_code == 0) {
                            try {
                                // No limit is enforced here; the list length is whatever the
                                // native reply contains.
                                List<CommonPB.Talk> result = RecentTalkPB.GetTalkByMsgTypeResult.parseFrom(data).getTalkList();
                                cb.done(err, result);
                                return;
                            } catch (InvalidProtocolBufferException e) {
                                err = CommonPB.NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(e.getMessage())
                                        .build();
                            }
                        }
                        cb.done(err, null);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("RecentTalk.GetTalkByMsgTypeAndCountAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Uses the same request and result types as getTalkByMsgTypeAsync. Only the handler name
     * differs, so the native side alone decides what "sync" does differently.
     */
    public void syncTalkListByMsgTypeAsync(List<Integer> msgType, final GetTalkByMsgTypeCb cb) {
        RecentTalkPB.GetTalkByMsgTypeParam param = RecentTalkPB.GetTalkByMsgTypeParam.newBuilder()
                .addAllMsgType(msgType)
                .build();
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        if (error_code == 0) {
                            try {
                                List<CommonPB.Talk> result = RecentTalkPB.GetTalkByMsgTypeResult.parseFrom(data).getTalkList();
                                cb.done(err, result);
                                return;
                            } catch (InvalidProtocolBufferException e) {
                                err = CommonPB.NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(e.getMessage())
                                        .build();
                            }
                        }
                        cb.done(err, null);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("RecentTalk.SyncTalkListByMsgTypeAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Removes one conversation by otherId and otherSource. cb receives only the error, with code 0
     * on success.
     */
    public void deleteTalkByIdAsync(String otherId, int otherSource, final ActionCb cb) {
        RecentTalkPB.DeleteTalkByIdParam param = RecentTalkPB.DeleteTalkByIdParam.newBuilder()
                .setOtherId(otherId)
                .setOtherSource(otherSource)
                .build();
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply bytes matter only on failure, where processNativeError decodes
                        // them as the native error.
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        cb.done(err);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("RecentTalk.DeleteTalkByIdAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Removes conversations by message type in one request.
     */
    public void deleteTalkByMsgTypeAsync(List<Integer> msgType, final ActionCb cb) {
        RecentTalkPB.DeleteTalkByMsgTypeParam param = RecentTalkPB.DeleteTalkByMsgTypeParam.newBuilder()
                .addAllMsgType(msgType)
                .build();
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        cb.done(err);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("RecentTalk.DeleteTalkByMsgTypeAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Registers listener for talk-list changes. Each invocation of the native callback with code 0
     * posts one listener.done through Client. Any payload is ignored, and non-zero codes are
     * dropped without notice.
     */
    public void regTalkChangeListener(final TalkChangeListener listener) {
        CommonPB.Empty.Builder builder = CommonPB.Empty.newBuilder();
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(int error_code, byte[] data) {
                if (error_code == 0) {
                    Client.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.done();
                        }
                    });
                }
            }
        };
        NativeObject.getInstance().callAsync("RecentTalk.RegTalkChangeCb", builder.build().toByteArray(), nativeObjectCb);
    }

    /**
     * The class initialiser creates INSTANCE once, on first access through getInstance.
     */
    private static class LazyHolder {
        private static final RecentTalk INSTANCE = new RecentTalk();
    }
}

/*
 * Wraps the native message store in a singleton API for saving, sending, querying, marking and
 * deleting messages. Each method packs its arguments into a protobuf request and hands it to
 * NativeObject under a handler name string. It then gets the reply through a
 * NativeObject.Callback. That callback reposts its work through Client.post, turns the native code
 * into a NativeError with processNativeError, parses any payload on success, and calls the
 * caller's typed callback once. The one exception is deleteSendFailMsg, which makes a synchronous
 * call and gets no callback.
 */
package com.dalsarix.gmacs;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsarix.gmacs.proto.CommonPB;
import com.dalsarix.gmacs.proto.MessagePB;

import java.util.List;

/**
 * Every public method follows the same pattern, so a new operation needs only a request type, a
 * handler name and a reply parser.
 */
public class Message {
    /**
     * With the constructor private, getInstance is the only way to obtain the object.
     */
    private Message() {}

    /**
     * Returns the one instance held by LazyHolder, which is created on the first call.
     */
    public static Message getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Serialises msg and asks the native side to save it. On success the callback gets the Msg
     * parsed from the reply; on any failure it gets null.
     */
    public void saveAsync(CommonPB.Msg msg, final SaveMsgCb cb) {
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                // Parsing and the user callback run through Client.post rather than directly
                // inside the native callback. The code and data are captured as final so the
                // Runnable can use them.
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // err is never null. It carries code 0 when the native call succeeded, or
                        // the decoded native error otherwise.
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        CommonPB.Msg result = null;
                        // Only a zero code means the payload is a Msg. On a non-zero code
                        // processNativeError has already treated the bytes as a NativeError.
                        if (error_code == 0) {
                            try {
                                result = CommonPB.Msg.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                // A reply that cannot be parsed turns a success into an error with
                                // code -1 and category "ProtoBuff". As a result, a zero native
                                // code never reaches cb with a null result.
                                err = CommonPB.NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(e.getMessage())
                                        .build();
                            }
                        }
                        // Runs exactly once per native completion, whether with a parsed Msg or
                        // with null plus an error.
                        cb.done(err, result);
                    }
                });
            }
        };
        // The string selects the native handler and must match the name registered on the native
        // side, exactly as spelled.
        NativeObject.getInstance().callAsync("Message.SaveAsync", msg.toByteArray(), nativeObjectCb);
    }

    /**
     * Same flow as saveAsync but routed to the send handler. The reply is parsed as a Msg, and a
     * parse failure becomes error -1.
     */
    public void sendAsync(CommonPB.Msg msg, final SendMsgCb cb) {
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        CommonPB.Msg result = null;
                        if (error_code == 0) {
                            try {
                                result = CommonPB.Msg.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                err = CommonPB.NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(e.getMessage())
                                        .build();
                            }
                        }
                        cb.done(err, result);
                    }
                });
            }
        };
        // msg.toByteArray() is evaluated before callAsync, so later changes to msg cannot affect
        // the request.
        NativeObject.getInstance().callAsync("Message.SendAsync", msg.toByteArray(), nativeObjectCb);
    }

    /**
     * Same flow as saveAsync, routed to the fake-message save handler, with the same null result
     * on failure.
     */
    public void saveFakeMsgAsync(CommonPB.Msg msg, final SaveFakeMsgCb cb) {
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        CommonPB.Msg result = null;
                        if (error_code == 0) {
                            try {
                                result = CommonPB.Msg.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                err = CommonPB.NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(e.getMessage())
                                        .build();
                            }
                        }
                        cb.done(err, result);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("Message.SaveFakeMsgAsync", msg.toByteArray(), nativeObjectCb);
    }

    /**
     * Asks for up to count messages of the conversation identified by otherId and otherSource,
     * starting from beginMsgId. No range checks are made here; the values go to the native side as
     * given.
     */
    public void getHistoryAsync(String otherId, int otherSource, long beginMsgId, int count, final GetHistoryMsgCb cb) {
        // Protobuf builders reject a null string, so a null otherId fails here before any native
        // call is made.
        MessagePB.GetHistoryMsgParam param = MessagePB.GetHistoryMsgParam.newBuilder()
                .setOtherId(otherId)
                .setOtherSource(otherSource)
                .setBeginMsgId(beginMsgId)
                .setCount(count)
                .build();
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        // Parsing is attempted only for code 0, because error replies carry a
                        // NativeError instead of a history result.
                        if (error_code == 0) {
                            try {
                                List<CommonPB.Msg> result = MessagePB.GetHistoryMsgResult.parseFrom(data).getMsgList();
                                // The list may be empty when nothing matches; it is never null on
                                // this path.
                                cb.done(err, result);
                                // Returning here stops the fallback call below from invoking cb a
                                // second time.
                                return;
                            } catch (InvalidProtocolBufferException e) {
                                err = CommonPB.NativeError.newBuilder()
                                        .setErrorCode(-1)
                                        .setErrorCategory("ProtoBuff")
                                        .setErrorMessage(e.getMessage())
                                        .build();
                            }
                        }
                        // Reached on a native error or a parse failure; callers must test err
                        // before using the list, which is null here.
                        cb.done(err, null);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("Message.GetHistoryAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Deletes every id in msgIds in one request. An empty array still sends a request with no ids,
     * and a null array throws NullPointerException in the loop before anything is sent.
     */
    public void deleteByMsgIdAsync(long[] msgIds, final ActionCb cb) {
        MessagePB.DeleteByMsgIdParam.Builder builder = MessagePB.DeleteByMsgIdParam.newBuilder();
        for (long msgId: msgIds) {
            builder.addMsgId(msgId);
        }
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(final int error_code, final byte[] data) {
                Client.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply payload is used only for the error. A success gives cb an
                        // error object with code 0.
                        CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                        cb.done(err);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("Message.DeleteByMsgIdAsync", builder.build().toByteArray(), nativeObjectCb);
    }

    /**
     * Runs synchronously on the calling thread through the blocking call method. It takes no
     * callback and reports no result or error to the caller.
     */
    public void deleteSendFailMsg(CommonPB.Msg msg) {
        NativeObject.getInstance().call("Message.DeleteSendFailMsg", msg.toByteArray());
    }

    /**
     * Sets the read status of a single message by its id. cb receives only the NativeError.
     */
    public void updateReadStatusByMsgIdAsync(long msgId, CommonPB.ReadStatus readStatus, final ActionCb cb) {
        MessagePB.UpdateReadStatusByMsgIdParam param = MessagePB.UpdateReadStatusByMsgIdParam.newBuilder()
                .setMsgId(msgId)
                .setReadStatus(readStatus)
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
        NativeObject.getInstance().callAsync("Message.UpdateReadStatusByMsgIdAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Sets the read status for a whole conversation, addressed by the same otherId and otherSource
     * pair that getHistoryAsync uses.
     */
    public void updateReadStatusByTalkIdAsync(String otherId, int otherSource, CommonPB.ReadStatus readStatus, final ActionCb cb) {
        MessagePB.UpdateReadStatusByTalkIdParam param = MessagePB.UpdateReadStatusByTalkIdParam.newBuilder()
                .setOtherId(otherId)
                .setOtherSource(otherSource)
                .setReadStatus(readStatus)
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
        NativeObject.getInstance().callAsync("Message.UpdateReadStatusByTalkIdAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Sets the play status of one message; the result is reported the same way as
     * updateReadStatusByMsgIdAsync.
     */
    public void updatePlayStatusByMsgIdAsync(long msgId, CommonPB.PlayStatus playStatus, final ActionCb cb) {
        MessagePB.UpdatePlayStatusByMsgIdParam param = MessagePB.UpdatePlayStatusByMsgIdParam.newBuilder()
                .setMsgId(msgId)
                .setPlayStatus(playStatus)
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
        NativeObject.getInstance().callAsync("Message.UpdatePlayStatusByMsgIdAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Sets the play status for every message of one conversation in a single native request.
     */
    public void updatePlayStatusByTalkIdAsync(String otherId, int otherSource, CommonPB.PlayStatus playStatus, final ActionCb cb) {
        MessagePB.UpdatePlayStatusByTalkIdParam param = MessagePB.UpdatePlayStatusByTalkIdParam.newBuilder()
                .setOtherId(otherId)
                .setOtherSource(otherSource)
                .setPlayStatus(playStatus)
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
        NativeObject.getInstance().callAsync("Message.UpdatePlayStatusByTalkIdAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Reports the unread count for one conversation. On failure the callback gets 0, which cannot
     * be told apart from a real zero without checking err.
     */
    public void getUnreadCountByTalkIdAsync(String otherId, int otherSource, final GetUnreadMsgCb cb) {
        MessagePB.GetUnreadCountByTalkIdParam param = MessagePB.GetUnreadCountByTalkIdParam.newBuilder()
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
                                // An unset count field in the reply reads as 0, following standard
                                // protobuf getter behaviour.
                                int result = MessagePB.GetUnreadCountResult.parseFrom(data).getCount();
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
                        // The fallback count of 0 goes out together with an error that is either
                        // the native one or -1 for a bad payload.
                        cb.done(err, 0);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("Message.GetUnreadCountByTalkIdAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Counts unread messages across the given message types. An empty list still sends a request
     * with no types.
     */
    public void getUnreadCountByMsgTypeAsync(List<Integer> msgType, final GetUnreadMsgCb cb) {
        MessagePB.GetUnreadCountByMsgTypeParam param = MessagePB.GetUnreadCountByMsgTypeParam.newBuilder()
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
                                int result = MessagePB.GetUnreadCountResult.parseFrom(data).getCount();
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
                        cb.done(err, 0);
                    }
                });
            }
        };
        NativeObject.getInstance().callAsync("Message.GetUnreadCountByMsgTypeAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Registers listener for incoming messages through a callback that the native side invokes
     * with each reply. Unlike the request methods, it has no error path to the caller.
     */
    public void regRecvMsgListener(final RecvMsgListener listener) {
        CommonPB.Empty.Builder builder = CommonPB.Empty.newBuilder();
        NativeObject.Callback nativeObjectCb = new NativeObject.Callback() {
            @Override
            public void done(int error_code, final byte[] data) {
                // Non-zero codes are dropped here before anything is posted, so the listener sees
                // only successful payloads.
                if (error_code == 0) {
                    Client.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                CommonPB.Msg msg = CommonPB.Msg.parseFrom(data);
                                // The listener runs through Client.post with one parsed Msg per
                                // callback invocation.
                                listener.msgRecved(msg);
                            } catch (InvalidProtocolBufferException e) {
                                // A payload that fails to parse is only logged, so that message
                                // never reaches the listener.
                                Log.e("Gmacs.Message", e.getMessage());
                            }
                        }
                    });
                }
            }
        };
        NativeObject.getInstance().callAsync("Message.RegRecvMsgCb", builder.build().toByteArray(), nativeObjectCb);
    }

    /**
     * Sends a show acknowledgement for localId with no callback, so no result or error comes back.
     */
    public void ackMsgShow(long localId) {
        MessagePB.AckMsgShowAsyncParam param = MessagePB.AckMsgShowAsyncParam.newBuilder()
                .setLocalId(localId)
                .build();
        NativeObject.getInstance().callAsync("Message.AckMsgShowAsync", param.toByteArray(), null);
    }

    /**
     * Applies one play status to every id in msgIds in a single request. A null list makes
     * addAllMsgId throw before anything is sent.
     */
    public void updatePlayStatusBatchByMsgIdAsync(List<Long> msgIds,
                                                  CommonPB.PlayStatus status,
                                                  final ActionCb cb) {
        MessagePB.UpdatePlayStatusBatchByMsgIdAsyncParam param = MessagePB.UpdatePlayStatusBatchByMsgIdAsyncParam.newBuilder()
                .addAllMsgId(msgIds)
                .setPlayStatus(status)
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
        NativeObject.getInstance().callAsync("Message.UpdatePlayStatusBatchByMsgIdAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Stores status as the send status of msg. The whole Msg is embedded in the request rather
     * than just its id.
     */
    public void updateSendStatusAsync(CommonPB.Msg msg,
                                      CommonPB.SendStatus status,
                                      final ActionCb cb) {
        MessagePB.UpdateSendStatusParam param = MessagePB.UpdateSendStatusParam.newBuilder()
                .setMsg(msg)
                .setSendStatus(status)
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
        // The handler name differs in wording from this method's name, and only the string decides
        // which native handler runs.
        NativeObject.getInstance().callAsync("Message.UpdateMsgSendStateAsync", param.toByteArray(), nativeObjectCb);
    }

    /**
     * Result callback for operations that return no data; a code of 0 in err means success.
     */
    public interface ActionCb {
        void done(CommonPB.NativeError err);
    }

    /**
     * unreadCount is meaningful only when err reports success; failures deliver 0.
     */
    public interface GetUnreadMsgCb {
        void done(CommonPB.NativeError err, int unreadCount);
    }

    /**
     * Invoked once per successfully parsed incoming message.
     */
    public interface RecvMsgListener {
        void msgRecved(CommonPB.Msg msg);
    }

    public interface SaveFakeMsgCb {
        void done(CommonPB.NativeError err, CommonPB.Msg msg);
    }

    /**
     * msgs is null whenever err reports a failure.
     */
    public interface GetHistoryMsgCb {
        void done(CommonPB.NativeError err, List<CommonPB.Msg> msgs);
    }

    public interface SaveMsgCb {
        void done(CommonPB.NativeError err, CommonPB.Msg msg);
    }

    public interface SendMsgCb {
        void done(CommonPB.NativeError err, CommonPB.Msg msg);
    }

    /**
     * The class initialiser creates INSTANCE once, on first access through getInstance, even if
     * several threads race there.
     */
    private static class LazyHolder {
        private static final Message INSTANCE = new Message();
    }
}

/*
 * Offers asynchronous native file download and audio upload through a lazily created singleton.
 * Each method sends a protobuf parameter to NativeObject.callAsync under a "MediaTools." method
 * name. The native reply is handed to Client.getInstance().post, decoded there, and passed to the
 * listener as progress or as a final result. Failures pass an empty string rather than null for
 * the path or url.
 */
package com.dalsarix.gmacs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsarix.gmacs.proto.CommonPB;
import com.dalsarix.gmacs.proto.MediaToolsPB;

public class MediaTools {
    /**
     * Holder idiom: INSTANCE is built when getInstance first touches LazyHolder.
     */
    private static class LazyHolder {
        private static final MediaTools INSTANCE = new MediaTools();
    }

    private MediaTools() {
    }

    public static MediaTools getInstance() {
        return LazyHolder.INSTANCE;
    }

    public interface DownloadListener {
        /**
         * Receives raw counts, not a percentage, for example current 512 of total 2048, and may be
         * called many times before onDone.
         */
        void onProgress(int current, int total);

        void onDone(CommonPB.NativeError error, final String localFilePath);
    }

    public void downloadFileAsync(String accessUrl, final DownloadListener listener) {
        MediaToolsPB.DownloadFileParam param =
                MediaToolsPB.DownloadFileParam.newBuilder()
                        .setAccessUrl(accessUrl)
                        .build();
        NativeObject.getInstance().callAsync("MediaTools.DownloadFileAsync",
                param.toByteArray(),
                new NativeObject.Callback() {
                    @Override
                    public void done(final int error_code, final byte[] data) {
                        Client.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // Computed before checking error_code, so a DONE reply hands this
                                // same error object to onDone.
                                CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                                if (error_code == 0) {
                                    try {
                                        MediaToolsPB.DownloadFileResult result = MediaToolsPB.DownloadFileResult.parseFrom(data);
                                        // Only one branch runs per reply, and a reply of any other
                                        // type calls neither listener method.
                                        if (result.getType() == MediaToolsPB.DownloadFileResult.Type.DONE) {
                                            listener.onDone(err, result.getLocalFilePath());
                                        } else if (result.getType() == MediaToolsPB.DownloadFileResult.Type.PROGRESS) {
                                            listener.onProgress(result.getProgress().getCurrent(), result.getProgress().getTotal());
                                        }
                                        return;
                                    } catch (InvalidProtocolBufferException e) {
                                        // A reply that fails to parse is reported as error -1 in
                                        // category "ProtoBuff" with the parser's message.
                                        err = CommonPB.NativeError.newBuilder().setErrorCode(-1).setErrorCategory("ProtoBuff").setErrorMessage(e.getMessage()).build();
                                    }
                                }
                                // Failure path for a nonzero error_code or a parse failure; the
                                // local path is an empty string here, not null as in ImageTool.
                                listener.onDone(err, "");
                            }
                        });
                    }
                });
    }

    public interface UploadListener {
        void onProgress(int current, int total);

        /**
         * accessUrl is the upload result on success and an empty string when the upload failed.
         */
        void onDone(CommonPB.NativeError error, final String accessUrl);
    }

    public void uploadAudioFileAsync(String localFilePath, final UploadListener listener) {
        MediaToolsPB.UploadAudioFileParam param =
                MediaToolsPB.UploadAudioFileParam.newBuilder()
                        .setLocalFilePath(localFilePath)
                        .build();
        // Follows the same flow as downloadFileAsync but decodes UploadAudioFileResult replies,
        // where a DONE reply carries the access url.
        NativeObject.getInstance().callAsync("MediaTools.UploadAudioFileAsync",
                param.toByteArray(),
                new NativeObject.Callback() {
                    @Override
                    public void done(final int error_code, final byte[] data) {
                        Client.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                                if (error_code == 0) {
                                    try {
                                        MediaToolsPB.UploadAudioFileResult result = MediaToolsPB.UploadAudioFileResult.parseFrom(data);
                                        if (result.getType() == MediaToolsPB.UploadAudioFileResult.Type.DONE) {
                                            listener.onDone(err, result.getAccessUrl());
                                        } else if (result.getType() == MediaToolsPB.UploadAudioFileResult.Type.PROGRESS) {
                                            listener.onProgress(result.getProgress().getCurrent(), result.getProgress().getTotal());
                                        }
                                        return;
                                    } catch (InvalidProtocolBufferException e) {
                                        err = CommonPB.NativeError.newBuilder().setErrorCode(-1).setErrorCategory("ProtoBuff").setErrorMessage(e.getMessage()).build();
                                    }
                                }
                                // Reached when error_code is nonzero or the reply did not parse,
                                // so the listener gets an empty access url.
                                listener.onDone(err, "");
                            }
                        });
                    }
                });
    }
}

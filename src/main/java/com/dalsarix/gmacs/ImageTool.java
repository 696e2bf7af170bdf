/*
 * Wraps native image upload, download and cache lookup behind a lazily created singleton. Each
 * method packs its arguments into a protobuf message, sends it through NativeObject under a method
 * name such as "ImageTool.UploadAsync", and decodes the protobuf reply. The two async methods
 * receive replies in a NativeObject.Callback and hand them to Client.getInstance().post. There
 * each reply becomes either a progress call or a final result on the caller's callback.
 * GetCacheFile takes its reply as a return value instead.
 */
package com.dalsarix.gmacs;

import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsarix.gmacs.proto.CommonPB;
import com.dalsarix.gmacs.proto.ImageToolPB;

public class ImageTool {
    /**
     * The holder class is loaded on the first getInstance call, so the instance is created once
     * and lazily, and JVM class initialization guards against races.
     */
    private static class LazyHolder {
        private static final ImageTool INSTANCE = new ImageTool();
    }
    private ImageTool() {
    }
    public static ImageTool getInstance() {
        return LazyHolder.INSTANCE;
    }

    public void UploadAsync(String filePath, final UploadCb cb) {
        // A null or empty path is reported to cb at once, as an error with a null url.
        if (TextUtils.isEmpty(filePath)) {
            cb.done(CommonPB.NativeError.newBuilder().setErrorCode(-1).setErrorCategory("ImageTool").setErrorMessage("empty file path").build(), null);
            return;
        }
        ImageToolPB.UploadImageParam.Builder paramBuilder = ImageToolPB.UploadImageParam.newBuilder();
        paramBuilder.setFileName(filePath);
        // The callback may run several times for one upload: PERCENT replies report progress and a
        // FINISH reply ends it.
        NativeObject.getInstance().callAsync("ImageTool.UploadAsync", paramBuilder.build().toByteArray(),
                new NativeObject.Callback() {
                    @Override
                    public void done(final int error_code, final byte[] data) {
                        Client.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // err is built from the native code and data before the branch, so
                                // a successful FINISH passes this same object to cb together with
                                // the url.
                                CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                                if (error_code == 0) {
                                    try {
                                        ImageToolPB.UploadImageResult res = ImageToolPB.UploadImageResult.parseFrom(data);
                                        if (res.getCbType() == ImageToolPB.UploadImageResult.Type.PERCENT) {
                                            cb.done(res.getPercent());
                                        } else if (res.getCbType() == ImageToolPB.UploadImageResult.Type.FINISH) {
                                            cb.done(err, res.getUrl());
                                        }
                                        return;
                                    } catch (InvalidProtocolBufferException e) {
                                        // A reply that does not parse replaces err with code -1 in
                                        // category "ProtoBuff" and falls through to the failure
                                        // call with a null url.
                                        err = CommonPB.NativeError.newBuilder().setErrorCode(-1).setErrorCategory("ProtoBuff").setErrorMessage(e.getMessage()).build();
                                    }
                                }
                                // Reached when error_code is nonzero or parsing failed, so cb gets
                                // the error and a null url.
                                cb.done(err, null);
                            }
                        });
                    }
                });
    }

    public void DownloadAsync(String url, int height, int width, final DownloadCb cb) {
        ImageToolPB.DownloadImageParam.Builder paramBuilder = ImageToolPB.DownloadImageParam.newBuilder();
        paramBuilder.setUrl(url).setHeight(height).setWidth(width);
        // Unlike UploadAsync, the url is not checked before sending. Replies are decoded the same
        // way, and a FINISH reply carries the downloaded file's name.
        NativeObject.getInstance().callAsync("ImageTool.DownloadAsync", paramBuilder.build().toByteArray(),
                new NativeObject.Callback() {
                    @Override
                    public void done(final int error_code, final byte[] data) {
                        Client.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                CommonPB.NativeError err = NativeObject.processNativeError(error_code, data);
                                if (error_code == 0) {
                                    try {
                                        ImageToolPB.DownloadImageResult res = ImageToolPB.DownloadImageResult.parseFrom(data);
                                        if (res.getCbType() == ImageToolPB.DownloadImageResult.Type.PERCENT) {
                                            cb.done(res.getPercent());
                                        } else if (res.getCbType() == ImageToolPB.DownloadImageResult.Type.FINISH) {
                                            cb.done(err, res.getFileName());
                                        }
                                        return;
                                    } catch (InvalidProtocolBufferException e) {
                                        err = CommonPB.NativeError.newBuilder().setErrorCode(-1).setErrorCategory("ProtoBuff").setErrorMessage(e.getMessage()).build();
                                    }
                                }
                                cb.done(err, null);
                            }
                        });
                    }
                });
    }

    public String GetCacheFile(String url, int height, int width) {
        ImageToolPB.GetCacheFileParam.Builder paramBuilder = ImageToolPB.GetCacheFileParam.newBuilder();
        paramBuilder.setUrl(url).setHeight(height).setWidth(width);
        // The reply comes back as the return value, so this method waits for the native side,
        // unlike the two methods above.
        byte[] res = NativeObject.getInstance().call("ImageTool.GetCacheFile", paramBuilder.build().toByteArray());
        try {
            ImageToolPB.GetCacheFileRes getFileRes = ImageToolPB.GetCacheFileRes.parseFrom(res);
            // An empty file name, the protobuf default when none is set, means no cached file and
            // becomes null; a parse failure is logged and also gives null.
            if (getFileRes.getFileName().isEmpty()) {
                return null;
            }
            return getFileRes.getFileName();
        }catch (InvalidProtocolBufferException e) {
            Log.e("[GMACS][JNI]",e.getMessage());
            return null;
        }
    }

    /**
     * done(int) may be called repeatedly with progress, and done(err, url) marks a finish or a
     * failure.
     */
    public interface UploadCb {
        void done(int percentage);
        void done(CommonPB.NativeError err, String url);
    }

    public interface DownloadCb {
        void done(int percentage);
        void done(CommonPB.NativeError err, String fileName);
    }
}

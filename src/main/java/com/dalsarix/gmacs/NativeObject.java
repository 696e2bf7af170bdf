/*
 * Bridges Java to the "gmacs" native library, where every operation is named by a method string
 * with protobuf bytes in and out. call returns bytes synchronously; callAsync reports a code and
 * bytes later through Callback. processNativeError turns that pair into a NativeError.
 */
package com.dalsarix.gmacs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsarix.gmacs.proto.CommonPB;

final class NativeObject {
    static {
        // The library loads when the class initialises, so a missing library fails on first use
        // with UnsatisfiedLinkError.
        System.loadLibrary("gmacs");
    }

    protected interface Callback {
        void done(int error_code, byte[] data);
    }

    protected static NativeObject getInstance() {
        return LazyHolder.INSTANCE;
    }

    protected native byte[] call(String method, byte[] data);
    protected native void callAsync(String method, byte[] data, NativeObject.Callback callback);

    /**
     * Code 0 yields an error object with code 0. A non-zero code parses data as the native error,
     * and if those bytes are malformed the result is code -1 with category "ProtoBuff".
     */
    protected static CommonPB.NativeError processNativeError(int error_code, byte[] data) {
        CommonPB.NativeError.Builder ret = CommonPB.NativeError.newBuilder();
        ret.setErrorCode(error_code);
        CommonPB.NativeError error = ret.build();
        if (error_code != 0) {
            try {
                error = CommonPB.NativeError.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                ret.setErrorCode(-1).setErrorCategory("ProtoBuff").setErrorMessage(e.getMessage());
                error = ret.build();
            }
        }
        return error;
    }

    private static class LazyHolder {
        private static final NativeObject INSTANCE = new NativeObject();
    }
}

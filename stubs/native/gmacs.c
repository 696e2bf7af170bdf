/*
 * Stand-in for the SDK's native core (libgmacs): not the real core. It only forwards
 * NativeObject's two natives to the Java stand-in com.dalsarix.gmacs.NativeCore (stubs/java),
 * which answers them in memory.
 */
#include <jni.h>

static jclass core(JNIEnv *env) {
    /* Called from a native method, FindClass uses NativeObject's own class loader. */
    return (*env)->FindClass(env, "com/dalsarix/gmacs/NativeCore");
}

JNIEXPORT jbyteArray JNICALL
Java_com_dalsarix_gmacs_NativeObject_call(JNIEnv *env, jobject self, jstring method, jbyteArray data) {
    jclass cls = core(env);
    if (cls == NULL) {
        return NULL;
    }
    jmethodID call = (*env)->GetStaticMethodID(env, cls, "call", "(Ljava/lang/String;[B)[B");
    if (call == NULL) {
        return NULL;
    }
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, cls, call, method, data);
}

JNIEXPORT void JNICALL
Java_com_dalsarix_gmacs_NativeObject_callAsync(JNIEnv *env, jobject self, jstring method, jbyteArray data,
                                               jobject callback) {
    jclass cls = core(env);
    if (cls == NULL) {
        return;
    }
    jmethodID callAsync = (*env)->GetStaticMethodID(env, cls, "callAsync",
            "(Ljava/lang/String;[BLcom/dalsarix/gmacs/NativeObject$Callback;)V");
    if (callAsync == NULL) {
        return;
    }
    (*env)->CallStaticVoidMethod(env, cls, callAsync, method, data, callback);
}

/*
 * Stand-in for libvlcndk, the maker's native library, which can't be had.
 * It exports only the functions that runs call:
 *   - the classesInit0 and classes2Init0 hooks, which do nothing;
 *   - CryptoUtils.decryptBrandingResponse, which returns its input, because the
 *     stand-in server (stubs/server) sends the branding as plain JSON;
 *   - app.device a() (is the device restricted: no, unless the system property
 *     vlcndk.restricted is "true", which a test sets to run the restricted-device path)
 *     and b() (is it supported: yes).
 */
#include <jni.h>
#include <string.h>

#define INIT0(name) \
    JNIEXPORT void JNICALL Java_com_valnonix_utils_CryptoUtils_00024NativeLoader_##name(JNIEnv *env, jclass cls, jint id) {}

INIT0(classesInit0)
INIT0(classes2Init0)

JNIEXPORT jstring JNICALL Java_com_valnonix_utils_CryptoUtils_decryptBrandingResponse(JNIEnv *env, jobject self, jstring data) {
    return data;
}

JNIEXPORT jboolean JNICALL Java_app_device_ParcelExtKt_a(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "vlcndk.restricted"));
    if (value == NULL) return JNI_FALSE;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    jboolean restricted = strcmp(chars, "true") == 0 ? JNI_TRUE : JNI_FALSE;
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return restricted;
}

JNIEXPORT jboolean JNICALL Java_app_device_ParcelExtKt_b(JNIEnv *env, jclass cls) {
    return JNI_TRUE;
}

/*
 * native-lib: the ids the app reads from native code. They come from the environment of the process
 * (ADOBE_APP_ID, MAPS_API_KEY); an unset variable gives "".
 */
#include <jni.h>
#include <stdlib.h>

static jstring env_string(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

JNIEXPORT jstring JNICALL
Java_ch_telvoro_AdobeApplication_prodIDFromJNI(JNIEnv *env, jobject thiz) {
    return env_string(env, "ADOBE_APP_ID");
}

JNIEXPORT jstring JNICALL
Java_ch_telvoro_PlaceSearchActivity_googleMapKeyFromJNI(JNIEnv *env, jobject thiz) {
    return env_string(env, "MAPS_API_KEY");
}

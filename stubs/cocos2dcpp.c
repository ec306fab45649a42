/*
 * Stand-in for the game's native library libcocos2dcpp: no game runs. Each native method that
 * Java calls only logs its call, with its argument, through android.util.Log under "cocos2dcpp".
 */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *call, const char *argument) {
    char text[256];
    snprintf(text, sizeof text, "%s%s%s", call, *argument ? " " : "", argument);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"),
                                (*env)->NewStringUTF(env, text));
}

static void logNumber(JNIEnv *env, const char *call, jint number) {
    char argument[16];
    snprintf(argument, sizeof argument, "%d", (int) number);
    logCall(env, call, argument);
}

JNIEXPORT void JNICALL Java_com_norderix_Utils_nativeSetJniClassName(JNIEnv *env, jclass cls, jstring name) {
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    logCall(env, "nativeSetJniClassName", chars);
    (*env)->ReleaseStringUTFChars(env, name, chars);
}

JNIEXPORT void JNICALL Java_com_norderix_Utils_nativeSaveDataAndExit(JNIEnv *env, jclass cls) {
    logCall(env, "nativeSaveDataAndExit", "");
}

JNIEXPORT void JNICALL Java_com_norderix_Utils_nativeSendJiFenWallScore(JNIEnv *env, jclass cls, jint score) {
    logNumber(env, "nativeSendJiFenWallScore", score);
}

JNIEXPORT void JNICALL Java_com_norderix_ShopHandler_nativeBuySuccess(JNIEnv *env, jclass cls, jint token) {
    logNumber(env, "nativeBuySuccess", token);
}

JNIEXPORT void JNICALL Java_com_norderix_ShopHandler_nativeHideWaitingLayer(JNIEnv *env, jclass cls) {
    logCall(env, "nativeHideWaitingLayer", "");
}

/*
 * Native hooks Java calls to set the JNI class name, save and exit, or pass scores.
 */
package com.norderix;

public class Utils {
	public native static void nativeSetJniClassName(String jniclasname);

	public native static void nativeSaveDataAndExit();
	public native static void nativeSendJiFenWallScore(int score);

}

/*
 * Native hooks Java calls to report purchases and toggle a waiting layer.
 */
package com.norderix;

public class ShopHandler {	
	public native static void nativeBuySuccess(int token);
	public native static void nativeShowWaitingLayer();
	public native static void nativeHideWaitingLayer();
}

/*
 * Loads the native library Eink_Spectra6_render_JNI when the class is initialized and exposes two
 * native methods over byte buffers.
 */
package com.torsatec;

public class Eink_Spectra6_render {
	static {
		System.loadLibrary("Eink_Spectra6_render_JNI");
	}
	public native int Eink_Spectra6_render_init(byte[] obuffer,int length);
	public native int Eink_Spectra6_render(byte[] obuffer,int olength,byte [] ibuffer,int ilength,int width,int height,int x,int y);
}

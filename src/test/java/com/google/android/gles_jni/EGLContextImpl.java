// Test-side stand-in for Android's EGL context, whose GL natives a desktop JVM lacks; EGL10 makes its
// EGL_NO_CONTEXT from it.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	/**
	 * Ignores the native handle it is given, so all instances are alike, and getGL below returns
	 * null.
	 */
	public EGLContextImpl(long context)
	{
	}
	
	public GL getGL()
	{
		return null;
	}
}

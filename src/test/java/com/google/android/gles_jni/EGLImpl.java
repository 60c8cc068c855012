// Test-side stand-in for Android's EGL, whose natives a desktop JVM lacks: it reports one config, so
// AndroidGraphics.checkGL20 passes, and does nothing else.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {
	/**
	 * Sets count[0] to 1 and reports success, but leaves configs as the caller passed them, so a
	 * caller that checks only the count sees one matching config. attributes and size are ignored,
	 * and a null or empty count array throws.
	 */
	public boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count) { count[0] = 1; return true; }
	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) { return false; }
	/**
	 * No context is created: this method and the three surface factories below return null
	 * whatever their arguments.
	 */
	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attributes) { return null; }
	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attributes) { return null; }
	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attributes) { return null; }
	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attributes) { return null; }
	public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return true; }
	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return true; }
	/**
	 * Attribute, config and query lookups answer false and leave their value arrays unwritten.
	 */
	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) { return false; }
	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) { return false; }
	public EGLContext eglGetCurrentContext() { return null; }
	public EGLDisplay eglGetCurrentDisplay() { return null; }
	public EGLSurface eglGetCurrentSurface(int readdraw) { return null; }
	public EGLDisplay eglGetDisplay(Object nativeDisplay) { return null; }
	/**
	 * Always reports EGL_SUCCESS, so an error check after any call here sees no failure, even
	 * after calls that returned false or null.
	 */
	public int eglGetError() { return EGL_SUCCESS; }
	/**
	 * Reports success without writing the version array, so a caller that reads it gets whatever
	 * the array held before.
	 */
	public boolean eglInitialize(EGLDisplay display, int[] version) { return true; }
	/**
	 * Making a context current and swapping buffers both return false, so code that checks these
	 * results sees them fail.
	 */
	public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) { return false; }
	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { return false; }
	public String eglQueryString(EGLDisplay display, int name) { return null; }
	public boolean eglReleaseThread() { return true; }
	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { return false; }
	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return false; }
	public boolean eglTerminate(EGLDisplay display) { return true; }
	public boolean eglWaitGL() { return true; }
	public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}

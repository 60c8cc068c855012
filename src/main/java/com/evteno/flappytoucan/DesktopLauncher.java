/*
 * Desktop entry point that runs the same FlappyToucan on libGDX's LWJGL3 backend in a window sized
 * to the game's fixed view.
 */
package com.evteno.flappytoucan;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Flappy Toucan");
		// This matches the camera's 320x480 in FlappyToucan, so one world unit is one pixel.
		config.setWindowedMode(320, 480);
		// Game moves the bird a fixed step per frame, so it runs at the phone's 60 frames per second.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new FlappyToucan(), config);
	}
}

/*
 * Android activity that, on creation, hands a new FlappyToucan to libGDX's Android backend to run.
 */
package com.evteno.flappytoucan;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initialize(new FlappyToucan());
	}
}

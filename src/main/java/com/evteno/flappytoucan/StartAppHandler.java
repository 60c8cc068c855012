/*
 * Ad hook for the resolver interface; it only logs a message and returns true, whatever show is.
 */
package com.evteno.flappytoucan;

import com.badlogic.gdx.Gdx;
import com.startapp.android.publish.StartAppAd;

public class StartAppHandler implements StartAppResolver {
	
	protected StartAppAd startAppAd;
	
	@Override
	public boolean showAds(boolean show)
	{
		Gdx.app.log("Ad", "ad command will be here");
		return true;
	}
}

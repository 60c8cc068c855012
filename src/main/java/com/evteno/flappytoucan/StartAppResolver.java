/*
 * Callback through which the game can ask to show or hide ads.
 */
package com.evteno.flappytoucan;

public interface StartAppResolver {
	 boolean showAds(boolean show); 
}

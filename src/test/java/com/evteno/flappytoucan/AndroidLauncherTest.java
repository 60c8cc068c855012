/*
 * Robolectric tests that build the Android activity through its create step. They check that
 * libGDX registers it as the running Android app with FlappyToucan as its listener, and that
 * StartAppHandler's showAds logs under tag Ad and returns true for either argument.
 */
package com.evteno.flappytoucan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	private AndroidLauncher launch()
	{
		return Robolectric.buildActivity(AndroidLauncher.class).create().get();
	}
	
	@Test
	public void launchingRunsTheStartClassAsAnAndroidApp()
	{
		AndroidLauncher activity = launch();
		
		assertSame(activity, Gdx.app);
		assertEquals(ApplicationType.Android, Gdx.app.getType());
		assertTrue(activity.getApplicationListener() instanceof FlappyToucan);
	}
	
	@Test
	public void showAdsLogsThroughAndroidAndAnswersTrue()
	{
		launch();
		
		assertTrue(new StartAppHandler().showAds(true));
		assertTrue(new StartAppHandler().showAds(false));
		// Only matching messages are counted, so other logs under the same tag don't affect the
		// count; two calls must give exactly two.
		assertEquals(2, ShadowLog.getLogsForTag("Ad").stream().filter(log -> log.msg.equals("ad command will be here")).count());
	}
}

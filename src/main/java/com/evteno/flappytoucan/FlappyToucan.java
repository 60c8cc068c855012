/*
 * Each frame clears to black, advances Game one step with onTick, then draws it inside one
 * begin/end pair of a single SpriteBatch. create must run before render, and dispose lets Game
 * release its content before the batch is freed.
 */
package com.evteno.flappytoucan;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * The start class that libGDX calls: it runs Game in the hard coded 320x480 view, with y growing
 * downward.
 */
public class FlappyToucan extends ApplicationAdapter {
	private SpriteBatch batch;
	private Game game;
	
	@Override
	public void create()
	{
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(true, 320, 480);
		batch = new SpriteBatch();
		// Set only once, because the camera is local and never moves.
		batch.setProjectionMatrix(camera.combined);
		
		game = new Game();
		game.onCreate();
	}
	
	@Override
	public void render()
	{
		ScreenUtils.clear(0, 0, 0, 1);
		game.onTick();
		
		batch.begin();
		game.onRender(batch);
		batch.end();
	}
	
	@Override
	public void dispose()
	{
		game.UnloadContent();
		batch.dispose();
	}
}

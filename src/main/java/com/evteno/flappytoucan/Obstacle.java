/*
 * One pair of pipes, top and bottom, sharing an x that starts at the right edge, 320, and moves
 * left 150 px per second in onTick. Index 0 of position and origin is the top pipe and index 1 the
 * bottom.
 */
package com.evteno.flappytoucan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Obstacle {
	public final int WIDTH = 52, HEIGHT = 320;
	private final int MIN_DISTANCE = 95;
	private final int MAX_DISTANCE = 110;
	
	public Vector2 [] position, origin;
	private TextureRegion [] obstacles;
	
	public boolean settled = false;
	
	public Obstacle()
	{
		LoadContent();
		Initialize();
	}
	
	private void LoadContent()
	{
		obstacles = new TextureRegion [2];
		obstacles[0] = new TextureRegion(Game.gfx_atlas, 168, 645, WIDTH, HEIGHT);
		obstacles[1] = new TextureRegion(Game.gfx_atlas, 112, 645, WIDTH, HEIGHT);
	}
	
	private void Initialize()
	{
		position = new Vector2[2];
		origin = new Vector2[2];
		
		position[0] = new Vector2(320, MathUtils.random(-250, -100));
		position[1] = new Vector2(320, MathUtils.random( 240, 380));
		
		origin[0] = new Vector2(WIDTH / 2, HEIGHT / 2);
		origin[1] = new Vector2(WIDTH / 2, HEIGHT / 2);
	}
	
	public void onTick()
	{
		position[0].x -= Gdx.graphics.getDeltaTime() * 150;
		position[1].x -= Gdx.graphics.getDeltaTime() * 150;
		
		// The random spawn heights give a gap from 20 to 310 px; this step clamps it into 95..110
		// by moving only the top pipe. For example, top at -100 and bottom at 240 give 240 - 220 =
		// 20, so the top moves up 75 to -175, leaving 95. The clamp applies on the first tick,
		// before the pair is first drawn.
		if(DistanceBetween() < MIN_DISTANCE)
		{
			position[0].y -= MIN_DISTANCE - DistanceBetween();
		}
		
		if(DistanceBetween() > MAX_DISTANCE) 
		{
			position[0].y += DistanceBetween() - MAX_DISTANCE;
		}
	}
	
	// Vertical gap between the bottom edge of the top pipe and the top edge of the bottom pipe
	private float DistanceBetween()
	{
		return position[1].y - (position[0].y + HEIGHT);
	}

	public void onRender(SpriteBatch batch)
	{
		batch.draw(obstacles[0], position[0].x, position[0].y, WIDTH, HEIGHT);
		batch.draw(obstacles[1], position[1].x, position[1].y, WIDTH, HEIGHT);
	}
}

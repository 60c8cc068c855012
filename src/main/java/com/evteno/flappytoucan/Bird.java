/*
 * Holds the player's sprite, its flap and fall physics, and its sounds; Game calls onTick then
 * onRender each frame and changes its state with Start, Kill and Respawn. isAlive and isIngame
 * together give three states: waiting on the title screen (alive, not in game), flying (both true)
 * and dead (neither). Its regions are cut from Game.gfx_atlas, so that texture must be loaded
 * before a Bird is constructed.
 */
package com.evteno.flappytoucan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Bird {
	public final int WIDTH = 40, HEIGHT = 26;
	
	private TextureRegion[] animationFrames;
	private Animation<TextureRegion> birdAnimation;
	private TextureRegion currentFrame;
	
	public Vector2 position, origin;
	public float rotation, velocity;
	
	private Sound wingSound, hitSound;
	
	private float stateTime;
	
	public boolean isAlive = true, isIngame = false;
	
	public Bird()
	{
		LoadContent();
		
		position = new Vector2(80, 240);		// Hard coded viewport
		// Rotation pivots around the sprite's centre, (20, 13).
		origin = new Vector2(WIDTH / 2, HEIGHT / 2);
		
		stateTime = 0;		
	}
	
	private void LoadContent()
	{
		animationFrames = new TextureRegion[3];
		animationFrames[0] = new TextureRegion(Game.gfx_atlas, 230, 763, WIDTH, HEIGHT);
		animationFrames[0].flip(false, true);
		
		animationFrames[1] = new TextureRegion(Game.gfx_atlas, 230, 657, WIDTH, HEIGHT);
		animationFrames[1].flip(false, true);
		
		animationFrames[2] = new TextureRegion(Game.gfx_atlas, 230, 710, WIDTH, HEIGHT);
		animationFrames[2].flip(false, true);
		
		// Three frames at 0.15 s each give a loop of 0.45 s. The regions are flipped vertically to
		// match the y-down drawing used across the game.
		birdAnimation = new Animation<TextureRegion>(0.15f, animationFrames);
		currentFrame = new TextureRegion(animationFrames[0]);
		
		wingSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/sfx_wing.mp3"));
		hitSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/sfx_hit.mp3"));
	}
	
	public void UnloadContent()
	{
		wingSound.dispose();
		hitSound.dispose();
	}
	
	public void Respawn()
	{
		isAlive = true;
		rotation = 0;
		position = new Vector2(80, 240);					// Hard coded view port
	}
	
	public void Start()
	{
		isIngame = true;
	}
	
	public void onTick()
	{
		if(isAlive)
		{
			// stateTime only advances while alive, so the wing animation freezes on the frame
			// shown at death.
			currentFrame = birdAnimation.getKeyFrame(stateTime, true);
			stateTime += Gdx.graphics.getDeltaTime();
		}
		
		if(isAlive && isIngame)
		{
			// Gravity adds 15 a second to velocity, which is added to y once per frame, so positive
			// values move the bird down. A tap sets it to -5, and it climbs back to 0 after 5 / 15 = 0.33 s.
			velocity += 15 * Gdx.graphics.getDeltaTime();
			position.y += velocity;
			
			if(velocity > 0)
				rotation += 130 * Gdx.graphics.getDeltaTime();
			
			if(Gdx.input.justTouched())
			{
				wingSound.play();
				velocity = -5;
				// 340 degrees tilts the nose up by 20; while falling, rotation grows by 130 per
				// second from there.
				rotation = 340;
			}
		}
	}
	
	public void Kill()
	{
		hitSound.play();
		// Both flags are cleared, so Game must call Respawn and then Start to begin another run.
		isAlive = false;
		isIngame = false;
	}
	
	public void onRender(SpriteBatch batch)
	{
		batch.draw(currentFrame, position.x, position.y, origin.x, origin.y, WIDTH, HEIGHT, 1, 1, rotation);
	}
}

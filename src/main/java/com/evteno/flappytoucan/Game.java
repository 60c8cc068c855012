/*
 * Runs the game: it loads the shared sprite atlas, owns the bird, the pipes, the score keeping and
 * the score display, and each frame updates them in onTick and draws them in onRender. A tap on
 * the title screen starts a run. A tap after death returns the bird to the title state and zeroes
 * the displayed score. During a run it spawns pipes, checks box collisions and ground or ceiling
 * contact, and awards a point as the bird passes each pipe.
 */
package com.evteno.flappytoucan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Game {
	private Bird bird;
	private ObstacleManager obstacleManager;
	private HighscoreManager highscoreManager;
	private ScoreRepresenter scoreRepresenter;
	
	/**
	 * Package-visible and static so that Bird, Obstacle and ScoreRepresenter can cut their regions
	 * from it; it must be set before any of them is constructed.
	 */
	static Texture gfx_atlas;
	private TextureRegion background_day;
	private TextureRegion foreground;
	private Vector2 foreground_position;
	
	private Sound pointSound;
	
	private TextureRegion flappyBirdScreen, gameOverScreen, tapToBeginScreen, infoBoardScreen, copyRightScreen;

	
	public void onCreate()
	{
		// Order matters here, because Initialize builds objects whose constructors read gfx_atlas.
		LoadContent();
		Initialize();
	}
	
	private void LoadContent()
	{
		gfx_atlas = new Texture(Gdx.files.internal("data/gfx/texture.png"));		
	}
	
	private void Initialize()
	{
		background_day = new TextureRegion(gfx_atlas, 0, 2, 288, 512);
		background_day.flip(false, true);
		
		flappyBirdScreen = new TextureRegion(gfx_atlas, 702, 181, 192, 48);
		flappyBirdScreen.flip(false, true);
		
		gameOverScreen = new TextureRegion(gfx_atlas, 790, 118, 192, 42);
		gameOverScreen.flip(false, true);
		
		tapToBeginScreen = new TextureRegion(gfx_atlas, 584, 182, 114, 98);
		tapToBeginScreen.flip(false, true);
		
		infoBoardScreen = new TextureRegion(gfx_atlas, 6, 518, 226, 114);
		infoBoardScreen.flip(false, true);
		
		copyRightScreen = new TextureRegion(gfx_atlas, 347, 520, 169, 13);
		copyRightScreen.flip(false, true);
		
		pointSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/sfx_point.mp3"));
		
		foreground = new TextureRegion(gfx_atlas, 584, 0, 336, 112);
		foreground.flip(false, true);
		
		foreground_position = new Vector2(0, 380);							// Hard-Coded viewport
		
		bird = new Bird();
		obstacleManager = new ObstacleManager();
		highscoreManager = new HighscoreManager();
		scoreRepresenter = new ScoreRepresenter();
	}
	
	public void onTick()
	{
		if(bird.isAlive && !bird.isIngame && Gdx.input.justTouched())
			bird.Start();
		
		// This check runs after the start check in the same tick. A fresh Start leaves both flags
		// true, so one tap cannot both start and respawn. After death, Kill has cleared isIngame,
		// so Respawn returns to the title state and a further tap starts the next run.
		if((!bird.isAlive || !bird.isIngame) && Gdx.input.justTouched())
		{
			bird.Respawn();
			scoreRepresenter.SetScore(0);
		}
		
		if(bird.isAlive)
		{
			// The ground scrolls at 150 px/s, the same speed as the pipes, and wraps at 320. It
			// moves only while the bird is alive, so it stops on death.
			foreground_position.x += 150 * Gdx.graphics.getDeltaTime();
			if(foreground_position.x >= 320)					// Hard-Coded viewport
				foreground_position.x = 0;
		}
		
		if(bird.isAlive && bird.isIngame)
		{
			obstacleManager.Generate(); 
			for(int i = 0; i < obstacleManager.obstacleList.size(); i++)
			{	
				Obstacle obstacle = obstacleManager.obstacleList.get(i);
				
				if(Intersects(obstacle))
				{
					bird.Kill();
					// SaveScore must run before Reset so that the finished run's score is compared
					// with the stored best. scoreRepresenter keeps its own copy, so the game over
					// board still shows that score.
					highscoreManager.SaveScore();
					highscoreManager.Reset();
				}
				
				// The bird's centre x is 80 + 20 = 100. A pipe spawned at x = 320 crosses it when
				// x + 26 < 100, about (320 - 74) / 150 = 1.6 s later. settled limits each pipe to
				// one point.
				if((bird.position.x + bird.origin.x) > (obstacle.position[0].x + obstacle.origin[0].x) && obstacle.settled == false)
				{
					highscoreManager.AddPoint();
					pointSound.play();
					scoreRepresenter.SetScore(highscoreManager.GetScore());
					obstacle.settled = true;
				}
			}
			
			// 380 is the top of the ground strip drawn at foreground_position.y; y <= 0 is the top
			// edge of the screen.
			if(bird.position.y + bird.HEIGHT >= 380 || bird.position.y <= 0)				// hard-coded viewport
			{
				bird.Kill();
				highscoreManager.SaveScore();
				highscoreManager.Reset();
			}
		} else {			
			// Outside a run no pipes are kept, so the title and game over screens show none.
			obstacleManager.Clear();
		}
		
		bird.onTick();
		obstacleManager.onTick();
	}
	
	private boolean Intersects(Obstacle obstacle)
	{
		// The test uses axis-aligned boxes only, so the bird's rotation is ignored. rect_overlap
		// only receives the overlap area and is not read.
		Rectangle rect_overlap = new Rectangle(0, 0, 0, 0);
		Rectangle rect_bird = new Rectangle(bird.position.x, bird.position.y, bird.WIDTH, bird.HEIGHT);
		Rectangle rect_obstacle_top = new Rectangle(obstacle.position[0].x, obstacle.position[0].y, obstacle.WIDTH, obstacle.HEIGHT);
		Rectangle rect_obstacle_bottom = new Rectangle(obstacle.position[1].x, obstacle.position[1].y, obstacle.WIDTH, obstacle.HEIGHT);
		
		return Intersector.intersectRectangles(rect_bird, rect_obstacle_top, rect_overlap)
				|| Intersector.intersectRectangles(rect_bird, rect_obstacle_bottom, rect_overlap);
	}
	
	public void onRender(SpriteBatch batch)
	{
		// Later draws cover earlier ones, so the background goes first and the overlays last.
		batch.draw(background_day, 0, 0, 320, 480);
		batch.draw(foreground, -foreground_position.x, foreground_position.y, 640, 100);
		
		bird.onRender(batch);
		obstacleManager.onRender(batch);
		
		if(bird.isAlive && bird.isIngame)
			scoreRepresenter.onRenderCurrent(batch);
		
		if(bird.isAlive && !bird.isIngame)
		{
			batch.draw(flappyBirdScreen, 71, 96, 178, 48);
			batch.draw(tapToBeginScreen, 103, 219, 114, 98);
			batch.draw(copyRightScreen, 76, 460);
		}
		
		if(!bird.isAlive)
		{
			batch.draw(gameOverScreen, 64, 99, 192, 42);
			batch.draw(infoBoardScreen, 47, 183, 226, 114);
			
			scoreRepresenter.onRenderInfoBoard(batch, highscoreManager.ReadScore());
		}
	}
	
	public void UnloadContent()
	{
		gfx_atlas.dispose();
		
		background_day.getTexture().dispose();
		foreground.getTexture().dispose();
		
		pointSound.dispose();
		bird.UnloadContent();
	}
}

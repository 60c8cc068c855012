/*
 * Checks whole runs of Game frame by frame, reading its private state (the bird, the obstacle list
 * and the scores) through reflection. Each test starts with a fresh Game and no saved best score,
 * so no result depends on test order. The Input proxy reads the static touched flag, which tick
 * raises only on the first frame of a burst.
 */
package com.evteno.flappytoucan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs Game as FlappyToucan does, onCreate and then onTick once a frame, on libGDX's headless backend. The
 * test stands in for the phone's touch, its 60 frames per second and its GL (answering zeros).
 */
public class GameTest {
	private static boolean touched;
	private Game game;
	
	@BeforeClass
	public static void startHeadless()
	{
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the headless loop from driving frames, so only this test's tick
		// calls advance Game.
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		Gdx.gl = Gdx.gl20 = fake(GL20.class, "", null);
		Gdx.graphics = fake(Graphics.class, "getDeltaTime", () -> 1 / 60f);
		Gdx.input = fake(Input.class, "justTouched", () -> touched);
	}
	
	/** Gives answer's value to the method named name, and zeros to the others. */
	private static <T> T fake(Class<T> type, String name, Supplier<Object> answer)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			Class<?> result = method.getReturnType();
			if(method.getName().equals(name))
				return answer.get();
			// A one-element array of a primitive type holds that type's default, read back boxed:
			// 0 for int, 0f for float, false for boolean. void and object results get null.
			return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
		}));
	}
	
	@Before
	public void newGame()
	{
		// Clears any best score saved by an earlier test; the ReadScore checks below expect none
		// at the start.
		Gdx.files.local(Gdx.files.getLocalStoragePath() + "FlappyScore.txt").delete();
		game = new Game();
		game.onCreate();
	}
	
	private void tick(boolean tap, int frames)
	{
		for(int i = 0; i < frames; i++)
		{
			// Only the first frame of a burst sees a touch, so tick(true, 39) is one tap followed
			// by 38 frames without one.
			touched = tap && i == 0;
			game.onTick();
		}
		touched = false;
	}
	
	@SuppressWarnings("unchecked")
	private static <T> T read(Object owner, String name) throws Exception
	{
		// getDeclaredField looks only at the runtime class, so a field declared in a superclass is
		// not found and throws NoSuchFieldException.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
	
	/** Puts a pair at x whose gap spans gapTop..gapBottom into the running game. */
	private void addPair(float x, float gapTop, float gapBottom) throws Exception
	{
		Obstacle pair = new Obstacle();
		// The top pipe ends at gapTop: its y is gapTop minus HEIGHT, because y grows downward. The
		// bottom pipe starts at gapBottom.
		pair.position[0].set(x, gapTop - pair.HEIGHT);
		pair.position[1].set(x, gapBottom);
		this.<ObstacleManager>read(game, "obstacleManager").obstacleList.add(pair);
	}
	
	/** Starts a run and flies the bird through a pair that it meets at once. */
	private Bird startAndPassAPair() throws Exception
	{
		Bird bird = read(game, "bird");
		tick(true, 1);
		// The tap just before this has flapped the bird. The gap runs from 60 above to 50 below
		// its y, and the next 25 frames carry it through and score one.
		addPair(75, bird.position.y - 60, bird.position.y + 50);
		tick(false, 25);
		return bird;
	}
	
	@Test
	public void aTapOnTheTitleStartsARunAndFlapsWithoutOneTheBirdFalls() throws Exception
	{
		Bird bird = read(game, "bird");
		tick(false, 10);
		assertFalse(bird.isIngame);
		assertEquals(240, bird.position.y, 0);
		
		tick(true, 2);
		assertTrue(bird.isIngame);
		assertTrue(bird.position.y < 240);
		assertEquals(340, bird.rotation, 0);
		
		float flapped = bird.position.y;
		tick(false, 40);
		assertTrue(bird.isAlive);
		assertTrue(bird.position.y > flapped);
		assertTrue(bird.rotation > 340);
	}
	
	@Test
	public void duringARunPairsComeFromTheRightEdgeAndScrollLeftOutsideOneNoneRemain() throws Exception
	{
		MathUtils.random.setSeed(7);
		ObstacleManager obstacles = read(game, "obstacleManager");
		tick(false, 100);
		assertTrue(obstacles.obstacleList.isEmpty());
		
		// Taps every 39 frames keep the bird aloft.
		tick(true, 39);
		tick(true, 39);
		// Frames 0 to 88 of the run hold no pair, and by frame 91 one has come: about 90 frames,
		// or 1.5 seconds at 60 per second.
		tick(true, 11);
		assertTrue(obstacles.obstacleList.isEmpty());
		tick(true, 3);
		assertEquals(1, obstacles.obstacleList.size());
		
		Obstacle pair = obstacles.obstacleList.get(0);
		float x = pair.position[0].x;
		assertTrue(x > 310 && x < 320);
		tick(false, 10);
		assertEquals(x - 25, pair.position[0].x, 0.01f);
		
		tick(false, 120);
		assertFalse(this.<Bird>read(game, "bird").isAlive);
		assertTrue(obstacles.obstacleList.isEmpty());
	}
	
	@Test
	public void pairsComeEvery1Point5SecondsKeepTheirGapAndAreDroppedPastTheLeftEdge() throws Exception
	{
		ObstacleManager obstacles = new ObstacleManager();
		for(int frame = 1; frame <= 250; frame++)
		{
			obstacles.Generate();
			obstacles.onTick();
			// At 90 frames per pair, frame 185 follows the second spawn. By frame 250 the first
			// pair has moved about 160 frames × 2.5 = 400 units from near 320 and been dropped,
			// leaving one.
			if(frame == 185)
				assertEquals(2, obstacles.obstacleList.size());
			for(Obstacle pair : obstacles.obstacleList)
				assertTrue(pair.position[0].x + pair.WIDTH > 0);
		}
		assertEquals(1, obstacles.obstacleList.size());
		
		// Random gaps fall on both sides of 95..110; each is clamped into it on the first tick.
		MathUtils.random.setSeed(7);
		for(int i = 0; i < 100; i++)
		{
			Obstacle pair = new Obstacle();
			pair.onTick();
			float gap = pair.position[1].y - (pair.position[0].y + pair.HEIGHT);
			assertTrue("gap " + gap, gap >= 95 - 0.01f && gap <= 110 + 0.01f);
		}
	}
	
	@Test
	public void passingAPairScoresOnceAndHittingAPipeTheGroundOrTheTopEndsTheRun() throws Exception
	{
		Bird bird = startAndPassAPair();
		HighscoreManager highscore = read(game, "highscoreManager");
		assertTrue(bird.isAlive);
		assertEquals(1, highscore.GetScore());
		assertEquals(1, (int) read(read(game, "scoreRepresenter"), "Score"));
		
		tick(false, 100);
		assertFalse(bird.isAlive || bird.isIngame);
		// After the hit the bird falls until its bottom edge rests near y 380, within 10.
		assertEquals(380, bird.position.y + bird.HEIGHT, 10);
		assertEquals(0, highscore.GetScore());
		// The run's score is zeroed at death, but the best, 1, was written to disk and a new
		// manager reads it back.
		assertEquals(1, new HighscoreManager().ReadScore());
		
		newGame();
		bird = read(game, "bird");
		tick(true, 1);
		// The gap starts 100 below the bird, so the upper pipe at x 75 covers it and the next
		// frame ends the run.
		addPair(75, bird.position.y + 100, bird.position.y + 205);
		tick(false, 1);
		assertFalse(bird.isAlive || bird.isIngame);
		
		newGame();
		bird = read(game, "bird");
		// A tap every 10 frames climbs until the bird reaches the top edge and dies. The loop
		// stops at death, after at most 100 frames.
		for(int i = 0; i < 10 && bird.isAlive; i++)
			tick(true, 10);
		assertFalse(bird.isAlive || bird.isIngame);
		assertTrue(bird.position.y <= 0);
	}
	
	@Test
	public void theBestIsSavedOnlyWhenBeatenAndReadBackAfterARestart()
	{
		HighscoreManager highscore = new HighscoreManager();
		assertEquals(0, highscore.ReadScore());
		
		highscore.AddPoint();
		highscore.AddPoint();
		highscore.SaveScore();
		highscore.Reset();
		highscore.AddPoint();
		highscore.SaveScore();
		assertEquals(2, new HighscoreManager().ReadScore());
	}
	
	@Test
	public void aTapOnTheGameOverBoardBringsBackTheTitleWithTheScoreReset() throws Exception
	{
		Bird bird = startAndPassAPair();
		tick(false, 100);
		assertFalse(bird.isAlive);
		
		// The first tap after death returns to the title; only a second tap starts a new run.
		tick(true, 1);
		assertTrue(bird.isAlive);
		assertFalse(bird.isIngame);
		assertEquals(240, bird.position.y, 0);
		assertEquals(0, (int) read(read(game, "scoreRepresenter"), "Score"));
		
		tick(true, 1);
		assertTrue(bird.isIngame);
	}
}

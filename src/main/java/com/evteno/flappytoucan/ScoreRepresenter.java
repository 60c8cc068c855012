/*
 * Draws a score as digit sprites: large digits near the top during a run, and small digits for the
 * last run and the best score on the game over board. The value drawn is whatever SetScore last
 * set, held apart from HighscoreManager's count.
 */
package com.evteno.flappytoucan;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ScoreRepresenter {
	private int Score = 0;
	
	private TextureRegion [] numbers, smallnumbers;
	
	public ScoreRepresenter()
	{
		LoadContent();
	}
	
	public void LoadContent()
	{
		numbers = new TextureRegion[10];
		
		numbers[0] = new TextureRegion(Game.gfx_atlas, 992, 120, 24, 36);
		numbers[1] = new TextureRegion(Game.gfx_atlas, 272, 910, 16, 36);
		numbers[2] = new TextureRegion(Game.gfx_atlas, 584, 320, 24, 36);
		numbers[3] = new TextureRegion(Game.gfx_atlas, 612, 320, 24, 36);
		numbers[4] = new TextureRegion(Game.gfx_atlas, 640, 320, 24, 36);
		numbers[5] = new TextureRegion(Game.gfx_atlas, 668, 320, 24, 36);
		numbers[6] = new TextureRegion(Game.gfx_atlas, 584, 368, 24, 36);
		numbers[7] = new TextureRegion(Game.gfx_atlas, 612, 368, 24, 36);
		numbers[8] = new TextureRegion(Game.gfx_atlas, 640, 368, 24, 36);
		numbers[9] = new TextureRegion(Game.gfx_atlas, 668, 368, 24, 36);
		
		// The digits are flipped vertically to match the game's y-down drawing, like the other
		// atlas regions.
		for(TextureRegion cur : numbers)
			cur.flip(false, true);
		
		smallnumbers = new TextureRegion[10];
		
		// Each digit is found by turning its character back into an int index. The 1 glyph is
		// narrower in the large set (16 against 24) and wider in the small set (14 against 12).
		smallnumbers[0] = new TextureRegion(Game.gfx_atlas, 276, 646, 12, 14);
		smallnumbers[1] = new TextureRegion(Game.gfx_atlas, 276, 664, 14, 14);
		smallnumbers[2] = new TextureRegion(Game.gfx_atlas, 276, 698, 12, 14);
		smallnumbers[3] = new TextureRegion(Game.gfx_atlas, 276, 716, 12, 14);
		smallnumbers[4] = new TextureRegion(Game.gfx_atlas, 276, 750, 12, 14);
		smallnumbers[5] = new TextureRegion(Game.gfx_atlas, 276, 768, 12, 14);
		smallnumbers[6] = new TextureRegion(Game.gfx_atlas, 276, 802, 12, 14);
		smallnumbers[7] = new TextureRegion(Game.gfx_atlas, 276, 820, 12, 14);
		smallnumbers[8] = new TextureRegion(Game.gfx_atlas, 276, 854, 12, 14);
		smallnumbers[9] = new TextureRegion(Game.gfx_atlas, 276, 872, 12, 14);
		
		for(TextureRegion cur : smallnumbers)
			cur.flip(false, true);
	}
	
	public void SetScore(int Score)
	{
		this.Score = Score;
	}
	
	public void onTick()
	{
		
	}
	
	public void onRenderCurrent(SpriteBatch batch)
	{
		// A negative score would produce a '-' character, which parseInt rejects; the shown
		// callers pass only counts from zero up.
		String digits = String.valueOf(Score);
		// Each digit starts where the one before it ends. For 12: "1" is at 160 - 16 / 2 = 152 and
		// "2" at 152 + 16 = 168. Only the first digit is centred on 160; the rest extend rightward.
		int x = 160 - numbers[Integer.parseInt(String.valueOf(digits.charAt(0)))].getRegionWidth() / 2;
		
		for(int i = 0; i < digits.length(); i++)
		{
			batch.draw(numbers[Integer.parseInt(String.valueOf(digits.charAt(i)))], x,  60);
			x += numbers[Integer.parseInt(String.valueOf(digits.charAt(i)))].getRegionWidth();
		}
	}
	
	public void onRenderInfoBoard(SpriteBatch batch, int highscore)
	{
		String digits = String.valueOf(Score);
		String highscoreDigits = String.valueOf(highscore);
		// This uses the same left-to-right layout as onRenderCurrent with the small glyphs, so a
		// score of 7 is drawn at x = 160 - 12 / 2 = 154, y = 215.
		int x = 160 - smallnumbers[Integer.parseInt(String.valueOf(digits.charAt(0)))].getRegionWidth() / 2;
		
		for(int i = 0; i < digits.length(); i++)
		{
			batch.draw(smallnumbers[Integer.parseInt(String.valueOf(digits.charAt(i)))], x,  215);
			x += smallnumbers[Integer.parseInt(String.valueOf(digits.charAt(i)))].getRegionWidth();
		}
		
		// The best score sits 43 px lower at y = 258 and starts 2 px further left than its own
		// centred position.
		x = 160 - smallnumbers[Integer.parseInt(String.valueOf(highscoreDigits.charAt(0)))].getRegionWidth() / 2 - 2;
		
		for(int i = 0; i < highscoreDigits.length(); i++)
		{
			batch.draw(smallnumbers[Integer.parseInt(String.valueOf(highscoreDigits.charAt(i)))], x,  258);
			x += smallnumbers[Integer.parseInt(String.valueOf(highscoreDigits.charAt(i)))].getRegionWidth();
		}
	}
}

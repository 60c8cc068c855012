package com.evteno.flappytoucan;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws scores as digit sprites. Each character of the decimal string picks the region at that
 * index, so only non-negative values can be drawn.
 */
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
		
		// The "1" glyph is 16 px wide; the other large digits are 24.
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
		
		// Flipped to match the other regions drawn with y growing downward.
		for(TextureRegion cur : numbers)
			cur.flip(false, true);
		
		smallnumbers = new TextureRegion[10];
		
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
		String zahl = String.valueOf(Score);
		
		for(int i = 0; i < zahl.length(); i++)
		{
			// x = i * w - w / 2 + 160, where w is the current digit's width. For 12: "1" is at 0 *
			// 16 - 8 + 160 = 152 and "2" at 1 * 24 - 12 + 160 = 172. Only the first digit is
			// centred on 160; the rest extend rightward.
			batch.draw(numbers[Integer.parseInt(String.valueOf(zahl.charAt(i)))], i * numbers[Integer.parseInt(String.valueOf(zahl.charAt(i)))].getRegionWidth() - numbers[Integer.parseInt(String.valueOf(zahl.charAt(i)))].getRegionWidth() / 2 + 160,  60);
		}
	}
	
	public void onRenderInfoBoard(SpriteBatch batch, int highscore)
	{
		String zahl = String.valueOf(Score);
		String zahl1 = String.valueOf(highscore);
		
		for(int i = 0; i < zahl.length(); i++)
		{
			// Same layout as the large digits: the run's score on the board row at y 215.
			batch.draw(smallnumbers[Integer.parseInt(String.valueOf(zahl.charAt(i)))], i * smallnumbers[Integer.parseInt(String.valueOf(zahl.charAt(i)))].getRegionWidth() - smallnumbers [Integer.parseInt(String.valueOf(zahl.charAt(i)))].getRegionWidth() / 2 + 160,  215);
		}
		
		for(int i = 0; i < zahl1.length(); i++)
		{
			// The best score goes on the row at y 258, shifted 2 px left.
			batch.draw(smallnumbers[Integer.parseInt(String.valueOf(zahl1.charAt(i)))], i * smallnumbers[Integer.parseInt(String.valueOf(zahl1.charAt(i)))].getRegionWidth() - smallnumbers [Integer.parseInt(String.valueOf(zahl1.charAt(i)))].getRegionWidth() / 2 - 2 + 160,  258);
		}
	}
}

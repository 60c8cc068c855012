/*
 * Counts points for the current run and keeps the best score in a local text file that holds one
 * integer.
 */
package com.evteno.flappytoucan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class HighscoreManager {
	private int Score = 0;
	
	public void AddPoint()
	{
		Score++;
	}
	
	public int ReadScore() 
	{
		String appDirPath = Gdx.files.getLocalStoragePath();
        FileHandle file = Gdx.files.local(appDirPath + "FlappyScore.txt");
        
        int storedScore;
		
		if(file.exists())
        {
        	// File contents that are not a plain integer make parseInt throw
        	// NumberFormatException. A missing file counts as 0.
        	storedScore = Integer.parseInt(file.readString());     	
        } else {
        	storedScore = 0;
        }	
        
        return storedScore;
	}
	
	public void Reset()
	{
		Score = 0;
	}
	
	public int GetScore()
	{
		return Score;
	}
	
	public void SaveScore()
	{
		if(Score > ReadScore()) {
	        String appDirPath = Gdx.files.getLocalStoragePath();
	        FileHandle file = Gdx.files.local(appDirPath + "FlappyScore.txt");
	        // The write overwrites rather than appends, and it happens only when the run beat the
	        // stored value.
	        file.writeString(String.valueOf(Score), false);
		}
	}
}

/*
 * Keeps the live pipe pairs. Generate adds one every 1.5 s of run time, which puts pairs 225 px
 * apart at 150 px/s. onTick moves each pair and drops it once it is off the left edge, and Clear
 * empties the list between runs.
 */
package com.evteno.flappytoucan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class ObstacleManager {
	public ArrayList<Obstacle> obstacleList = new ArrayList<Obstacle>();
	private float generationTime;
	
	public void onTick()
	{
		for(int i = 0; i < obstacleList.size(); i++)
		{
			Obstacle obstacle = obstacleList.get(i);
			obstacle.onTick();
			
			if(obstacle.position[0].x + obstacle.WIDTH <= 0 || obstacle.position[1].x + obstacle.WIDTH <= 0)
			{
				obstacleList.remove(obstacle);
				// Stepping back keeps the next element, which shifted into slot i, from being
				// skipped.
				i--;
			}
		}
	}
	
	public void onRender(SpriteBatch batch)
	{
		for(int i = 0; i < obstacleList.size(); i++)
		{
			Obstacle obstacle = obstacleList.get(i);
			obstacle.onRender(batch);
		}
	}
	
	public void Generate()
	{
		generationTime += Gdx.graphics.getDeltaTime();
		
		if(generationTime >= 1.5f)
		{
			obstacleList.add(new Obstacle());
			generationTime = 0;
		}
	}
	
	public void Clear()
	{
		obstacleList.clear();
	}
}

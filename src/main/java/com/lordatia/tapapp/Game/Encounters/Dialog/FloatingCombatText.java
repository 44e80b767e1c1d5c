/*
 * Moves a text label upward at 15% of the screen height per second until it has risen 20% of the
 * screen height, then marks itself finished. Callers read the text, position and opacity each
 * frame. The rise limit is read from Gdx.graphics when the object is built, so the graphics system
 * must already be running.
 */
package com.lordatia.tapapp.Game.Encounters.Dialog;

import com.badlogic.gdx.Gdx;
import com.lordatia.tapapp.Game.Vector4;

public class FloatingCombatText {

    private String text;
    private float fromPositionX;
    private float fromPositionY;
    private Vector4 position;
    private int type = 1;
    private int direction = 2;
    private boolean isOver = false;
    private float maxExtent = Gdx.graphics.getHeight() * 0.2f; //max distance you can go up

    public FloatingCombatText(String text, int type, float x, float y){
        this.text = text;
        this.type = type;
        this.fromPositionX = x;
        this.fromPositionY = y;
        this.position = new Vector4(x,y,0,0);
    }

    public Vector4 postion(){
        return this.position;
    }

    public String getText(){
        return this.text;
    }

    public float getOpacity(){
        // With rise r and limit m this is 2r/(r+m). It is 0 at the start and reaches 1 at the full
        // rise; halfway up, 2·0.5m/1.5m gives about 0.67.
        return 2 * ((position.y - fromPositionY) / ((position.y - fromPositionY) + maxExtent));
    }

    public void animate(float deltaTime){
        if(isOver == false && this.direction == 2)
        {
            position.y += Gdx.graphics.getHeight() * 0.15f * deltaTime;
            // Clamps the overshoot of the last frame so the text stops exactly at the limit, and
            // the flag stops any further movement.
            if(position.y > fromPositionY + maxExtent)
            {
                position.y = fromPositionY + maxExtent;
                isOver = true;
            }
        }
    }

    public boolean isOver(){
        return isOver;
    }

}

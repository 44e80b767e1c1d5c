/*
 * Turns gestures into calls on the UI singleton. A tap passes its screen coordinates to tapUp,
 * while a fling or the end of a pan calls tapUp with (-1,-1). Every method returns false, so no
 * gesture is ever marked as consumed.
 */
package com.lordatia.tapapp.Game;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

public class MainGameGestures implements GestureDetector.GestureListener {
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        MainGameUI.INSTANCE.tapUp(x, y);
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // (-1,-1) is passed instead of a real position, so the release never reports an on-screen
        // point.
        MainGameUI.INSTANCE.tapUp(-1,-1);
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        MainGameUI.INSTANCE.tapUp(-1,-1);
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {

    }
}

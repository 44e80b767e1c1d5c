/*
 * Main game screen that sends input to the UI singleton first and to a gesture detector second,
 * and draws the UI each frame through one sprite batch. The multiplexer and the gesture handler
 * are static fields, so they are replaced each time a MainGame is built. show installs the
 * multiplexer as the active input processor.
 */
package com.lordatia.tapapp.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.lordatia.tapapp.TapAppGame;

public class MainGame implements Screen {

    TapAppGame game;
    MainGameUI mainGameUI;

    SpriteBatch batch;

    public static InputMultiplexer inputMultiplexer;
    public static MainGameGestures mainGameGestures;

    public MainGame(TapAppGame tapAppGame){
        this.game = tapAppGame;
        mainGameUI = MainGameUI.INSTANCE;

        batch = new SpriteBatch();

        inputMultiplexer = new InputMultiplexer();
        mainGameGestures = new MainGameGestures();

        // The multiplexer offers each event to processors in the order they were added. The
        // gesture detector gets an event only when the UI does not return true for it.
        inputMultiplexer.addProcessor(mainGameUI);
        inputMultiplexer.addProcessor(new GestureDetector(mainGameGestures));



    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void render(float delta) {
        batch.begin();
        mainGameUI.renderScreen(batch);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Only the batch is released here. The UI singleton and the static input objects stay
        // alive.
        batch.dispose();
    }
}

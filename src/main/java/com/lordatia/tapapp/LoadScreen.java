/*
 * Loading screen that queues all assets when shown and advances the asset manager one step per
 * frame. While loading continues, it draws the logo across the middle of the screen. Once update
 * reports that everything is loaded, it finishes asset setup, builds the main game screen, stores
 * it in TapAppGame's static field and switches to it.
 */
package com.lordatia.tapapp;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lordatia.tapapp.Game.MainGame;

public class LoadScreen implements Screen {

    TapAppGame game;
    SpriteBatch batch;
    Texture LogoTexture;

    public LoadScreen(TapAppGame game){
        this.game = game;
        batch = new SpriteBatch();
        // The logo is loaded directly rather than through the asset manager, so it can be drawn
        // before the queued assets finish.
        LogoTexture = new Texture("img/enemies/mainlogoenemy.png");
    }

    @Override
    public void show() {
        GameAssets.INSTANCE.loadAssets();
    }

    @Override
    public void render(float delta) {
        System.out.println("loading...");
        if(GameAssets.INSTANCE.getAssetManager().update()){
            // Runs only after update returns true, because queued assets can only be fetched once
            // they are fully loaded.
            GameAssets.INSTANCE.setupAssets();
            TapAppGame.mainGame = new MainGame(game);
            System.out.println("loading main game");
            game.setScreen(game.mainGame);
        }
        else{

            batch.begin();
            // Logo box in y-up coordinates: starts 5% in from the left, spans 90% of the width,
            // and rises from half the height for 30% of it.
            batch.draw(LogoTexture, Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.5f, Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getHeight()*0.3f);

            batch.end();
        }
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
        batch.dispose();
        LogoTexture.dispose();
    }
}

/*
 * Application entry point. It initialises GameAssets and starts on the load screen. On exit it
 * disposes the load screen, the main game if that is the current screen, and then the assets.
 */
package com.lordatia.tapapp;

import com.badlogic.gdx.Game;
import com.lordatia.tapapp.Game.MainGame;

public class TapAppGame extends Game {

	public static GameAssets gameAssets;
	public static LoadScreen loadScreen;
	public static MainGame mainGame;

	@Override
	public void create () {
		GameAssets.INSTANCE.init();
		loadScreen = new LoadScreen(this);
		setScreen(loadScreen);
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void dispose() {
		super.dispose();
		loadScreen.dispose();
		if (getScreen() == mainGame) mainGame.dispose();
		GameAssets.INSTANCE.unloadAssets();
	}
}

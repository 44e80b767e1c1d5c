/*
 * Starts the game on Android: the activity sets up a libGDX backend configuration and runs a new
 * TapAppGame with it.
 */
package com.lordatia.tapapp.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.lordatia.tapapp.TapAppGame;

public class AndroidLauncher extends AndroidApplication{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Immersive mode hides the system bars so the game fills the whole screen.
		cfg.useImmersiveMode = true;
		initialize(new TapAppGame(), cfg);
	}

}

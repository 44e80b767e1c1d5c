// Stand-in for the phone: libGDX's own desktop backend (gdx-backend-lwjgl3) runs the real
// TapAppGame in a portrait window the size of a small phone screen. Not part of the app.
package com.lordatia.tapapp.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.lordatia.tapapp.TapAppGame;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("TapApp");
		config.setWindowedMode(540, 960);
		new Lwjgl3Application(new TapAppGame(), config);
	}
}

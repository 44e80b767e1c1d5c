/*
 * Launches AndroidLauncher under Robolectric and checks that it installs itself as Gdx.app with a
 * TapAppGame listener, puts a GLSurfaceView20 first in its content view and hides navigation in
 * sticky immersive mode, and that the manifest makes it the launch activity, labelled TapApp, with
 * GdxTheme in portrait.
 */
package com.lordatia.tapapp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.lordatia.tapapp.TapAppGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shadow answers AndroidGraphics' GL 2.0 check, and instrumenting the backend package lets
 * Robolectric apply it to those classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    @Test
    public void launcherHandsTapAppGameToTheBackendImmersive() throws Exception {
        // setup() takes the activity through create, start and resume, so the backend has been
        // initialized before the checks.
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        assertEquals(activity, Gdx.app);
        assertTrue(activity.getApplicationListener() instanceof TapAppGame);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof GLSurfaceView20);
        // Each flag is tested by masking, since other flags may also be set.
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertNotEquals(0, flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        assertNotEquals(0, flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(AndroidLauncher.class.getName(), launch.getComponent().getClassName());
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        assertEquals("TapApp", info.loadLabel(activity.getPackageManager()).toString());
        assertEquals(R.style.GdxTheme, info.getThemeResource());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.screenOrientation);
        assertEquals("TapApp", activity.getString(R.string.app_name));
    }
}

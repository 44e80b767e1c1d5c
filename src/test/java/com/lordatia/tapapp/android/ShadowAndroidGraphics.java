// Robolectric has no EGL, so libGDX's AndroidGraphics.checkGL20() fails there with an
// UnsatisfiedLinkError. This test-only shadow answers that one check with true and lets the rest
// of the real Android backend run.
package com.lordatia.tapapp.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}

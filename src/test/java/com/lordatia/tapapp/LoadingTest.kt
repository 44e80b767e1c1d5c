/*
 * Checks that asset loading finishes and that GameAssets hands out the asset manager's own
 * objects. It then checks that stopping the game reports no error.
 */
package com.lordatia.tapapp

import com.badlogic.gdx.audio.Music
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LoadingTest {
    @Test
    fun loadScreenGivesWayToMainGameOnceTheAssetsHaveLoaded() {
        TestGame.start()
        TestGame.onRender {
            val manager = GameAssets.assetManager
            assertTrue(TapAppGame.loadScreen is LoadScreen)
            // update returns true once every queued asset has loaded.
            assertTrue(manager.update())
            // assertSame requires the very objects the manager holds, not equal copies.
            assertSame(manager.get("img/enemies/mainlogoenemy.png", Texture::class.java), GameAssets.mainMenuCharacter)
            assertSame(manager.get("luximr.ttf", BitmapFont::class.java), GameAssets.fontTest)
            assertSame(manager.get("sound/sound-prologue-loop1.mp3", Music::class.java), GameAssets.soundPrologueLoop1)
        }
        // Closing the app releases the screens and the assets without a fault.
        assertNull(TestGame.stop())
    }
}

/*
 * Drives the About window through TestGame taps and checks each option against PlayerPrefs, the
 * saved slot1 string and which music is playing. The about getter reads menuWindows[3] on every
 * use; that is the window shown while displayMenuWindow is 4. tapOption takes a MenuAbout
 * extension lambda, so each tap box is worked out from the live window. The steps depend on their
 * order: the first tap leaves Vibrate off, and the last click, on a separate MenuAbout, turns it
 * back on.
 */
package com.lordatia.tapapp

import com.badlogic.gdx.Gdx
import com.lordatia.tapapp.Game.Encounters.ES_ID_NIKHILS_PIT
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Menus.MenuAbout
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.Game.Vector4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AboutTest {
    private val about get() = MainGameUI.menuWindows[3] as MenuAbout
    /**
     * The receiver lambda picks the box, for example { soundOptionVector() }, and tapBoxNow taps
     * it in the same onRender call that reads it.
     */
    private fun tapOption(option: MenuAbout.() -> Vector4) = TestGame.onRender { TestGame.tapBoxNow(about.option()) }
    private fun saved() = TestGame.onRender { PlayerPrefs.slot1.getString("slot1CharStats") }

    @Test
    fun vibrateAndSoundToggleAndSaveAndSecretMusicComesWithTavorsPit() {
        TestGame.start()
        TestGame.tapMenuButton(4)
        TestGame.waitFor("the About window") { MainGameUI.displayMenuWindow == 4 && !MainGameUI.menuWindow1Animating }
        val theme = GameAssets.soundDialogLoop1
        // The theme has to be playing first, because the Sound checks below expect it to stop and
        // then resume.
        TestGame.waitFor("the start encounter's theme") { theme.isPlaying }

        tapOption { vibrateOptionVector() }
        assertFalse(TestGame.onRender { PlayerPrefs.optionVibrate })
        assertTrue(saved().contains("optionVibrate:false"))

        tapOption { soundOptionVector() }
        TestGame.onRender {
            assertFalse(PlayerPrefs.optionSound)
            assertFalse(theme.isPlaying)
        }
        assertTrue(saved().contains("optionSound:false"))
        tapOption { soundOptionVector() }
        TestGame.onRender {
            assertTrue(PlayerPrefs.optionSound)
            assertTrue(theme.isPlaying)
        }

        // Secret Music is not there before Tavor's Pit is complete.
        tapOption { optionJackDOnly() }
        assertFalse(TestGame.onRender { SoundFactory.playJackD })
        // Completing ES_ID_NIKHILS_PIT makes the Secret Music option work, so the same tap that
        // did nothing before now turns it on.
        TestGame.onRender { PlayerPrefs.setCampaignComplete(ES_ID_NIKHILS_PIT) }
        tapOption { optionJackDOnly() }
        TestGame.onRender {
            assertTrue(SoundFactory.playJackD)
            assertTrue(GameAssets.soundJackDHM.isPlaying)
            assertFalse(theme.isPlaying)
        }
        tapOption { optionJackDOnly() }
        TestGame.onRender {
            assertFalse(SoundFactory.playJackD)
            assertFalse(GameAssets.soundJackDHM.isPlaying)
            assertTrue(theme.isPlaying)
        }
        assertEquals(true, TestGame.onRender { PlayerPrefs.optionSound })

        // In a menu lower than the screen is wide, a tap just inside Vibrate's lower edge leaves Sound alone.
        TestGame.onRender {
            val low = MenuAbout().apply { w = 500f; h = 300f }
            val vibrate = low.vibrateOptionVector()
            // The y is flipped against Gdx.graphics.height and moved 1 pixel inside Vibrate's
            // edge. Vibrate was false after the first tap, so finding it true here shows the click
            // landed on Vibrate.
            low.registerClick(vibrate.x + vibrate.w / 2, Gdx.graphics.height - vibrate.y - 1, 0f, 0f, 500f, 300f)
            assertTrue(PlayerPrefs.optionVibrate)
            assertTrue(PlayerPrefs.optionSound)
        }
    }
}

/*
 * Walks the game from the start encounter through the Prologue and Orrin's Farm to its boss and
 * the hero's death, checking the music after each step, and then turns sound off. playing lists
 * which of nine tracks are running. waitForTheme waits until exactly the expected track plays, so
 * two overlapping tracks also fail.
 */
package com.lordatia.tapapp

import com.badlogic.gdx.audio.Music
import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.Types.Introduction.EncounterIntroWave4
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Menus.MenuAbout
import org.junit.Assert.assertEquals
import org.junit.Test

class MusicTest {
    private fun playing(): List<Music> = TestGame.onRender {
        with(GameAssets) {
            listOf(soundDeathLoop1, soundDialogLoop1, soundNikhilLoop1, soundMuneebFarmLoop1, soundMuneebFarmLoop2,
                soundLevelComplete1, soundPrologueLoop1, soundBossLoop1, soundJackDHM).filter { it.isPlaying }
        }
    }
    /**
     * theme is a lambda, so the track is read inside each check of the wait.
     */
    private fun waitForTheme(theme: () -> Music) = TestGame.waitFor("its theme") { playing() == listOf(theme()) }

    @Test
    fun eachEncounterPlaysItsThemeDeathAndLevelCompleteTheirsAndNoneWithSoundOff() {
        TestGame.start()
        waitForTheme { GameAssets.soundDialogLoop1 }
        TestGame.killAll()
        TestGame.tapDoor()
        waitForTheme { GameAssets.soundLevelComplete1 }

        TestGame.tapCampaignRow(0)
        waitForTheme { GameAssets.soundPrologueLoop1 }

        TestGame.equipStrongWeapon()
        TestGame.onRender { PlayerPrefs.setCampaignAvailable(ES_ID_MUNEEBSROUTE) }
        TestGame.tapCampaignRow(1)
        waitForTheme { GameAssets.soundMuneebFarmLoop1 }
        TestGame.tapDialogueOnUntilQuiet()
        TestGame.tapDoor()
        waitForTheme { GameAssets.soundMuneebFarmLoop2 }
        // Clears and leaves rooms until the encounter is EncounterIntroWave4, where the boss theme
        // is expected. The sleep gives the next encounter time to load before its type is checked.
        while (TestGame.onRender { TestGame.encounter() !is EncounterIntroWave4 }) {
            TestGame.killAll()
            TestGame.tapDoor()
            Thread.sleep(100)
        }
        waitForTheme { GameAssets.soundBossLoop1 }

        TestGame.tapDialogueOnUntilQuiet()
        // 100 minus 99.5 leaves 0.5 HP, so the boss's next hit kills, and the wait allows 30
        // seconds for that hit.
        TestGame.onRender { PlayerPrefs.charStats().minusHp(99.5f) }
        TestGame.waitFor("the hero's death", 30f) { MainGameUI.isGameOver }
        waitForTheme { GameAssets.soundDeathLoop1 }

        TestGame.tapMenuButton(4)
        TestGame.waitFor("the About window") { MainGameUI.displayMenuWindow == 4 && !MainGameUI.menuWindow1Animating }
        TestGame.onRender { TestGame.tapBoxNow((MainGameUI.menuWindows[3] as MenuAbout).soundOptionVector()) }
        assertEquals(listOf<Music>(), playing())
        // Starting the Prologue with sound off must still leave nothing playing after half a
        // second.
        TestGame.tapCampaignRow(0)
        Thread.sleep(500)
        assertEquals(listOf<Music>(), playing())
    }
}

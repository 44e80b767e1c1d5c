/*
 * Plays two campaign streams in turn with a one-tap weapon, checking that each ends marked
 * completed and that finishing the first unlocks the second, then opens About and checks that its
 * option sets SoundFactory's music flag.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.ES_ID_NIKHILS_PIT
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Menus.MenuAbout
import com.lordatia.tapapp.Game.Sound.SoundFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StreamsTest {
    private fun stream() = TestGame.onRender { MainGameUI.encounterStreamFactory.getCurrentStream()!! }

    /** Plays the open stream to its end: every wave's lines, monsters and door. */
    private fun playToTheEnd() {
        val stream = stream()
        // Each pass clears one wave; the wait then holds until the stream ends, a new wave has
        // hidden the door or new lines are queued, so the next pass acts on fresh state.
        while (!TestGame.onRender { stream.encounterIsComplete() }) {
            TestGame.killAll()
            TestGame.tapDialogueOnUntilQuiet()
            TestGame.tapDoor()
            TestGame.waitFor("the next wave or the end") { stream.encounterIsComplete() || !stream.finishedWave() || stream.getCurrentEncounter().dialogues.isNotEmpty() }
        }
        TestGame.waitFor("the Campaign window") { MainGameUI.displayMenuWindow == 1 }
    }

    @Test
    fun orrinsFarmThenTavorsPitEachCompleteAndUnlockTheNext() {
        TestGame.start()
        TestGame.equipStrongWeapon()
        // Unlocks the first stream directly, skipping the Prologue; the next line proves the
        // second starts locked.
        TestGame.onRender { PlayerPrefs.setCampaignAvailable(ES_ID_MUNEEBSROUTE) }
        assertFalse(TestGame.onRender { PlayerPrefs.isCampaignAvailable(ES_ID_NIKHILS_PIT) })

        // Row n sits n times 13% of the screen height below the Prologue row: at 960 px high, row
        // 1 is about 125 px lower.
        TestGame.tapCampaignRow(1)
        assertEquals(ES_ID_MUNEEBSROUTE, stream().getEncounterStreamId())
        playToTheEnd()
        TestGame.onRender {
            assertEquals(PlayerPrefs.CAMPAIGN_STATUS_COMPLETED, PlayerPrefs.getCampaignStatusForLevel(ES_ID_MUNEEBSROUTE))
            assertTrue(PlayerPrefs.isCampaignAvailable(ES_ID_NIKHILS_PIT))
        }

        TestGame.tapCampaignRow(2)
        assertEquals(ES_ID_NIKHILS_PIT, stream().getEncounterStreamId())
        playToTheEnd()
        assertEquals(PlayerPrefs.CAMPAIGN_STATUS_COMPLETED, TestGame.onRender { PlayerPrefs.getCampaignStatusForLevel(ES_ID_NIKHILS_PIT) })

        // About now offers Secret Music.
        TestGame.tapMenuButton(4)
        TestGame.waitFor("the About window") { MainGameUI.displayMenuWindow == 4 && !MainGameUI.menuWindow1Animating }
        TestGame.onRender { TestGame.tapBoxNow((MainGameUI.menuWindows[3] as MenuAbout).optionJackDOnly()) }
        assertTrue(TestGame.onRender { SoundFactory.playJackD })
    }
}

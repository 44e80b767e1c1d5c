/*
 * Checks the Campaign window's level list and the status each level starts with. It then checks
 * that tapping a row starts an encounter stream only when that level is not locked. streamId reads
 * the current stream's id and relies on a stream existing from the start.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.ES_ID_GAME_START
import com.lordatia.tapapp.Game.Encounters.ES_ID_PROLOGUE
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Menus.MenuCampaign
import org.junit.Assert.assertEquals
import org.junit.Test

class CampaignTest {
    private fun streamId() = TestGame.onRender { MainGameUI.encounterStreamFactory.getCurrentStream()!!.getEncounterStreamId() }

    @Test
    fun availableLevelsStartTheirStreamAndLockedOnesNothing() {
        TestGame.start()
        val levels = TestGame.onRender { (MainGameUI.menuWindows[0] as MenuCampaign).listOfLevels }
        assertEquals(listOf("Prologue", "Orrin`s Farm", "Tavor's Pit", "Bel'Dor's Cursed Prison", "Fountain of Zynal"), levels.map { it.title })
        assertEquals(
            listOf(PlayerPrefs.CAMPAIGN_STATUS_NOT_COMPLETE) + List(4) { PlayerPrefs.CAMPAIGN_STATUS_LOCKED_PERM },
            TestGame.onRender { levels.map { PlayerPrefs.getCampaignStatusForLevel(it.encounterStreamId) } })

        // Row 2 is Tavor's Pit, which is locked permanently, so the stream must stay the start one
        // and window 1 must stay open. The 300 ms sleep gives any wrong reaction time to show.
        TestGame.tapCampaignRow(2)
        Thread.sleep(300)
        assertEquals(ES_ID_GAME_START, streamId())
        assertEquals(1, TestGame.onRender { MainGameUI.displayMenuWindow })

        TestGame.tapCampaignRow(0)
        TestGame.waitFor("the Prologue") { MainGameUI.encounterStreamFactory.getCurrentStream()!!.getEncounterStreamId() == ES_ID_PROLOGUE }
        TestGame.waitFor("the panel to close") { MainGameUI.displayMenuWindow == -1 && MainGameUI.panelSideMenuShowing }
    }
}

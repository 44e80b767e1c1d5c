/*
 * Walks the Prologue stream wave by wave, checking that the door stays hidden while lines play,
 * while the chest lives and right after its loot lands, that the last wave's door reads
 * "Continue", and that taking it completes the Prologue and unlocks the next campaign.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.Dialog.DialogueGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.ES_ID_PROLOGUE
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory
import com.lordatia.tapapp.Game.MainGameUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WavesTest {
    /**
     * Each call reads the stream again, so the asserts follow whatever stream the game holds now.
     */
    private fun stream() = TestGame.onRender { MainGameUI.encounterStreamFactory.getCurrentStream()!! }
    private fun doorShows() = TestGame.onRender { stream().finishedWave() }

    @Test
    fun theDoorLeadsThroughThePrologueAndItsEndUnlocksOrrinsFarm() {
        TestGame.start()
        TestGame.tapCampaignRow(0)
        TestGame.waitFor("the Prologue") { stream().getEncounterStreamId() == ES_ID_PROLOGUE && DialogueGeneratorFactory.isDialogActive() }
        assertFalse(doorShows())
        TestGame.tapDialogueOnUntilQuiet()
        TestGame.tapDoor()

        // Wave 2: the chest. No door while it lives or while its loot is in the air.
        assertEquals(1, TestGame.onRender { stream().onEncounter })
        TestGame.tapDialogueOnUntilQuiet()
        assertFalse(doorShows())
        TestGame.killAll()
        TestGame.waitFor("the loot") { LootGeneratorFactory.getCurrentOnGroundLoot().isNotEmpty() }
        // Loot has appeared, yet the door is still hidden; tapDoor then waits for it.
        assertFalse(doorShows())
        TestGame.tapDoor()

        assertEquals(2, TestGame.onRender { stream().onEncounter })
        TestGame.waitFor("the last wave's lines") { DialogueGeneratorFactory.isDialogActive() }
        assertFalse(doorShows())
        TestGame.tapDialogueOnUntilQuiet()
        assertEquals("Continue", stream().getEndOfStreamEndPathText())
        TestGame.tapDoor()
        // Finishing the last wave returns to menu window 1, the Campaign window.
        TestGame.waitFor("the Campaign window") { MainGameUI.displayMenuWindow == 1 }
        TestGame.onRender {
            assertTrue(stream().encounterIsComplete())
            assertEquals(PlayerPrefs.CAMPAIGN_STATUS_COMPLETED, PlayerPrefs.getCampaignStatusForLevel(ES_ID_PROLOGUE))
            assertTrue(PlayerPrefs.isCampaignAvailable(ES_ID_MUNEEBSROUTE))
        }
    }
}

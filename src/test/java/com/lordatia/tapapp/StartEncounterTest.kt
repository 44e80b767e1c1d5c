package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.Dialog.DialogueGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.Types.ESGameStart.ESGameStart
import com.lordatia.tapapp.Game.MainGameUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartEncounterTest {
    @Test
    fun killingTheLogoBringsTheStartDoorWhichOpensCampaign() {
        TestGame.start()
        // Held once so its end-path text is read from the same stream after the fight.
        val stream = TestGame.onRender { MainGameUI.encounterStreamFactory.getCurrentStream()!! }
        assertTrue(stream is ESGameStart)
        assertEquals("I must start", TestGame.onRender { TestGame.encounter().dialogues[0].text })
        TestGame.waitFor("the first line") { DialogueGeneratorFactory.isDialogActive() }

        TestGame.killAll()
        TestGame.waitFor("the loot") { LootGeneratorFactory.getCurrentOnGroundLoot().isNotEmpty() }
        assertEquals("Start", stream.getEndOfStreamEndPathText())
        TestGame.tapDoor()
        TestGame.waitFor("the Campaign window") { MainGameUI.displayMenuWindow == 1 }
    }
}

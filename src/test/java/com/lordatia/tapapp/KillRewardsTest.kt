/*
 * Kills the first bug in Orrin's Farm and checks the order of its rewards. Nothing lands on the
 * ground while it is dying; then come the loot, the XP and a level-up.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory
import com.lordatia.tapapp.Game.MainGameUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class KillRewardsTest {
    @Test
    fun afterTheDeathDelayTheMonsterDropsLootAndGivesItsXp() {
        TestGame.start()
        TestGame.onRender { PlayerPrefs.setCampaignAvailable(ES_ID_MUNEEBSROUTE) }
        TestGame.tapCampaignRow(1)
        TestGame.tapDialogueOnUntilQuiet()
        TestGame.tapDoor()
        TestGame.equipStrongWeapon()
        // 3 + 121 = 124 XP is still level 1, under the 128 that CharacterTest shows as the first
        // need. The bug's 5 brings the total to 129 and level 2.
        TestGame.onRender { PlayerPrefs.charStats().putXP(121f) }
        val before = TestGame.onRender { PlayerPrefs.charStats().totalXP }
        assertEquals(1, TestGame.onRender { PlayerPrefs.charStats().level })

        val bug = TestGame.onRender { TestGame.encounter().enemyMonsters[0] }
        TestGame.killAll()
        TestGame.onRender {
            assertTrue(bug.isDeathAnimating)
            // While the death animation runs, no loot has dropped yet.
            assertTrue(LootGeneratorFactory.getCurrentOnGroundLoot().isEmpty())
        }
        TestGame.waitFor("the loot") { LootGeneratorFactory.getCurrentOnGroundLoot().isNotEmpty() }
        TestGame.onRender {
            assertEquals(before + bug.xpReward(), PlayerPrefs.charStats().totalXP)
            assertEquals("5xp", MainGameUI.combatTextList.last().getText())
            assertEquals(2, PlayerPrefs.charStats().level)
        }
    }
}

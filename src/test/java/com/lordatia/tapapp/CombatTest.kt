/*
 * Plays the start encounter and Orrin's Farm to check tap damage, monster hits through armor, and
 * that the hero's death ends the game. Hit results are read only after waiting, because monsters
 * strike on the game's own timing.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.Loot.Helms.LHelm1
import com.lordatia.tapapp.Game.MainGameUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CombatTest {
    @Test
    fun tapsDealTheHerosDamageAndMonstersHitBackThroughArmor() {
        TestGame.start()
        TestGame.tapDialogueOnUntilQuiet()
        val logo = TestGame.onRender { TestGame.encounter().enemyMonsters[0] }
        val texts = TestGame.onRender { MainGameUI.combatTextList.size }
        TestGame.onRender { TestGame.tapBoxNow(logo.location!!) }
        TestGame.onRender {
            assertEquals(1, PlayerPrefs.charStats().damage)
            // One tap deals the hero's 1 damage to the 10-health logo, leaving 9 health, 90
            // percent and one new combat text reading "1".
            assertEquals(9f, logo.health)
            assertEquals(90f, logo.getHealthPercent())
            assertEquals(texts + 1, MainGameUI.combatTextList.size)
            assertEquals("1", MainGameUI.combatTextList.last().getText())
        }

        // Orrin's Farm: a line of dialogue, then a bug that hits for 10.
        TestGame.onRender { PlayerPrefs.setCampaignAvailable(ES_ID_MUNEEBSROUTE) }
        TestGame.tapCampaignRow(1)
        TestGame.tapDialogueOnUntilQuiet()
        TestGame.tapDoor()
        // Equipped after the door, the 4-armor helm cuts the bug's hit of 10 to 6, so HP goes from
        // 100 to 94.
        val helm = TestGame.onRender { LHelm1().apply { baseArmor = 4; identifyItem(); PlayerPrefs.addLootToInventoryAndEquip(this) } }
        val bug = TestGame.onRender { TestGame.encounter().enemyMonsters[0] }
        assertEquals(10f, bug.damage)
        TestGame.waitFor("a hit") { PlayerPrefs.charStats().currentHp < 100f }
        assertEquals(94f, TestGame.onRender { PlayerPrefs.charStats().currentHp })
        // Even with armor of 50, above the hit of 10, a hit still takes 1 point, so HP goes from
        // 94 to 93.
        TestGame.onRender { helm.baseArmor = 50 }
        TestGame.waitFor("a hit through heavy armor") { PlayerPrefs.charStats().currentHp < 94f }
        assertEquals(93f, TestGame.onRender { PlayerPrefs.charStats().currentHp }, 0.001f)

        // 93 minus 92.5 leaves 0.5 HP, so the next hit kills, and HP is expected to read 0 rather
        // than a negative number.
        TestGame.onRender { PlayerPrefs.charStats().minusHp(92.5f) }
        TestGame.waitFor("the hero's death") { MainGameUI.isGameOver }
        TestGame.onRender {
            assertEquals(0f, PlayerPrefs.charStats().currentHp)
            // After game over, the tap is expected to leave the bug alive at 35 health.
            TestGame.tapBoxNow(bug.location!!)
            assertEquals(35f, bug.health)
            assertTrue(bug.isAlive)
        }
    }
}

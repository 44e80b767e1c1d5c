/*
 * Checks the Character window's stats after XP, gold and two equipped items are added, then taps
 * its equipment boxes. The tap points come from the grid fields of menuWindows[2] and from the
 * size and position of menuWindow1, so they follow the window's layout rather than fixed pixels.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.Loot.Helms.LHelm1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LSword1
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Menus.MenuCharacter
import com.lordatia.tapapp.Game.Menus.PickupLootScreenFromInventory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CharacterTest {
    @Test
    fun theWindowShowsTheHeroAndATapOnAFilledSlotOpensItsItem() {
        TestGame.start()
        // A new save starts with 3 XP, full HP and no gold.
        TestGame.onRender {
            val stats = PlayerPrefs.charStats()
            assertEquals(3f, stats.totalXP)
            assertEquals("3 / 128", stats.getCurrentXPString())
            // 3 of 128 XP is 2.34375 percent, shown cut to four decimals.
            assertEquals("2.3437", stats.getXpPercentSmallString())
        }
        val helm = TestGame.onRender {
            // Total XP becomes 3 + 400 = 403, which the window is expected to show as level 3 with
            // "19 / 384".
            PlayerPrefs.charStats().putXP(400f)
            PlayerPrefs.putGold(12)
            PlayerPrefs.addLootToInventoryAndEquip(LSword1().apply { baseDamage = 9; identifyItem() })
            LHelm1().apply { baseArmor = 5; identifyItem(); PlayerPrefs.addLootToInventoryAndEquip(this) }
        }
        TestGame.tapMenuButton(3)
        TestGame.waitFor("the Character window") { MainGameUI.displayMenuWindow == 3 && !MainGameUI.menuWindow1Animating }
        TestGame.onRender {
            val stats = PlayerPrefs.charStats()
            assertEquals(3, stats.level)
            assertEquals("19 / 384", stats.getCurrentXPString())
            // The sword's base damage of 9 plus 3 from the hero.
            assertEquals(9 + 3, stats.damage)
            assertEquals(5, stats.armor)
            assertEquals(12, PlayerPrefs.getGold())
        }

        // The empty third box opens nothing; the helm sits in the upper slot.
        TestGame.onRender {
            val window = MainGameUI.menuWindows[2] as MenuCharacter
            val w = MainGameUI.menuWindow1.w
            val y = MainGameUI.menuWindow1.y
            // Each box is 28% of gridWidth, and each tap aims at a box's centre. The y is flipped
            // against Gdx.graphics.height and placed 0.14 or 0.66 of the window width below the
            // window's y.
            val size = window.gridWidth * 0.28f
            TestGame.tapNow(window.basePadding + window.column3X + size / 2, com.badlogic.gdx.Gdx.graphics.height - y - w * 0.14f - size / 2)
            assertFalse(PickupLootScreenFromInventory.isDisplayed())
            TestGame.tapNow(window.basePadding + window.column2X + size / 2, com.badlogic.gdx.Gdx.graphics.height - y - w * 0.66f - size / 2)
        }
        TestGame.waitFor("the helm's loot screen") { PickupLootScreenFromInventory.isDisplayed() && PickupLootScreenFromInventory.canBeClosed() }
        // The loot screen that opened must belong to the helm, which addLootToInventoryAndEquip
        // put in currentSlots[1].
        assertEquals(helm.guid, TestGame.onRender { PlayerPrefs.currentSlots[1]!!.guid })
    }
}

/*
 * Puts an unidentified sword and an equipped helm in the bag, then opens the Inventory window. It
 * works them through the loot screen, identifying and equipping the sword from tile 0 and deleting
 * the helm from tile 1. The tiles follow the order in which the items were added.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.Loot.Helms.LHelm1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LSword1
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Menus.PickupLootScreenFromInventory
import com.lordatia.tapapp.Game.Tools.GlobalExtentions
import com.lordatia.tapapp.Game.Vector4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class InventoryTest {
    /** The tile of the first grid row at column 0 to 2, as the Inventory window draws it. */
    private fun tile(column: Int) = TestGame.onRender {
        val window = MainGameUI.menuWindow1
        val w = window.w
        // x is the window's true x, plus a 2% margin, plus a column fraction of the 96% inner
        // width. For w = 1000, column 1 starts at 20 + 960 × 0.346 = 352.16 and is 293.76 wide and
        // 288 high.
        Vector4(MainGameUI.menuWindow1TrueX + w * 0.02f + w * 0.96f * listOf(0.02f, 0.346f, 0.672f)[column], (window.y + 0.008f * w) * 5, w * 0.96f * 0.306f, w * 0.96f * 0.3f)
    }

    @Test
    fun bagItemsOpenTheLootScreenWhichIdentifiesEquipsAndDeletes() {
        TestGame.start()
        val sword = TestGame.onRender { LSword1().apply { baseDamage = 7 } }
        val helm = TestGame.onRender { LHelm1().apply { baseArmor = 3; identifyItem() } }
        TestGame.onRender {
            PlayerPrefs.addLootToInventory(sword)
            PlayerPrefs.addLootToInventoryAndEquip(helm)
            assertFalse(GlobalExtentions.isItemEquipped(sword))
            assertTrue(GlobalExtentions.isItemEquipped(helm))
        }
        TestGame.tapMenuButton(2)
        TestGame.waitFor("the Inventory window") { MainGameUI.displayMenuWindow == 2 && !MainGameUI.menuWindow1Animating }

        val first = tile(0)
        TestGame.onRender { TestGame.tapBoxNow(first) }
        // The first left tap identifies the sword while the screen stays open; the second left tap
        // equips it.
        TestGame.tapLootScreenButton(left = true)
        TestGame.waitFor("Identify") { sword.isIdentified }
        assertTrue(TestGame.onRender { PickupLootScreenFromInventory.isDisplayed() })
        TestGame.tapLootScreenButton(left = true)
        TestGame.waitFor("the loot screen to close") { !PickupLootScreenFromInventory.isDisplayed() }
        TestGame.onRender {
            assertSame(sword, PlayerPrefs.currentSlots[0])
            // The hero's 1 damage plus the sword's 7.
            assertEquals(1 + 7, PlayerPrefs.charStats().damage)
        }

        val second = tile(1)
        TestGame.onRender { TestGame.tapBoxNow(second) }
        // The right button deletes the equipped helm, which must also empty its slot and drop
        // armor to 0.
        TestGame.tapLootScreenButton(left = false)
        TestGame.waitFor("the loot screen to close") { !PickupLootScreenFromInventory.isDisplayed() }
        TestGame.onRender {
            assertEquals(listOf(sword), PlayerPrefs.currentInventory)
            assertNull(PlayerPrefs.currentSlots[1])
            assertEquals(0, PlayerPrefs.charStats().armor)
        }
    }
}

/*
 * Enters Orrin's Farm and clears rooms door by door until three things have been done with ground
 * loot. Gold is taken, an item is sent to the bag after a full bag first refuses it, and an item
 * is identified and equipped. Filler staffs are kept in fillers, so exactly one can be removed
 * each time room is needed. ground returns a copy of the ground list, so taps that pick loot up do
 * not change the list being looped over.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LStaff1
import com.lordatia.tapapp.Game.Menus.PickupLootScreenFromInventory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class GroundLootTest {
    private fun ground() = TestGame.onRender { LootGeneratorFactory.getCurrentOnGroundLoot().toList() }
    private fun tapLoot(loot: ILoot) = TestGame.onRender { TestGame.tapBoxNow(loot.positionOnGround()!!) }
    private fun waitClosed() = TestGame.waitFor("the loot screen to close") { !PickupLootScreenFromInventory.isDisplayed() }

    @Test
    fun goldGoesToThePurseAndItemsOpenTheLootScreen() {
        TestGame.start()
        TestGame.onRender { PlayerPrefs.setCampaignAvailable(ES_ID_MUNEEBSROUTE) }
        TestGame.tapCampaignRow(1)
        TestGame.tapDialogueOnUntilQuiet()
        TestGame.equipStrongWeapon()
        var tookGold = false
        var tookToBag: ILoot? = null
        var equipped: ILoot? = null
        val fillers = mutableListOf<ILoot>()
        // Each pass opens the next room, kills everything and waits for the drops to settle. A
        // room may give none of the missing kinds, so the loop runs until all three flags are set.
        while (!tookGold || tookToBag == null || equipped == null) {
            TestGame.tapDoor()
            TestGame.killAll()
            TestGame.waitFor("the loot to land") { LootGeneratorFactory.getCurrentOnGroundLoot().isNotEmpty() && !LootGeneratorFactory.isLootAnimating() }
            for (loot in ground()) {
                if (loot.ITEM_UNIT_TYPE == ILoot.ITEM_CURRENCY) {
                    if (tookGold) continue
                    val gold = TestGame.onRender { PlayerPrefs.getGold() }
                    tapLoot(loot)
                    // A gold pickup adds 1 to 4, so a purse of 10 must end between 11 and 14.
                    TestGame.onRender { assertTrue(PlayerPrefs.getGold() in gold + 1..gold + 4) }
                    assertFalse(loot in ground())
                    tookGold = true
                } else if (tookToBag == null) {
                    // A full bag (15) keeps the item on the ground.
                    TestGame.onRender { while (PlayerPrefs.currentInventory.size < PlayerPrefs.MAX_BAG_SLOT) PlayerPrefs.addLootToInventory(LStaff1().also { fillers += it }) }
                    tapLoot(loot)
                    // The right button is the bag choice. With no free slot, the item must stay on
                    // the ground.
                    TestGame.tapLootScreenButton(left = false)
                    waitClosed()
                    assertTrue(loot in ground())
                    // Removing one filler frees exactly one slot, so the second try must put the
                    // item last in the inventory.
                    TestGame.onRender { PlayerPrefs.removeLootFromInventory(fillers.removeAt(0)) }
                    tapLoot(loot)
                    TestGame.tapLootScreenButton(left = false)
                    waitClosed()
                    assertFalse(loot in ground())
                    assertSame(loot, TestGame.onRender { PlayerPrefs.currentInventory.last() })
                    tookToBag = loot
                } else if (equipped == null) {
                    // Frees another slot, because an equipped item also stays in the inventory.
                    TestGame.onRender { PlayerPrefs.removeLootFromInventory(fillers.removeAt(0)) }
                    tapLoot(loot)
                    // The first left tap identifies the item and the screen stays open; the second
                    // left tap equips it.
                    TestGame.tapLootScreenButton(left = true)
                    TestGame.waitFor("the item to be identified") { loot.isIdentified }
                    assertTrue(TestGame.onRender { PickupLootScreenFromInventory.isDisplayed() })
                    TestGame.tapLootScreenButton(left = true)
                    waitClosed()
                    assertFalse(loot in ground())
                    TestGame.onRender {
                        assertSame(loot, PlayerPrefs.currentSlots[loot.getForSlot()])
                        assertTrue(loot in PlayerPrefs.currentInventory)
                    }
                    equipped = loot
                }
            }
        }
        // Each take refilled the single slot freed for it: 15 minus 1 plus the bagged item, then
        // minus 1 plus the equipped item, gives 15 again.
        assertEquals(PlayerPrefs.MAX_BAG_SLOT, TestGame.onRender { PlayerPrefs.currentInventory.size })
    }
}

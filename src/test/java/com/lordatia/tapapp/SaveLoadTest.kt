/*
 * Plays a game into a temporary save folder, then starts a second JVM on that folder and checks it
 * reads the same game back. describe turns the save's facts into lines: XP, gold, damage, options,
 * two campaign statuses, each bag item and each slot's guid. That lets the two processes be
 * compared as one string. main is the child's entry point; it prints that text between SAVE and
 * END, then deletes the first bag item and prints what remains.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.ES_ID_PROLOGUE
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Menus.MenuAbout
import com.lordatia.tapapp.Game.Menus.PickupLootScreenFromInventory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class SaveLoadTest {
    companion object {
        /** A save as the game reads it back, one line a fact. */
        fun describe(): String = TestGame.onRender {
            val stats = PlayerPrefs.charStats()
            (listOf("xp=${stats.totalXP}", "gold=${PlayerPrefs.getGold()}", "damage=${stats.damage}",
                "vibrate=${PlayerPrefs.optionVibrate}", "sound=${PlayerPrefs.optionSound}",
                "prologue=${PlayerPrefs.getCampaignStatusForLevel(ES_ID_PROLOGUE)}",
                "farm=${PlayerPrefs.getCampaignStatusForLevel(ES_ID_MUNEEBSROUTE)}") +
                PlayerPrefs.currentInventory.map { item(it) } +
                PlayerPrefs.currentSlots.map { "slot=" + (it?.guid ?: "") }).joinToString("\n")
        }

        /**
         * Each item line holds its class, guid, quality, identified flag, base damage, base armor
         * and affix texts, so a reload that loses any of these changes the string.
         */
        private fun item(it: ILoot) = "item=${it.javaClass.simpleName} ${it.guid} q${it.getQuality()} id${it.isIdentified} " +
            "d${it.baseDamage} a${it.baseArmor} " + it.affixes.joinToString { a -> a.getLootScreenText(it) }

        /** The fresh start: a new JVM that reads the save in the given folder. */
        @JvmStatic
        fun main(args: Array<String>) {
            TestGame.start(File(args[0]))
            // The markers let the parent cut this text out of output that also carries the child's
            // other printing.
            println("SAVE\n" + describe() + "\nEND")
            // Delete Item on the equipped sword, now a copy read from the save, unequips it.
            TestGame.onRender { PlayerPrefs.removeLootFromInventory(PlayerPrefs.currentInventory.first()) }
            println("after delete: " + describe().lines().filter { it.startsWith("slot=") || it.startsWith("item=") })
            // exitProcess ends the child JVM even if game threads are still running.
            exitProcess(0)
        }
    }

    @Test
    fun aFreshStartReadsTheGameBackFromSlot1() {
        val prefs = kotlin.io.path.createTempDirectory("prefs").toFile()
        TestGame.start(prefs)
        // Kills the start encounter's enemies and picks up the gold they drop, so the saved gold
        // is above 0.
        TestGame.killAll()
        TestGame.waitFor("the gold to land") { LootGeneratorFactory.getCurrentOnGroundLoot().isNotEmpty() && !LootGeneratorFactory.isLootAnimating() }
        TestGame.onRender { TestGame.tapBoxNow(LootGeneratorFactory.getCurrentOnGroundLoot()[0].positionOnGround()!!) }
        TestGame.tapDoor()

        // The Prologue: its lines, the chest and its sword, identified and equipped, then its end.
        TestGame.tapCampaignRow(0)
        TestGame.tapDialogueOnUntilQuiet()
        TestGame.tapDoor()
        TestGame.tapDialogueOnUntilQuiet()
        TestGame.killAll()
        TestGame.waitFor("the sword to land") { LootGeneratorFactory.getCurrentOnGroundLoot().any { it.ITEM_UNIT_TYPE != ILoot.ITEM_CURRENCY } && !LootGeneratorFactory.isLootAnimating() }
        TestGame.onRender { TestGame.tapBoxNow(LootGeneratorFactory.getCurrentOnGroundLoot().first { it.ITEM_UNIT_TYPE != ILoot.ITEM_CURRENCY }.positionOnGround()!!) }
        TestGame.tapLootScreenButton(left = true)
        TestGame.tapLootScreenButton(left = true)
        TestGame.waitFor("the sword to be taken") { PlayerPrefs.currentSlots[0] != null && !PickupLootScreenFromInventory.isDisplayed() }
        TestGame.tapDoor()
        TestGame.tapDialogueOnUntilQuiet()
        TestGame.tapDoor()
        TestGame.waitFor("the Prologue's end") { PlayerPrefs.getCampaignStatusForLevel(ES_ID_PROLOGUE) == PlayerPrefs.CAMPAIGN_STATUS_COMPLETED }

        TestGame.tapMenuButton(4)
        TestGame.waitFor("the About window") { MainGameUI.displayMenuWindow == 4 && !MainGameUI.menuWindow1Animating }
        // Turns Vibrate off, so a saved option differs from its starting value.
        TestGame.onRender { TestGame.tapBoxNow((MainGameUI.menuWindows[3] as MenuAbout).vibrateOptionVector()) }
        val before = describe()
        TestGame.onRender {
            assertTrue(PlayerPrefs.charStats().totalXP > 3f)
            assertTrue(PlayerPrefs.getGold() > 0)
            // The hero's 1 damage plus the equipped sword's damage.
            assertEquals(1 + PlayerPrefs.currentSlots[0]!!.getDamageBasedOffIdentified(), PlayerPrefs.charStats().damage)
        }

        // The child runs on the same java binary and class path, so it starts this class's main on
        // the save folder.
        val child = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
            SaveLoadTest::class.java.name, prefs.path).redirectErrorStream(true).start()
        // Reading to the end before waitFor stops the child from blocking on a full output pipe.
        // redirectErrorStream puts its errors into the same text.
        val out = child.inputStream.bufferedReader().readText()
        assertTrue(child.waitFor(120, TimeUnit.SECONDS))
        assertEquals(before, out.substringAfter("SAVE\n").substringBefore("\nEND"))
        // Four empty slots and no item lines mean that deleting the reloaded sword also unequipped
        // it.
        assertEquals("after delete: [slot=, slot=, slot=, slot=]", out.lines().first { it.startsWith("after delete") })
    }
}

/*
 * Follows the Prologue's first five lines through DialogueGeneratorFactory. Each line must appear
 * alone on its own side and stay at the head of the encounter's dialogues until tapped, then
 * leave.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.Dialog.DIALOG_POSITION_LEFT
import com.lordatia.tapapp.Game.Encounters.Dialog.DIALOG_POSITION_RIGHT
import com.lordatia.tapapp.Game.Encounters.Dialog.DialogueGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.Dialog.IDialog
import org.junit.Assert.assertEquals
import org.junit.Test

class DialoguesTest {
    /** The line shown on one side, read from the factory as it draws it. */
    private fun shown(side: String): IDialog? = TestGame.onRender {
        // Reads the private currentLeftDialogue or currentRightDialogue field by reflection. A
        // completed line, or one that is leaving, counts as nothing shown.
        val field = DialogueGeneratorFactory::class.java.getDeclaredField("current${side}Dialogue")
        field.isAccessible = true
        (field.get(DialogueGeneratorFactory) as IDialog?)?.takeIf { !it.completed && !it.isDetracting }
    }

    @Test
    fun linesComeOneAtATimeOnTheirSideAndTapsAdvanceThem() {
        TestGame.start()
        TestGame.tapCampaignRow(0)
        val lines = TestGame.onRender { TestGame.encounter().dialogues.take(5).toList() }
        assertEquals(listOf("Zzz", "Zzz", "Zzz", "Bro!", "Sloneberg bro, it's started!"), lines.map { it.text })
        for (line in lines) {
            val side = if (line.position == DIALOG_POSITION_RIGHT) "Right" else "Left"
            // The === check requires the very object from the encounter's list to be the one
            // drawn.
            TestGame.waitFor("'${line.text}' on the ${side.lowercase()}") { shown(side) === line }
            assertEquals(null, shown(if (side == "Right") "Left" else "Right"))
            assertEquals(line, TestGame.onRender { TestGame.encounter().dialogues[0] })
            TestGame.tapDialogueOn()
            // The next pass must not start until this line has gone, or its wait could match the
            // old state.
            TestGame.waitFor("'${line.text}' to leave") { line !in TestGame.encounter().dialogues }
        }
        assertEquals(DIALOG_POSITION_LEFT, lines[0].position)
    }
}

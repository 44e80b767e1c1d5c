/*
 * Routes a dialog to DialogueGeneratorFactory's left or right side by its position, for loading
 * and unloading.
 */
package com.lordatia.tapapp.Game.Encounters.Dialog

val DIALOG_POSITION_LEFT: Int = 2
val DIALOG_POSITION_RIGHT: Int = 3

/**
 * Any position other than these two makes loadInDialog and unloadDialog do nothing.
 */
fun IDialog.loadInDialog() {
    if (this.position == DIALOG_POSITION_LEFT) {
        DialogueGeneratorFactory.generateLeftDialogue(this)
    } else if (this.position == DIALOG_POSITION_RIGHT) {
        DialogueGeneratorFactory.generateRightDialogue(this)
    }
}

fun IDialog.unloadDialog() {
    if (this.position == DIALOG_POSITION_LEFT) {
        DialogueGeneratorFactory.unloadLeftDialogue()
    } else if (this.position == DIALOG_POSITION_RIGHT) {
        DialogueGeneratorFactory.unloadRightDialogue()
    }
}

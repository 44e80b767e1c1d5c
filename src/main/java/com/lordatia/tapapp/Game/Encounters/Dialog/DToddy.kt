/*
 * A dialog that uses GameAssets.charToddy as its texture; text, exit flag and side pass unchanged
 * to IDialog.
 */
package com.lordatia.tapapp.Game.Encounters.Dialog

import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.GameAssets

class DToddy(text: String = "<EMPTY DIALOG TXT>",
             canExit: Boolean = false,
             position: Int = DIALOG_POSITION_LEFT): IDialog(text, canExit, position) {
    override val texture: Texture = GameAssets.charToddy
}

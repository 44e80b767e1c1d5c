/*
 * A dialog with GameAssets.charTonVeg as its texture that also records a click number.
 */
package com.lordatia.tapapp.Game.Encounters.Dialog

import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.GameAssets

class DMainCharTon(text: String,
                   canExit: Boolean = false,
                   position: Int = DIALOG_POSITION_LEFT,
                   startedOnClick: Int = MainGameUI.clicks): IDialog() {
    override val texture: Texture = GameAssets.charTonVeg
    /**
     * IDialog() gets only defaults, so these lines overwrite them; startedOnClick defaults to
     * MainGameUI.clicks at construction.
     */
    init {
        this.text = text
        this.canExit = canExit
        this.position = position
        this.attachedOnClickNumber = startedOnClick
    }

}

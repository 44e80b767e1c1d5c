/*
 * Holds shared state for one dialog: text, portrait texture, display side, whether it can be
 * exited, and progress flags.
 */
package com.lordatia.tapapp.Game.Encounters.Dialog

import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.GameAssets

abstract class IDialog(text: String = "<EMPTY DIALOG TXT>",
                       canExit: Boolean = false,
                       position: Int = DIALOG_POSITION_LEFT
) {
    open var text: String = "<EMPTY TEXT>"
    open var canExit: Boolean = false
    open var attachedOnClickNumber = 0
    open var isDetracting: Boolean = false
    open var position: Int = DIALOG_POSITION_LEFT
    open var completed: Boolean = false
    open var inProgress: Boolean = false
    open val texture: Texture = GameAssets.cornerSkull1
    /**
     * Constructor arguments are plain parameters, so init copies them over the property defaults.
     */
    init {
        this.text = text
        this.canExit = canExit
        this.position = position
    }
}

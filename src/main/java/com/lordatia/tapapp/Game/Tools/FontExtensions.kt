/*
 * Draws text roughly centred in a rectangle that defaults to the whole screen.
 */
package com.lordatia.tapapp.Game.Tools

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Vector4

fun BitmapFont.drawCentered(
    batch: SpriteBatch,
    text: String,
    vector: Vector4 = Vector4(0f, 0f, Gdx.graphics.width.toFloat(), Gdx.graphics.height.toFloat())
) {
    // Width is estimated as length times spaceXadvance, so 10 characters at advance 8 start 40
    // left of centre. Half of lineHeight is added to y because the text hangs below y.
    this.draw(
        batch,
        text,
        vector.x + vector.w * 0.5f - text.length * 0.5f * this.spaceXadvance,
        vector.y + vector.h * 0.5f + this.lineHeight * 0.5f
    )
}

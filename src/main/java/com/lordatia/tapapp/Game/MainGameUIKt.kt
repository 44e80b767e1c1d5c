package com.lordatia.tapapp.Game

import com.badlogic.gdx.graphics.Color

/**
 * Extension function that returns a copy of the color with the given alpha value.
 */
fun Color.addAlpha(opacity: Float): Color? {
    // Builds a new Color, so the receiver is left unchanged and only alpha differs from it.
    return Color(r, g, b, opacity)
}

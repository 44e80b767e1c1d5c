package com.lordatia.tapapp

import com.badlogic.gdx.graphics.Color

fun GameAssets.setFontStyle(fontStyle: Int = 1, color : Color) {
    // setScale sets the scale outright, so repeated calls don't compound it.
    this.fontTest.color = color
    this.fontTest.data.setScale(0.25f)
}

@file:JvmName("EncounterIntroScalableWaveKt")

package com.lordatia.tapapp.Game.Encounters.Types.Introduction

import com.badlogic.gdx.Gdx
import com.lordatia.tapapp.Game.Vector4
import kotlin.random.Random

/**
 * x and y fall anywhere in [0, screen size), and the box is always square.
 */
fun getRandomEnemyVectorPosition(width: Float = Gdx.graphics.width * 0.4f): Vector4 {
    val centerX = Gdx.graphics.width * Random.nextFloat()
    val x = centerX

    val y = Gdx.graphics.height * Random.nextFloat()
    val w = width
    val h = w

    return Vector4(x,y,w,h)
}

/*
 * Returns a square Vector4 of side width, defaulting to 0.4 of the screen width, placed at a
 * uniformly random screen point from 0 up to but excluding the screen size.
 */
package com.lordatia.tapapp.Game.Encounters.Types.NikhilsPit

import com.badlogic.gdx.Gdx
import com.lordatia.tapapp.Game.Vector4
import kotlin.random.Random

fun getRandomEnemyVectorPosition(width: Float = Gdx.graphics.width * 0.4f): Vector4{
    val x = Gdx.graphics.width * Random.nextFloat()
    val y = Gdx.graphics.height * Random.nextFloat()

    return Vector4(x, y, width, width)
}

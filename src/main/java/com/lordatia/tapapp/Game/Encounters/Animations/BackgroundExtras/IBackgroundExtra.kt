/*
 * Base type for background decorations. It holds the shared opacity, a default random square one
 * tenth of screen width wide, and a plain untinted draw, while subclasses override texture and
 * locationVector.
 */
package com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Vector4
import kotlin.random.Random

open class IBackgroundExtra {

    /**
     * Subclasses read this as the alpha of their tint, and the base renderBg ignores it.
     */
    var defaultOpacity = 0.5f

    open fun getRandomBgExtra() : Vector4 {
        val x = Random.nextInt(0, Gdx.graphics.width).toFloat()
        val y = Random.nextInt(0, Gdx.graphics.height).toFloat()

        val w = Gdx.graphics.width * 0.1f
        val h = w
        return Vector4(x,y,w,h)
    }

    open lateinit var texture: Texture
    /**
     * Reading texture or locationVector before either is set throws
     * UninitializedPropertyAccessException, so the base renderBg needs both assigned first.
     */
    open lateinit var locationVector: Vector4

    open fun renderBg(batch: SpriteBatch) {
        batch.setColor(Color.WHITE)
        batch.draw(texture, locationVector.x, locationVector.y, locationVector.w, locationVector.h)
    }
}

/*
 * Draws the bgMoltenSkull texture as a square tinted with a fixed colour at defaultOpacity.
 * getRandomBgExtra picks its position and size once, when the object is built, and renderBg draws
 * that stored rectangle each time it is called.
 */
package com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import kotlin.random.Random

class BackgroundExtraMoltenSkull : IBackgroundExtra() {

    override var texture: Texture = GameAssets.bgMoltenSkull
    override var locationVector: Vector4 = getRandomBgExtra()

    override fun renderBg(batch: SpriteBatch) {
        // set hue
        batch.setColor(Color.valueOf("ff0000").r,Color.valueOf("ff0000").g,Color.valueOf("ff0000").b, defaultOpacity)
        // SpriteBatch treats x and y as the lower-left corner, so the square grows up and to the
        // right of the random point.
        batch.draw(texture, locationVector.x, locationVector.y, locationVector.w, locationVector.h)
        // reset hue
        batch.setColor(Color.WHITE)
    }

    override fun getRandomBgExtra(): Vector4 {
        val x = Random.nextInt(0, Gdx.graphics.width).toFloat()
        val y = Random.nextInt(0, Gdx.graphics.height).toFloat()

        // Both sides are 0.28 of screen width, so a screen 720 px wide gives 201.6 x 201.6.
        val w = Gdx.graphics.width * 0.28f
        val h = w
        return Vector4(x,y,w,h)
    }
}

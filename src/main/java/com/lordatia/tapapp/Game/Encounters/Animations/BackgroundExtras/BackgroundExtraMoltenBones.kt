/*
 * Draws the bgMoltenBones texture on each renderBg call as a tinted, half-transparent square at a
 * random spot on screen. The spot and size are chosen once, when the object is built, and the same
 * rectangle is used for every draw.
 */
package com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import kotlin.random.Random

class BackgroundExtraMoltenBones : IBackgroundExtra() {

    override var texture: Texture = GameAssets.bgMoltenBones
    override var locationVector: Vector4 = getRandomBgExtra()

    override fun renderBg(batch: SpriteBatch) {
        // set hue
        batch.setColor(Color.valueOf("f2530a").r,Color.valueOf("f2530a").g,Color.valueOf("f2530a").b, defaultOpacity)
        batch.draw(texture, locationVector.x, locationVector.y, locationVector.w, locationVector.h)
        // reset hue
        batch.setColor(Color.WHITE)
    }

    override fun getRandomBgExtra(): Vector4 {
        val x = Random.nextInt(0, Gdx.graphics.width).toFloat()
        val y = Random.nextInt(0, Gdx.graphics.height).toFloat()

        // The square is sized from screen width alone, so a screen 1080 px wide gives 237.6 x
        // 237.6.
        val w = Gdx.graphics.width * 0.22f
        val h = w
        return Vector4(x,y,w,h)
    }
}

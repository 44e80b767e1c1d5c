/*
 * Shows the bgMoltenStone1 texture once as a square at a random screen position, tinted and half
 * transparent. The rectangle comes from getRandomBgExtra when the object is built, and renderBg
 * reuses it.
 */
package com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import kotlin.random.Random

class BackgroundExtraMoltenStone1 : IBackgroundExtra() {

    override var texture: Texture = GameAssets.bgMoltenStone1
    override var locationVector: Vector4 = getRandomBgExtra()

    override fun renderBg(batch: SpriteBatch) {
        // set hue
        batch.setColor(Color.valueOf("ed4b00").r,Color.valueOf("ed4b00").g,Color.valueOf("ed4b00").b, defaultOpacity)
        batch.draw(texture, locationVector.x, locationVector.y, locationVector.w, locationVector.h)
        // reset hue
        batch.setColor(Color.WHITE)
    }

    override fun getRandomBgExtra(): Vector4 {
        val x = Random.nextInt(0, Gdx.graphics.width).toFloat()
        val y = Random.nextInt(0, Gdx.graphics.height).toFloat()

        val w = Gdx.graphics.width * 0.28f
        val h = w
        return Vector4(x,y,w,h)
    }
}

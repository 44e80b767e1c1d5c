/*
 * Keeps one randomly placed square of the bgMoltenDust texture and draws it tinted with a fixed
 * colour at defaultOpacity. The property initializer calls getRandomBgExtra, so the spot stays the
 * same for the object's whole lifetime.
 */
package com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import kotlin.random.Random

class BackgroundExtraMoltenDust : IBackgroundExtra() {

    override var texture: Texture = GameAssets.bgMoltenDust
    override var locationVector: Vector4 = getRandomBgExtra()

    override fun renderBg(batch: SpriteBatch) {
        // set hue
        batch.setColor(Color.valueOf("d96834").r,Color.valueOf("d96834").g,Color.valueOf("d96834").b, defaultOpacity)
        batch.draw(texture, locationVector.x, locationVector.y, locationVector.w, locationVector.h)
        // reset hue
        batch.setColor(Color.WHITE)
    }

    override fun getRandomBgExtra(): Vector4 {
        // Random.nextInt leaves out its upper bound, so x runs from 0 to width minus 1, and a
        // sprite near the edge can reach off screen. A screen width of zero makes nextInt throw.
        val x = Random.nextInt(0, Gdx.graphics.width).toFloat()
        val y = Random.nextInt(0, Gdx.graphics.height).toFloat()

        val w = Gdx.graphics.width * 0.28f
        val h = w
        return Vector4(x,y,w,h)
    }
}

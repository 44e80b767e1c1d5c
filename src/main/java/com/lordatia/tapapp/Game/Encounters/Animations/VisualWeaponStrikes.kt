/*
 * Renders one weapon hit effect at a tapped point: a square texture from the weapon, tinted and
 * turned by a random angle, drawn each frame until isCompleted reports that more than 1.5 seconds
 * have passed. renderWeaponStrike both advances the timer and draws, so the lifetime counts only
 * the frames on which it is called.
 */
package com.lordatia.tapapp.Game.Encounters.Animations

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import kotlin.random.Random

data class VisualWeaponStrikes(
    var centerX : Float = 0f,
    var centerY : Float = 0f,
    var weapon : ILoot? = null,
    var timer: Float = 0f
) {

    /**
     * This is outside the constructor, so it takes no part in equals. copy() runs init again and
     * picks a new angle.
     */
    var randomRotation = 50


    init{
        // The upper bound is exclusive, so the angle is 1 to 359 degrees.
        randomRotation = Random.nextInt(1, 360)
    }

  fun isCompleted() : Boolean {
      return timer > 1.5f;
  }


    fun renderWeaponStrike(batch : SpriteBatch){
        timer += Gdx.graphics.deltaTime

        val width = Gdx.graphics.width * 0.20f
        // Both sides use the screen width, so the sprite is square: 216 px on a 1080 px wide
        // screen.
        val height = Gdx.graphics.width * 0.20f

        batch.setColor(Color.valueOf("ffffff").r,
            Color.valueOf("ffffff").g,
            Color.valueOf("ffffff").b,0.72f)

        if(weapon != null) {
            batch.setColor(weapon!!.getColorTint())
            // centerY is flipped against the screen height, so it counts down from the top. The
            // origin at half the size turns the sprite about its center.
            batch.draw(weapon!!.getVisualStrikeTexture(),
                centerX-(width*0.5f),
                (Gdx.graphics.height-centerY)-(height*0.5f),
                (width * 0.5f),(height * 0.5f),width,height,
                1f,1f,randomRotation.toFloat(),0,0,
                weapon!!.getVisualStrikeTexture().width,
                weapon!!.getVisualStrikeTexture().height,false,false)
        }

        // Resetting to white stops the weapon tint from carrying over to later draws.
        batch.setColor(Color.WHITE)

    }



}

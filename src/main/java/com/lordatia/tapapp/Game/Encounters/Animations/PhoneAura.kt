/*
 * Draws a tinted overlay along the left and right screen edges for a fixed time, one frame per
 * call to animatePhoneAura on the caller's SpriteBatch. The timer adds up frame time, and drawing
 * stops once it reaches maxAnimationTime. Nothing here resets the timer, so each instance shows
 * its aura only once. createBloodAura builds an instance from the GameAssets blood textures,
 * tinted with the given hex color at alpha 0.8.
 */
package com.lordatia.tapapp.Game.Encounters.Animations

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.GameAssets

class PhoneAura
constructor(
    private val textureLeft : Texture? = null,
    private val colorLeft : Color = Color.WHITE,
    private val textureRight : Texture? = null,
    private val colorRight : Color? = Color.WHITE,
    private val textureTop : Texture? = null,
    private val colorTop : Color = Color.WHITE,
    private val textureBottom : Texture? = null,
    private val colorBottom : Color = Color.WHITE
) {

    companion object{
        fun createBloodAura(): PhoneAura {
            // Only the left and right slots are filled, so the top and bottom keep their null
            // textures.
            return PhoneAura(GameAssets.auraLeftBlood,
                Color(Color.valueOf("bd0d0d").r, Color.valueOf("bd0d0d").g, Color.valueOf("bd0d0d").b, 0.8f),
                GameAssets.auraRightBlood,
                Color(Color.valueOf("bd0d0d").r, Color.valueOf("bd0d0d").g, Color.valueOf("bd0d0d").b, 0.8f))
        }
    }

    var maxAnimationTime = 1f;
    var timer = 0f



    init{
        maxAnimationTime = 1f
    }


    fun animatePhoneAura(batch: SpriteBatch) {
        timer += Gdx.graphics.deltaTime

        // Once the timer reaches 1 second the call still adds time but draws nothing.
        if(timer < maxAnimationTime){

            if(textureLeft != null) {
                batch.setColor(colorLeft)
                // Each strip is 16% of the screen width and the full height. On a 1080 px wide
                // screen each strip is 172.8 px.
                batch.draw(textureLeft,0f,0f,Gdx.graphics.width * 0.16f,
                    Gdx.graphics.height.toFloat())
            }
            if(textureRight != null) {
                batch.setColor(colorRight)
                // The strip starts at 84% of the width, so its right edge meets the screen edge.
                // On a 1080 px wide screen it starts at x = 907.2.
                batch.draw(textureRight,Gdx.graphics.width * 0.84f,0f,Gdx.graphics.width * 0.16f,
                    Gdx.graphics.height.toFloat())
            }
            // Restoring white keeps the edge tint off whatever the batch draws next.
            batch.setColor(Color.WHITE)

        }


    }

}

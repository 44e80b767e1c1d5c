/*
 * Defines the enemy shown on the main menu, with a one-frame standing animation cut from the
 * main-menu character texture, a fixed tint and loot limited to gold. Unlike EMChest1, it fixes
 * its drop cap by override instead of taking it as a constructor argument. The other BaseEnemy
 * arguments keep the caller's values or the defaults.
 */
package com.lordatia.tapapp.Game.Encounters.Enemies

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.lordatia.tapapp.Game.Encounters.Loot.Currencies.LGold
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class EMMainMenu(health:Float = 100f, damage:Float = 1f, xp:Float = 100f,
               showHp:Boolean = true, animationSpeed:Float = 5f, attackSpeed:Float = 5f, velocityX:Float = 1000f, velocityY:Float = 1000f
                ,location:Vector4 = Vector4(50f,50f,50f,50f)) : BaseEnemy(health, damage, xp,showHp, animationSpeed, attackSpeed, velocityX, velocityY, location = location) {
    /**
     * The drop cap is fixed at 1 here rather than passed to the constructor.
     */
    override var maxItemsThatDrop = 1
    override fun initAnimations() {
        FRAME_ROWS_STANDING = 1
        FRAME_COLS_STANDING = 1

        // A 1x1 split keeps the whole texture as one frame, so 256x256 stays 256x256.
        val tmp = TextureRegion.split(GameAssets.mainMenuCharacter, GameAssets.mainMenuCharacter.width / FRAME_COLS_STANDING, GameAssets.mainMenuCharacter.height / FRAME_ROWS_STANDING)

        for (i in 0 until FRAME_ROWS_STANDING) {
            for (j in 0 until FRAME_COLS_STANDING) {
                standingFrames.add(tmp[i][j])
            }
        }

        // animationSpeed is used as the duration of each frame, and with one frame the animation
        // always shows the same region.
        standingAnimation = com.badlogic.gdx.graphics.g2d.Animation<TextureRegion>(animationSpeed, *standingFrames.toTypedArray())



    }

    override fun getLootTypes(): List<Class<out ILoot>> {
       return listOf(LGold::class.java)
    }
    override val colorTint: Color get() {
        return Color(Color.valueOf("ceffff").r,Color.valueOf("ceffff").g,Color.valueOf("ceffff").b,1f)
    }


}

/*
 * Defines a boss enemy whose health, damage, xp, animation speed, attack speed and location have
 * no defaults and must be given by the caller. It draws a single standing frame from one texture
 * and drops from a fixed list of hat, helm, gold and flail loot types. Its drop cap is set to 3 by
 * override.
 */
package com.lordatia.tapapp.Game.Encounters.Enemies

import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.lordatia.tapapp.Game.Encounters.Loot.Currencies.LGold
import com.lordatia.tapapp.Game.Encounters.Loot.Helms.LGenericHat
import com.lordatia.tapapp.Game.Encounters.Loot.Helms.LHelm1
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LFlail1
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class EMNikhilBoss(health:Float, damage:Float, xp:Float,
                   showHp:Boolean = true, animationSpeed:Float, attackSpeed:Float, velocityX:Float = 1000f, velocityY:Float = 1000f
                    , location:Vector4) : BaseEnemy(health, damage, xp,showHp, animationSpeed, attackSpeed, velocityX, velocityY,location = location) {
    override var maxItemsThatDrop = 3
    override fun initAnimations() {
        FRAME_ROWS_STANDING = 1
        FRAME_COLS_STANDING = 1

        // The !! means this texture must be loaded first, and a 1x1 split keeps it whole as the
        // only frame.
        val tmp = TextureRegion.split(GameAssets.nikface!!, GameAssets.nikface!!.width / FRAME_COLS_STANDING, GameAssets.nikface!!.height / FRAME_ROWS_STANDING)

        for (i in 0 until FRAME_ROWS_STANDING) {
            for (j in 0 until FRAME_COLS_STANDING) {
                standingFrames.add(tmp[i][j])
            }
        }

        standingAnimation = com.badlogic.gdx.graphics.g2d.Animation<TextureRegion>(animationSpeed, *standingFrames.toTypedArray())



    }

    override fun getLootTypes(): List<Class<out ILoot>> {
       return listOf(LGenericHat::class.java,LHelm1::class.java,LGold::class.java,LFlail1::class.java)
    }


}

/*
 * Defines a small bug enemy that deals 1 damage per attack, has 50×50 bounds, drops at most two
 * items and uses a five-type loot table that includes gold. Its init block runs after BaseEnemy's
 * constructor, which already called initAnimations, and rebuilds standingAnimation from the same
 * two-frame sheet.
 */
package com.lordatia.tapapp.Game.Encounters.Enemies

import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.lordatia.tapapp.Game.Encounters.Loot.Currencies.LGold
import com.lordatia.tapapp.Game.Encounters.Loot.Helms.LHelm1
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LScepter1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LStaff1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LSword1
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class EMBugBaby1(
    health: Float = 100f,
    damage: Float = 1f,
    xp: Float = 100f,
    showHp: Boolean = true,
    animationSpeed: Float = 5f,
    attackSpeed: Float = 5f,
    velocityX: Float = 1000f,
    velocityY: Float = 1000f,
    location: Vector4 = Vector4(50f, 50f, 50f, 50f)
) : BaseEnemy(health, damage, xp, showHp,
    animationSpeed, attackSpeed, velocityX, velocityY, location = location) {
    /**
     * Initialized after the base constructor's assignment, so 2 replaces the default 3 passed to
     * BaseEnemy.
     */
    override var maxItemsThatDrop: Int = 2

    /**
     * animationSpeed here is the constructor parameter.
     */
    init {
        this.FRAME_ROWS_STANDING = 2
        this.FRAME_COLS_STANDING = 1
        var tmp: Array<Array<TextureRegion>> = TextureRegion.split(
            GameAssets.bugSmall1,
            GameAssets.bugSmall1.width / FRAME_COLS_STANDING,
            GameAssets.bugSmall1.height / FRAME_ROWS_STANDING
        )

        for (i in 0 until FRAME_ROWS_STANDING) {
            for (j in 0 until FRAME_COLS_STANDING) {
                standingFrames.add(tmp[i][j])
            }
        }

        standingAnimation = Animation(
            animationSpeed, *standingFrames.toTypedArray()
        )
    }

    /**
     * Because LGold is listed, each drop is gold on a coin flip and is otherwise one of these five
     * at random, gold included.
     */
    override fun getLootTypes(): List<Class<out ILoot>> {
        return listOf(
            LStaff1::class.java,
            LSword1::class.java,
            LScepter1::class.java,
            LGold::class.java,
            LHelm1::class.java
        )
    }
}

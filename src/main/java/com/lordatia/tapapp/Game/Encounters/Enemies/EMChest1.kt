/*
 * Defines a chest-style enemy with a fixed tint and a standing animation that is a single frame
 * cut from one texture. Its loot types come from the constructor's list when that list is
 * non-empty. Otherwise they come from a built-in list of staff, sword, scepter, gold and helm
 * types. The constructor's drop cap and location are passed straight to BaseEnemy.
 */
package com.lordatia.tapapp.Game.Encounters.Enemies

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.lordatia.tapapp.Game.Encounters.Loot.Currencies.LGold
import com.lordatia.tapapp.Game.Encounters.Loot.Helms.LHelm1
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LScepter1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LStaff1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LSword1
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class EMChest1(health:Float = 100f, damage:Float = 1f, xp:Float = 100f,
               showHp:Boolean = true, animationSpeed:Float = 5f, attackSpeed:Float = 5f, velocityX:Float = 1000f, velocityY:Float = 1000f
               , maxItemsThatDrop:Int = 3, defaultLootTable:List<Class<out ILoot>> = listOf()
               , location:Vector4 = Vector4(50f,50f,50f,50f)) : BaseEnemy(health, damage, xp,showHp, animationSpeed, attackSpeed, velocityX, velocityY, maxItemsThatDrop, location) {

    var newLootTable = listOf<Class<out ILoot>>()
    init {
        // Here defaultLootTable is the constructor parameter, not the property below, so an empty
        // argument leaves newLootTable empty and the fallback applies.
        if (defaultLootTable.isNotEmpty()){newLootTable = defaultLootTable}
    }
    override fun initAnimations() {
        FRAME_ROWS_STANDING = 1
        FRAME_COLS_STANDING = 1

        // With one row and one column the only cell is the whole texture, and the !! requires
        // enemyChest1 to be loaded before this runs.
        val tmp = TextureRegion.split(GameAssets.enemyChest1!!, GameAssets.enemyChest1!!.width / FRAME_COLS_STANDING, GameAssets.enemyChest1!!.height / FRAME_ROWS_STANDING)

        for (i in 0 until FRAME_ROWS_STANDING) {
            for (j in 0 until FRAME_COLS_STANDING) {
                standingFrames.add(tmp[i][j])
            }
        }

        standingAnimation = com.badlogic.gdx.graphics.g2d.Animation<TextureRegion>(animationSpeed, *standingFrames.toTypedArray())



    }

    override fun getLootTypes(): List<Class<out ILoot>> {
        // Inside a method the name resolves to the property, so with no list passed this returns
        // the five built-in types.
        return if (newLootTable.isEmpty()) defaultLootTable else newLootTable
    }
    val defaultLootTable: List<Class<out ILoot>> get() = listOf(LStaff1::class.java, LSword1::class.java, LScepter1::class.java,LGold::class.java,LHelm1::class.java)
    override val colorTint: Color get() {
       // A new Color is built on every read, and its alpha is forced to 1.
       return Color(Color.valueOf("ceffff").r,Color.valueOf("ceffff").g,Color.valueOf("ceffff").b,1f)
    }


}

/*
 * Defines a unique light staff loot item. It supplies fixed names and per-quality damage bounds,
 * with no armor bounds, plus three cold-leaning custom affixes. It also provides the textures and
 * the pale blue, partly transparent tint used to draw it. Both constructors are passed straight to
 * ILoot.
 */
package com.lordatia.tapapp.Game.Encounters.Loot.Weapons

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Loot.Affixes.LootItemAffix
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class LStaff1: ILoot {
    /**
     * Keyed by quality: qualities 1, 4 and 5 share a low of 1 and a high of 2, while quality 6
     * raises them to 2 and 3.
     */
    override var qualityDamageLowRangesMap: Map<Int, Int> = mapOf(1 to 1, 4 to 1, 5 to 1, 6 to 2)
    override var qualityDamageHighRangesMap: Map<Int, Int> = mapOf(1 to 2, 4 to 2, 5 to 2, 6 to 3)
    /**
     * Left empty: this weapon defines no armor range for any quality.
     */
    override var qualityArmorLowRangesMap: Map<Int, Int> = emptyMap()
    override var qualityArmorHighRangesMap: Map<Int, Int> = emptyMap()
    override val itemName: String = "Cruel"
    override val itemUniqueName: String = "Sury's Prodder"
    override val itemTypeName: String = "Light Staff"
    override val customAffixesForItem: List<LootItemAffix> = listOf(
        LootItemAffix.getGenericColdDmgAffix(), //COLD damage
        LootItemAffix.getGenericEnhancedDamageAffix(1, 8), //enhanced damage
        LootItemAffix.getGenericColdCritChanceAffix(), //Cold crit
    )
    override val customAffixIncreaseLimit: Int = 1

    constructor() : super()

    /**
     * Passes ground state, position, target position, quality and damage unchanged to ILoot.
     */
    constructor(
        isOnGround: Boolean,
        position: Vector4,
        goingToPosition: Int,
        quality: Int,
        damage: Int
    ) : super(isOnGround, position, goingToPosition, quality, damage)

    override fun getTexture(): Texture {
        return GameAssets.itemStaff1
    }

    override fun getVisualStrikeTexture(): Texture {
        return GameAssets.strikeStaffNormal1
    }

    /**
     * The six-digit hex is parsed as opaque RGB, then alpha is lowered to 0.72. A new Color is
     * built on each call, so changing the result leaves later tints untouched.
     */
    override fun getColorTint(): Color {
        val final = Color(Color.valueOf("a1d3f7"))
        final.a = 0.72f
        return final
    }

    /**
     * Slot 0, the same slot LSword1 returns.
     */
    override fun getForSlot(): Int {
        return 0
    }
}

/*
 * Defines a unique short sword loot item. It has fixed names, per-quality damage bounds and no
 * armor bounds, plus fire, physical-crit and sword-spec affixes. It also provides its item and
 * strike textures and a yellowish tint.
 */
package com.lordatia.tapapp.Game.Encounters.Loot.Weapons

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Loot.Affixes.LootItemAffix
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.GameAssets

class LSword1: ILoot {
    /**
     * The low bound stays 1 at every listed quality; only the high bound grows, from 2 at
     * qualities 1, 4 and 5 to 5 at quality 6.
     */
    override var qualityDamageLowRangesMap: Map<Int, Int> = mapOf(1 to 1, 4 to 1, 5 to 1, 6 to 1)
    override var qualityDamageHighRangesMap: Map<Int, Int> = mapOf(1 to 2, 4 to 2, 5 to 2, 6 to 5)
    override var qualityArmorLowRangesMap: Map<Int, Int> = emptyMap()
    override var qualityArmorHighRangesMap: Map<Int, Int> = emptyMap()
    override val itemName: String = "Cruel"
    override val itemUniqueName: String = "Sword of the Foley"
    override val itemTypeName: String = "Short Sword"
    override val customAffixIncreaseLimit: Int = 1
    override val customAffixesForItem: List<LootItemAffix> = listOf(
        LootItemAffix.getGenericFireDmgAffix(), //fire damage
        LootItemAffix.getGenericCritPhysicalAffix(), //Physical crit
        LootItemAffix.getGenericSwordSpecAffix(), //Sword spec
    )

    /**
     * Unlike LStaff1, only the no-argument constructor is declared, so a sword cannot be built
     * through the positioned ILoot constructor.
     */
    constructor() : super()

    override fun getTexture(): Texture {
        return GameAssets.itemSword1
    }

    override fun getVisualStrikeTexture(): Texture {
        return GameAssets.strikeSwordNormal1
    }

    /**
     * Same pattern as LStaff1: the hex color is parsed as opaque, then alpha is set to 0.9, so
     * this tint is less transparent than the staff's.
     */
    override fun getColorTint(): Color {
        val final = Color(Color.valueOf("e0e6aa"))
        final.a = 0.9f
        return final
    }

    override fun getForSlot(): Int {
        return 0
    }
}

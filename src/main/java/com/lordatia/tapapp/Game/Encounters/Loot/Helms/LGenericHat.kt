/*
 * Defines a head sash item as an ILoot subclass. It supplies armor and damage ranges keyed by
 * quality, one magic find affix, a translucent red tint and a texture. For quality 6 the armor
 * bounds are 1 and 8 and the damage bounds are 1 and 5, while quality 1 gives armor 1 and 2. All
 * six constructors forward their arguments unchanged to ILoot.
 */
package com.lordatia.tapapp.Game.Encounters.Loot.Helms

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Loot.Affixes.AffixHelper
import com.lordatia.tapapp.Game.Encounters.Loot.Affixes.LootItemAffix
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class LGenericHat : ILoot {
    override val customAffixIncreaseLimit: Int = 0

    /**
     * Only qualities 1, 4, 5 and 6 have entries, here and in the three maps below, so a get for
     * any other quality returns null.
     */
    override var qualityArmorLowRangesMap: Map<Int, Int> = mapOf(
        1 to 1,
        4 to 1,
        5 to 1,
        6 to 1
    )

    override var qualityArmorHighRangesMap: Map<Int, Int> = mapOf(
        1 to 2,
        4 to 3,
        5 to 3,
        6 to 8
    )

    override var qualityDamageLowRangesMap: Map<Int, Int> = mapOf(
        1 to 1,
        4 to 1,
        5 to 1,
        6 to 1
    )

    override var qualityDamageHighRangesMap: Map<Int, Int> = mapOf(
        1 to 2,
        4 to 2,
        5 to 2,
        6 to 5
    )


    override var lowerRangeArmor: Int = 5
    override var topRangeArmor: Int = 10
    override val itemName: String = "Adamant"
    override val itemUniqueName: String = "Executive Head Sash"
    override val itemTypeName: String = "Head Sash"
    /**
     * This holds exactly one affix, built from AffixHelper.AFFIX_MAGIC_FIND. Its only nonzero
     * numeric arguments are 1 and 15, and their meaning is set by LootItemAffix.
     */
    override val customAffixesForItem: List<LootItemAffix> =
        listOf(
            LootItemAffix(
                AffixHelper.AFFIX_MAGIC_FIND, 0,0,
                0,0,0,0,0,
                0,0,0,0,0,
                1, 15, 0,0,0, 0
            )
        );


    constructor() : super()

    constructor(quality: Int, damage: Int) : super(quality, damage)

    constructor(
        isOnGround: Boolean,
        position: Vector4,
        goingToPosition: Int
    ) : super(isOnGround, position, goingToPosition)

    constructor(
        isOnGround: Boolean,
        position: Vector4,
        goingToPosition: Int,
        quality: Int
    ) : super(isOnGround, position, goingToPosition, quality)

    constructor(
        isOnGround: Boolean,
        position: Vector4,
        goingToPosition: Int,
        quality: Int,
        damage: Int
    ) : super(isOnGround, position, goingToPosition, quality, damage)

    constructor(
        isOnGround: Boolean,
        position: Vector4,
        goingToPosition: Int,
        quality: Int,
        damage: Int,
        armor: Int
    ) : super(isOnGround, position, goingToPosition, quality, damage, armor)

    /**
     * Builds a new Color on each call from the channels of hex ff0000, which are red 1 and green
     * and blue 0, with alpha 0.72.
     */
    override fun getColorTint(): Color {
            var color = Color(
                Color.valueOf("ff0000").r,
                Color.valueOf("ff0000").g,
                Color.valueOf("ff0000").b,
                0.72f
            )
            return color;
        }
    override fun getTexture(): Texture = GameAssets.itemHeadSash1

    /**
     * Slot 1, shared with LGold.
     */
    override fun getForSlot(): Int = 1

}

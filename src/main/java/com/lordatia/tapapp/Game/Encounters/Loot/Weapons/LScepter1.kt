/*
 * Defines a scepter loot item over ILoot: names, damage ranges with empty armor ranges, an affix
 * list with an increase limit of 1, a tint, textures and slot 0. Both constructors forward
 * unchanged to ILoot.
 */
package com.lordatia.tapapp.Game.Encounters.Loot.Weapons

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Loot.Affixes.LootItemAffix
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class LScepter1 : ILoot {
    override val itemName = "Cruel"
    override val itemUniqueName = "Kelvar's Might"
    override val itemTypeName ="Scepter"
    /**
     * Keys 1, 4 and 5 give a low bound of 1 and key 6 gives 2, each at or below the high value
     * under the same key.
     */
    override var qualityDamageLowRangesMap = mapOf(
            1 to 1,
            4 to 1,
            5 to 1,
            6 to 2)
    override var qualityDamageHighRangesMap = mapOf(
            1 to 2,
            4 to 2,
            5 to 2,
            6 to 4)
    override var qualityArmorLowRangesMap: Map<Int, Int> = emptyMap()
    override var qualityArmorHighRangesMap: Map<Int, Int> = emptyMap()


    /**
     * Built once per instance from three LootItemAffix factory calls.
     */
    override val customAffixesForItem: List<LootItemAffix> =
        listOf(LootItemAffix.getGenericLightningDmgAffix(),LootItemAffix.getGenericCritPhysicalAffix(),LootItemAffix.getGenericLightningDmgAffix())

    /**
     * Returns 1 on every read, half of the flail's limit.
     */
    override val customAffixIncreaseLimit: Int
        get() = 1;

    /**
     * The hex string is parsed once per channel, and alpha is fixed at 0.72.
     */
    override fun getColorTint(): Color = Color(Color.valueOf("c8c9a9").r, Color.valueOf("c8c9a9").g, Color.valueOf("c8c9a9").b, 0.72f)

    override fun getTexture():Texture = GameAssets.itemScepter1
    /**
     * Returns the same texture as getTexture.
     */
    override fun getVisualStrikeTexture():Texture = GameAssets.itemScepter1

    override fun getForSlot(): Int {
        return 0;
    }
    constructor( isOnGround: Boolean, position: Vector4, goingToPosition: Int, quality: Int,damage:Int)
            : super( isOnGround,position,goingToPosition,quality,damage) {

    }
    constructor()
            : super() {

    }



}

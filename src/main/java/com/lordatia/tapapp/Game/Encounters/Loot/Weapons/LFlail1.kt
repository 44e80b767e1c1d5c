/*
 * Defines a flail loot item over ILoot: names, damage ranges with empty armor ranges, its own drop
 * percentages, an affix list with an increase limit, a tint, textures and slot 0. Both
 * constructors forward unchanged to ILoot.
 */
package com.lordatia.tapapp.Game.Encounters.Loot.Weapons

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Loot.Affixes.LootItemAffix
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class LFlail1 : ILoot {
    override val itemName = "Cruel"
    override val itemUniqueName = "Brannoc Swinger"
    override val itemTypeName ="Flail"
   /**
    * A custom getter, so 2 is returned on every read rather than stored in a field.
    */
   override val customAffixIncreaseLimit: Int
            get() = 2

    /**
     * Seven values replace the array ILoot declares, and here they sum to 33.
     */
    override var lootQualityDropPercentages = arrayOf(6,5,5,5,4,4,4)

    override var qualityDamageLowRangesMap = mapOf(
            1 to 1,
            4 to 1,
            5 to 1,
            6 to 1)
    /**
     * Keys 1, 4 and 5 give 2, as in the scepter, but key 6 reaches 10 against the scepter's 4.
     */
    override var qualityDamageHighRangesMap = mapOf(
            1 to 2,
            4 to 2,
            5 to 2,
            6 to 10)
    override var qualityArmorLowRangesMap: Map<Int, Int> = emptyMap()
    override var qualityArmorHighRangesMap: Map<Int, Int> = emptyMap()

    /**
     * The three factory calls run once per instance, when this property is initialized.
     */
    override val customAffixesForItem: List<LootItemAffix> =
        listOf(LootItemAffix.getGenericFireDmgAffix(),LootItemAffix.getGenericCritPhysicalAffix(),LootItemAffix.getGenericSwordSpecAffix())

    override fun getColorTint(): Color = Color(Color.valueOf("666666").r, Color.valueOf("666666").g, Color.valueOf("666666").b, 0.72f)

    override fun getTexture():Texture = GameAssets.itemFlail1
    /**
     * Returns the same texture as getTexture, so no separate strike image is needed.
     */
    override fun getVisualStrikeTexture():Texture = GameAssets.itemFlail1

    override fun getForSlot(): Int {
        return 0;
    }
    /**
     * Forwards all five arguments unchanged to ILoot; the empty constructor below relies on
     * ILoot's no-argument constructor.
     */
    constructor( isOnGround: Boolean, position: Vector4, goingToPosition: Int, quality: Int,damage:Int)
            : super( isOnGround,position,goingToPosition,quality,damage) {

    }
    constructor()
            : super() {

    }



}

/*
 * Defines one helm loot item by overriding ILoot's data members: fixed names, armor range tables
 * with empty damage tables, a tint, a texture and slot 1. Its constructors only pass their
 * arguments through to ILoot, so any use of these values happens there.
 */
package com.lordatia.tapapp.Game.Encounters.Loot.Helms

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class LHelm1 : ILoot {
    override val itemName = "Adamant"
    override val itemUniqueName = "Orvil's Trusty Cap"
    override val itemTypeName ="Sturdy Helm"

    /**
     * Empty, so no key has a damage range for this helm.
     */
    override var qualityDamageLowRangesMap: Map<Int, Int> = emptyMap()

    override var qualityDamageHighRangesMap: Map<Int, Int> = emptyMap()

    /**
     * Each low value stays at or below the high value under the same key, e.g. key 6 gives 3 here
     * against 5 in the high map.
     */
    override var qualityArmorLowRangesMap = mapOf(
            1 to 1,
            4 to 1,
            5 to 1,
            6 to 3)

    override var qualityArmorHighRangesMap = mapOf(
            1 to 2,
            4 to 2,
            5 to 2,
            6 to 5)


    /**
     * The hex string is parsed once per channel, and the parsed alpha is replaced by a fixed 0.72.
     */
    override fun getColorTint(): Color = Color(Color.valueOf("9c4b22").r, Color.valueOf("9c4b22").g, Color.valueOf("9c4b22").b, 0.72f)

    override fun getTexture():Texture = GameAssets.itemHood1

    /**
     * Returns 1, whereas both weapons in this document return 0.
     */
    override fun getForSlot(): Int {
        return 1;
    }
    /**
     * Each constructor has an empty body and hands its arguments unchanged to the ILoot
     * constructor with the same parameter list.
     */
    constructor(isOnGround: Boolean, position: Vector4, goingToPosition: Int, quality: Int, damage: Int, armor:Int)
            : super(isOnGround, position, goingToPosition, quality, damage,armor) {

    }
    constructor(isOnGround: Boolean, position: Vector4, goingToPosition: Int, quality: Int, damage: Int)
            : super(isOnGround, position, goingToPosition, quality, damage) {

    }

    constructor(isOnGround: Boolean, position: Vector4, goingToPosition: Int, quality: Int)
            : super(isOnGround, position, goingToPosition, quality) {

    }

    constructor(isOnGround: Boolean, position: Vector4, goingToPosition: Int)
            : super(isOnGround, position, goingToPosition) {

    }
    constructor(quality: Int, damage: Int)
            : super(quality, damage) {

    }
    constructor()
            : super() {

    }
}

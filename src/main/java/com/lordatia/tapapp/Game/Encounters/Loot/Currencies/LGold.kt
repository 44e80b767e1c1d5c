/*
 * Defines a gold currency drop as an ILoot subclass. It reports the currency unit type, a fixed
 * texture and slot 1, and a gold amount that is drawn at random. Each constructor passes its
 * placement, quality, damage and armor arguments straight to the matching ILoot constructor.
 */
package com.lordatia.tapapp.Game.Encounters.Loot.Currencies

import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import kotlin.random.Random

class LGold : ILoot {
    /**
     * Tags this drop with the currency unit type defined on ILoot.
     */
    override val ITEM_UNIT_TYPE: Int = ILoot.ITEM_CURRENCY
    override var lowerRangeArmor: Int = 5
    override var topRangeArmor: Int = 10
    override val itemName: String = "gggggg"
    override val itemUniqueName: String = "fdfug"
    override val itemTypeName: String = "Ligdsssood"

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


    override fun getTexture(): Texture = GameAssets.itemGold2

    /**
     * Returns slot 1, the same slot LGenericHat reports.
     */
    override fun getForSlot(): Int = 1

    /**
     * A new amount is drawn on every read, because Random.nextInt excludes its upper bound. Values
     * therefore run from 1 to 4, and two reads of the same coin can differ, so a caller should
     * read this once and keep the result.
     */
    override val getGoldValue: Int
        get() {
            return Random.nextInt(1, 5)
        }
}

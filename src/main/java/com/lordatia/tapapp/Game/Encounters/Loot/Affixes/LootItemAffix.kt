/*
 * Models one stat bonus on a loot item, where the type code picks which value field and which
 * lower/higher range pair are used. The companion factories build an affix with only its range
 * filled and every value at zero. randomizeAffixStats then rolls the value from that range, and
 * getLootScreenText formats the rolled value for display. An affix shown before it is rolled
 * therefore reads +0.
 */
package com.lordatia.tapapp.Game.Encounters.Loot.Affixes

import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import kotlin.random.Random

/**
 * Only the fields that belong to the current type are read; the fields for other types keep their
 * defaults and have no effect.
 */
data class LootItemAffix(
    var type: Int = AffixHelper.AFFIX_ENHANCED_DAMAGE,

    //NON-RANGE stats
    var enhancedDamage : Int = 0,
    var enhancedArmor : Int = 0,
    var magicFind : Int = 0,
    var critChancePhysicalPercent : Int = 0,
    var swordSpecPercent : Int = 0,

    //RANGE-Stats
    var lowerRangeSwordSpec : Int = 0,
    var higherRangeSwordSpec : Int = 0,

    var critChanceColdPercent : Int = 0,
    var lowerRangeColdCritChance : Int = 0,
    var higherRangeColdCritChance : Int = 0,

    var lowerRangePhysicalCritChance : Int = 0,
    var higherRangePhysicalCritChance : Int = 0,

    var lowerRangeMagicFind : Int = 0,
    var higherRangeMagicFind : Int = 0,

    var lowerRangeWeaponDmg : Int = 0,
    var higherRangeWeaponDmg : Int = 0,

    var lowerRangeWeaponArmor : Int = 0,
    var higherRangeWeaponArmor : Int = 0
){

    /**
     * Compares type against the AffixHelper codes in order and prints the one value that type
     * owns. Seven codes (enhanced, shadow, lightning, fire, rock, cold and added damage) all print
     * enhancedDamage and differ only in the label. Any other code gives the placeholder text.
     */
    fun getLootScreenText(loot : ILoot) : String {
        if (type == AffixHelper.AFFIX_ENHANCED_ARMOR) {
            return "+" + enhancedArmor + " enhanced armor"
        } else if (type == AffixHelper.AFFIX_ENHANCED_DAMAGE) {
            return "+" + enhancedDamage + " enhanced damage"
        } else if (type == AffixHelper.AFFIX_MAGIC_FIND) {
            return "+" + magicFind + " magic find"
        } else if (type == AffixHelper.AFFIX_SHADOW_DAMAGE) {
            return "+" + enhancedDamage + " shadow damage"
        } else if (type == AffixHelper.AFFIX_LIGHTNING_DAMAGE) {
            return "+" + enhancedDamage + " lightning damage"
        } else if (type == AffixHelper.AFFIX_FIRE_DAMAGE) {
            return "+" + enhancedDamage + " fire damage"
        } else if (type == AffixHelper.AFFIX_ROCK_DAMAGE) {
            return "+" + enhancedDamage + " rock damage"
        }else if (type == AffixHelper.AFFIX_COLD_DAMAGE) {
            return "+" + enhancedDamage + " cold damage"
        } else if (type == AffixHelper.AFFIX_CRIT_PHYSICAL) {
            // Percent types add a % sign after the number, so a rolled 3 shows as "+3% physical
            // crit".
            return "+" + critChancePhysicalPercent + "% physical crit"
        } else if (type == AffixHelper.AFFIX_SWORD_SPEC) {
            return "+" + swordSpecPercent + "% chance for 2 hits"
        } else if (type == AffixHelper.AFFIX_ADDITIONAL_DAMAGE) {
            return "+" + enhancedDamage + " added damage"
        } else if (type == AffixHelper.AFFIX_COLD_CRIT) {
            return "+" + critChanceColdPercent + "% cold crit"
        }
        return "<unknown affix>"
    }

    /**
     * Rolls the current type's value with Random.nextInt(lower, higher), which includes lower,
     * excludes higher, and throws IllegalArgumentException unless higher > lower. An affix whose
     * range is still 0,0 therefore cannot be rolled. It changes this instance and returns it, so a
     * call can be chained onto a factory.
     */
    fun randomizeAffixStats() : LootItemAffix {
        if (type == AffixHelper.AFFIX_ENHANCED_ARMOR) {
            enhancedArmor = Random.nextInt(lowerRangeWeaponArmor, higherRangeWeaponArmor)
        } else if (type == AffixHelper.AFFIX_MAGIC_FIND) {
            magicFind = Random.nextInt(lowerRangeMagicFind, higherRangeMagicFind)
        } else if (type == AffixHelper.AFFIX_CRIT_PHYSICAL) {
            critChancePhysicalPercent = Random.nextInt(lowerRangePhysicalCritChance, higherRangePhysicalCritChance)
        } else if (type == AffixHelper.AFFIX_SWORD_SPEC) {
            swordSpecPercent = Random.nextInt(lowerRangeSwordSpec, higherRangeSwordSpec)
        } else if (type == AffixHelper.AFFIX_COLD_CRIT) {
            critChanceColdPercent = Random.nextInt(lowerRangeColdCritChance, higherRangeColdCritChance)
        } else {
            // Every type not matched above, including all damage elements and unknown codes, rolls
            // enhancedDamage from the weapon damage range. With the factory default of 1..3 the
            // result is 1 or 2.
            enhancedDamage = Random.nextInt(lowerRangeWeaponDmg, higherRangeWeaponDmg)
        }

        return this
    }

    /**
     * Each factory passes all nineteen constructor arguments by position: the type, zeros for
     * every value, and the given bounds in the range slot its type reads. Adding or reordering a
     * constructor property would quietly move these slots.
     */
    companion object {
        fun getGenericEnhancedDamageAffix(lowerRangeWeaponDmg : Int = 1, higherRangeWeaponDmg : Int = 3) : LootItemAffix {
            // The bounds land in arguments 16 and 17, the weapon damage range. The type is the
            // added-damage code.
            return LootItemAffix(AffixHelper.AFFIX_ADDITIONAL_DAMAGE, 0,0,0,0,0,0,0,0,0,0,0,0,0,0, lowerRangeWeaponDmg, higherRangeWeaponDmg, 0, 0)
        }
        fun getGenericShadowDmgAffix(lowerRangeWeaponDmg : Int = 1, higherRangeWeaponDmg : Int = 3) : LootItemAffix {
            return LootItemAffix(AffixHelper.AFFIX_SHADOW_DAMAGE, 0,0,0,0,0,0,0,0,0,0,0,0,0,0, lowerRangeWeaponDmg, higherRangeWeaponDmg, 0, 0)
        }
        fun getGenericLightningDmgAffix(lowerRangeWeaponDmg : Int = 1, higherRangeWeaponDmg : Int = 3) : LootItemAffix {
            return LootItemAffix(AffixHelper.AFFIX_LIGHTNING_DAMAGE, 0,0,0,0,0,0,0,0,0,0,0,0,0,0, lowerRangeWeaponDmg, higherRangeWeaponDmg, 0, 0)
        }
        fun getGenericColdDmgAffix(lowerRangeWeaponDmg : Int = 1, higherRangeWeaponDmg : Int = 3) : LootItemAffix {
            return LootItemAffix(AffixHelper.AFFIX_COLD_DAMAGE, 0,0,0,0,0,0,0,0,0,0,0,0,0,0, lowerRangeWeaponDmg, higherRangeWeaponDmg, 0, 0)
        }
        fun getGenericFireDmgAffix(lowerRangeWeaponDmg : Int = 1, higherRangeWeaponDmg : Int = 3) : LootItemAffix {
            return LootItemAffix(AffixHelper.AFFIX_FIRE_DAMAGE, 0,0,0,0,0,0,0,0,0,0,0,0,0,0, lowerRangeWeaponDmg, higherRangeWeaponDmg, 0, 0)
        }
        fun getGenericRockDmgAffix(lowerRangeWeaponDmg : Int = 1, higherRangeWeaponDmg : Int = 3) : LootItemAffix {
            return LootItemAffix(AffixHelper.AFFIX_ROCK_DAMAGE, 0,0,0,0,0,0,0,0,0,0,0,0,0,0, lowerRangeWeaponDmg, higherRangeWeaponDmg, 0, 0)
        }
        fun getGenericCritPhysicalAffix(lowerRangeCritChance : Int = 1, higherRangeCritChance : Int = 5) : LootItemAffix {
            // The bounds fill arguments 12 and 13, the physical crit range. The default 1..5 rolls
            // 1 to 4 percent.
            return LootItemAffix(AffixHelper.AFFIX_CRIT_PHYSICAL, 0,0,0,0,0,0,0,0,0,0,lowerRangeCritChance, higherRangeCritChance, 0, 0, 0,0,0,0)
        }
        fun getGenericSwordSpecAffix(lowerRangeSwordSpec : Int = 1, higherRangeSwordSpec : Int = 3) : LootItemAffix {
            // The bounds fill arguments 7 and 8, the sword spec range. The default rolls 1 or 2
            // percent.
            return LootItemAffix(AffixHelper.AFFIX_SWORD_SPEC, 0,0,0,0,0, lowerRangeSwordSpec, higherRangeSwordSpec, 0,0,0,0,0,0,0,0,0,0,0)
        }
        fun getGenericColdCritChanceAffix(lowerChance : Int = 1, higherChance : Int = 3) : LootItemAffix {
            // The bounds fill arguments 10 and 11, the cold crit range, while
            // critChanceColdPercent in slot 9 stays 0 until it is rolled.
            return LootItemAffix(AffixHelper.AFFIX_COLD_CRIT, 0,0,0,0,0,0,0,0, lowerChance, higherChance,0,0,0,0,0,0, 0,0)
        }

    }
}

/*
 * Shared integer ids for loot affix kinds, passed as the first argument of LootItemAffix, as the
 * head sash does with magic find.
 */
package com.lordatia.tapapp.Game.Encounters.Loot.Affixes

object AffixHelper {
    val AFFIX_MAGIC_FIND: Int = 3;
    val AFFIX_ENHANCED_ARMOR: Int = 2;

    val AFFIX_ENHANCED_DAMAGE: Int = 1;
    val AFFIX_SHADOW_DAMAGE: Int = 8;
    val AFFIX_ROCK_DAMAGE: Int = 7;
    val AFFIX_FIRE_DAMAGE: Int = 6;
    val AFFIX_COLD_DAMAGE: Int = 5;
    val AFFIX_LIGHTNING_DAMAGE: Int = 4;
    /**
     * The sixteen ids are distinct values 1 to 16, declared out of order, so a new one needs an
     * unused number.
     */
    val AFFIX_ADDITIONAL_DAMAGE: Int = 16;

    val AFFIX_SWORD_SPEC: Int = 10;

    val AFFIX_COLD_CRIT: Int = 11;
    val AFFIX_FIRE_CRIT: Int = 12;
    val AFFIX_LIGHTNING_CRIT: Int = 13;
    val AFFIX_SHADOW_CRIT: Int = 14;
    val AFFIX_ROCK_CRIT: Int = 15;
    val AFFIX_CRIT_PHYSICAL: Int = 9;

}

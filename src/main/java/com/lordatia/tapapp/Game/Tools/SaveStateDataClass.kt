/*
 * Holds one snapshot of player progress and options. The defaults give a fresh game with 100 HP,
 * no items, no gold, and sound and vibration on.
 */
package com.lordatia.tapapp.Game.Tools

import com.lordatia.tapapp.Game.Encounters.Loot.ILoot

data class SaveStateDataClass(
    val totalXp: Float = 0f,
    val totalHp: Float = 100f,
    val inventoryItems: List<ILoot> = listOf(),
    val equipmentSlots: Array<ILoot?> = arrayOf(),
    val gold: Int = 0,
    val optionVibrate: Boolean = true,
    val optionSound: Boolean = true,
    val campaignProgression: Map<String, Int> = mapOf(),
)

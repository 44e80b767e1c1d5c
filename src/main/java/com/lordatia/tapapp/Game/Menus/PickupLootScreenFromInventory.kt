package com.lordatia.tapapp.Game.Menus

/**
 * These tell which caller opened the loot screen, so their values must stay distinct.
 */
val LOOTSCREEN_FROM_INVENTORY = 1
val LOOTSCREEN_FROM_GAME = 2

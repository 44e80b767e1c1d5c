/*
 * Lists three loot type codes: 2, 6 and 3.
 */
package com.lordatia.tapapp.Game.Encounters.Loot

/**
 * The getter builds a new array on each access, so writes to it are lost.
 */
val lootTypes: Array<Int>
    get() = arrayOf(
        2,
        6,
        3
    )

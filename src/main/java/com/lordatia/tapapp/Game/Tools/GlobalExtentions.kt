/*
 * Checks whether a loot item is in PlayerPrefs.currentSlots by matching guid. Null slots are
 * skipped, and finding no match gives false.
 */
package com.lordatia.tapapp.Game.Tools

import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.PlayerPrefs

class GlobalExtentions {
    companion object {
        fun isItemEquipped(loot: ILoot): Boolean {
            for (lootItem in PlayerPrefs.currentSlots)
                if (lootItem != null && lootItem.guid == loot.guid)
                    return true
            return false
        }
    }
}

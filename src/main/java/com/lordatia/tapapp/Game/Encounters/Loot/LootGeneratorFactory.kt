/*
 * Keeps one process-wide list of loot lying on the ground, held in a companion object.
 * generateLoot appends an enemy's drops, and the other calls read, remove or clear entries.
 * isLootAnimating reports whether any item is still moving.
 */
package com.lordatia.tapapp.Game.Encounters.Loot

import com.lordatia.tapapp.Game.Encounters.Enemies.BaseEnemy
import com.lordatia.tapapp.Game.Vector4

class LootGeneratorFactory {
    companion object {
        private val currentLootOnGround = ArrayList<ILoot>()

        fun generateLoot(enemy: BaseEnemy, enemyPosition: Vector4?) {
            // With a null position the call adds nothing.
            if (enemyPosition != null) {
                for (loot in enemy.getPieceOfLootWithLocation(enemy, enemyPosition)) {
                    currentLootOnGround.add(loot)
                }
            }
        }

        /**
         * Returns the live shared list, not a copy, so changes made by the caller alter the ground
         * state.
         */
        fun getCurrentOnGroundLoot(): ArrayList<ILoot> {
            return currentLootOnGround
        }

        fun removeLootFromGround(loot: ILoot) {
            currentLootOnGround.remove(loot)
        }

        fun resetLootOnGround() {
            currentLootOnGround.clear()
        }

        /**
         * Returns true at the first item not yet at its end location. An empty list gives false.
         */
        fun isLootAnimating(): Boolean {
            for (loot in currentLootOnGround) {
                if (!loot.isAtEndLocation()){
                    return true;
                }
            }
            return false;
        }
    }
}

/*
 * Builds an encounter stream with a single wave and decides when that wave is over. The wave is
 * added to encounters before initEncounterStream runs, and finishedWave checks loot, then enemies,
 * then dialogue, returning false as soon as one is still busy.
 */
package com.lordatia.tapapp.Game.Encounters.Types.ESGameStart

import com.lordatia.tapapp.Game.Encounters.Dialog.DialogueGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.ES_ID_GAME_START
import com.lordatia.tapapp.Game.Encounters.IEncounterStream
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory

class ESGameStart: IEncounterStream() {

    override fun getEncounterStreamId(): Int {
        return ES_ID_GAME_START
    }

    init {
        encounters.add(EncounterGameStartWave1())
        initEncounterStream()
    }

    override fun finishedWave(): Boolean {
        if (LootGeneratorFactory.isLootAnimating())
            return false
        //Logic to determine whether a wave is completed or not
        for (enemy in encounters[onEncounter].enemyMonsters) {
            if (enemy.isAlive || enemy.isDeathAnimating) {
                return false
            }
        }

        // All enemies are gone by this point, so the wave ends only once no dialogue is active.
        return if (DialogueGeneratorFactory.isDialogActive()) false else true
    }

    override fun getEndOfStreamEndPathText(): String {
        return "Start"
    }
}

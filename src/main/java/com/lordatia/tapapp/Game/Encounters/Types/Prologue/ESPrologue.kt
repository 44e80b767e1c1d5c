/*
 * Defines the prologue encounter stream. It queues three prologue encounters in order. Its
 * end-of-stream logic marks the prologue complete and unlocks ES_ID_MUNEEBSROUTE.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Prologue

import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.ES_ID_PROLOGUE
import com.lordatia.tapapp.Game.Encounters.IEncounterStream
import com.lordatia.tapapp.PlayerPrefs

class ESPrologue: IEncounterStream() {
    override fun getEncounterStreamId(): Int {
        return ES_ID_PROLOGUE
    }

    init{
        encounters.add(EnounterPrologueWave1())
        encounters.add(EncounterPrologueWave2())
        encounters.add(EnounterPrologueWave3())
        // Runs only after all three encounters are in the list.
        initEncounterStream()
    }

    override fun applyEndOfStreamLogic(win: Boolean){
        // The prefs writes do not depend on win. Setting complete first makes any later call on
        // this instance skip them.
        if (!complete) {
            super.complete = true
            PlayerPrefs.setCampaignComplete(getEncounterStreamId())
            PlayerPrefs.setCampaignAvailable(ES_ID_MUNEEBSROUTE)
        }
        super.applyEndOfStreamLogic(win)
    }
}

/*
 * Chains seven encounters into a stream: an opening dialogue wave, five scalable waves with one to
 * five enemies, and a closing wave. When the stream ends it records itself as complete and marks
 * ES_ID_NIKHILS_PIT available before the base end-of-stream logic runs.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Introduction

import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.ES_ID_NIKHILS_PIT
import com.lordatia.tapapp.Game.Encounters.IEncounterStream
import com.lordatia.tapapp.PlayerPrefs

class ESMuneebsRoute: IEncounterStream() {

    override fun getEncounterStreamId(): Int {
        return ES_ID_MUNEEBSROUTE
    }

    init {
        encounters.add(EncounterIntroWave1())
        encounters.add(EncounterIntroScalableWave(1))
        encounters.add(EncounterIntroScalableWave(2))
        encounters.add(EncounterIntroScalableWave(3))
        encounters.add(EncounterIntroScalableWave(4))
        encounters.add(EncounterIntroScalableWave(5))
        encounters.add(EncounterIntroWave4())

        initEncounterStream()
    }

    override fun applyEndOfStreamLogic(win: Boolean) {
        // The complete flag limits the prefs writes to the first call, and every call, including
        // the first, still reaches the base logic.
        if (!complete) {
            complete = true
            PlayerPrefs.setCampaignComplete(getEncounterStreamId())
            PlayerPrefs.setCampaignAvailable(ES_ID_NIKHILS_PIT)

        }
        super.applyEndOfStreamLogic(win)
    }
}

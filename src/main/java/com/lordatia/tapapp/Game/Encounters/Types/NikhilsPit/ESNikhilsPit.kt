/*
 * Builds a campaign stream of three encounters played in insertion order: boss phase one, a
 * two-mob wave, then a tougher boss phase two. Phase two has 3500 health against phase one's 500.
 * When the stream ends, it records the campaign as complete in PlayerPrefs once, then hands off to
 * the base end logic.
 */
package com.lordatia.tapapp.Game.Encounters.Types.NikhilsPit

import com.lordatia.tapapp.Game.Encounters.ES_ID_NIKHILS_PIT
import com.lordatia.tapapp.Game.Encounters.IEncounterStream
import com.lordatia.tapapp.PlayerPrefs

class ESNikhilsPit: IEncounterStream() {
    override fun getEncounterStreamId(): Int = ES_ID_NIKHILS_PIT

    // TODO: Add complete dialogues to between each phase
    init {
        encounters.add(
            EncounterNikhilBossPhase1(
                "Nikhil Phase 1",
                health = 500f,
                damage = 20f,
                xp = 50f,
                animationSpeed = 3f,
                attackSpeed = 2f,
                velocityX = 1000f,
                velocityY = 1000f
            )
        )

        // This wave sits between the two boss phases and spawns exactly two randomly placed mobs.
        encounters.add(EncounterIntroScalableWave(2))

        encounters.add(
            EncounterNikhilBossPhase2(
                "Nikhil Phase 2",
                health = 3500f,
                damage = 20f,
                xp = 100f,
                animationSpeed = 2f,
                attackSpeed = 1.2f,
                velocityX = 1500f,
                velocityY = 1000f
            )
        )

        // This runs only after all three encounters are in the list.
        initEncounterStream()
    }

    override fun applyEndOfStreamLogic(win: Boolean) {
        // Only set to completed if this is not completed
        if(!complete){
            complete = true
            PlayerPrefs.setCampaignComplete(getEncounterStreamId())
        }
        super.applyEndOfStreamLogic(win)
    }
}

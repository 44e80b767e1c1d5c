/*
 * Sets up the opening wave of the route as dialogue only: it queues an eight-line exchange between
 * DMainCharTon and DHelper and adds no enemies. It shares the background texture, extra count and
 * molten extra types with EncounterIntroScalableWave, but plays a different music loop.
 * initBgExtras is called last, after the dialogues are queued.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Introduction

import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenBones
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenDust
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenSkull
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenStone1
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.IBackgroundExtra
import com.lordatia.tapapp.Game.Encounters.Dialog.DHelper
import com.lordatia.tapapp.Game.Encounters.Dialog.DMainCharTon
import com.lordatia.tapapp.Game.Encounters.Dialog.DIALOG_POSITION_LEFT
import com.lordatia.tapapp.Game.Encounters.Dialog.DIALOG_POSITION_RIGHT
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.GameAssets

class EncounterIntroWave1: IEncounter() {

    override var numberOfBgExtras: Int = 12

    override var background: Texture? = GameAssets.bgInex

    init {

        // The lines are queued in this order, and each speaker keeps a fixed side: every
        // DMainCharTon line passes false and DIALOG_POSITION_LEFT, while every DHelper line passes
        // only DIALOG_POSITION_RIGHT.
        dialogues.add(DMainCharTon("This is the fastest way to the Fountain of Zynal", false,
            position = DIALOG_POSITION_LEFT))

        // DHelper lines take no boolean argument, unlike the DMainCharTon lines around them.
        dialogues.add(DHelper("Haha if it isn't Commander Sloneberg",
            position = DIALOG_POSITION_RIGHT))

        dialogues.add(DMainCharTon("Who are you?", false,
            position = DIALOG_POSITION_LEFT))

        dialogues.add(DHelper("You can call me Marak'ul",
            position = DIALOG_POSITION_RIGHT))

        dialogues.add(DHelper("I've been sent here to absorb this pathetic towns fountain",
            position = DIALOG_POSITION_RIGHT))

        dialogues.add(DHelper("The Ul'tamator will take what's rightfully ours, haha",
            position = DIALOG_POSITION_RIGHT))

        dialogues.add(DMainCharTon("Not on my watch, you greasy loser", false,
            position = DIALOG_POSITION_LEFT))

        dialogues.add(DHelper("You're a weak fool Commander, my minions shall deal with you",
            position = DIALOG_POSITION_RIGHT))

        //Always init bgextras at the end of init
        initBgExtras()

    }

    /**
     * Four extra types, the same list that EncounterIntroScalableWave returns.
     */
    override val bgExtrasTypes: List<Class<out IBackgroundExtra>> get() {
        return listOf(BackgroundExtraMoltenDust::class.java, BackgroundExtraMoltenSkull::class.java,
            BackgroundExtraMoltenBones::class.java, BackgroundExtraMoltenStone1::class.java)
    }

    /**
     * Uses a different loop sound from the one EncounterIntroScalableWave plays.
     */
    override fun playEncounterThemeMusic() {
        SoundFactory.playEncounterSound(GameAssets.soundMuneebFarmLoop1)
    }


}

/*
 * Closing prologue encounter: the constructor swaps in a new dialogues list holding four lines
 * from DMainCharTon and DToddy, with the prologue background and loop.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Prologue

import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Dialog.DIALOG_POSITION_RIGHT
import com.lordatia.tapapp.Game.Encounters.Dialog.DMainCharTon
import com.lordatia.tapapp.Game.Encounters.Dialog.DToddy
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.GameAssets

class EnounterPrologueWave3(): IEncounter() {
    override var background: Texture? = GameAssets.bgPrologue1;
    init {
        // Replacing the list means nothing the base class adds to dialogues survives.
        dialogues = ArrayList();

        //---- start ::
        dialogues.add(DMainCharTon("I have my sword, you wait for me at my vortex machine"));
        dialogues.add(DToddy("Ok thanks bro, and don't forget to equip items",
            position = DIALOG_POSITION_RIGHT));
        dialogues.add(DToddy("Good luck", position = DIALOG_POSITION_RIGHT));
        dialogues.add(DMainCharTon("Stay safe Toddy"));

    };

    /**
     * Same loop as the two earlier waves, so the prologue stream keeps one theme throughout.
     */
    override fun playEncounterThemeMusic(){
        SoundFactory.playEncounterSound(GameAssets.soundPrologueLoop1)
    }
}

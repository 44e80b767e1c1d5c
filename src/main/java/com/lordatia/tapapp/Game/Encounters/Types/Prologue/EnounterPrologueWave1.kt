/*
 * First prologue encounter, made only of dialogue. The constructor replaces the inherited
 * dialogues list and appends a fixed script of lines from DMainCharTon and DToddy. The background
 * is bgPrologue1, and playEncounterThemeMusic starts soundPrologueLoop1. No enemies are added
 * here, so the encounter is the conversation alone.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Prologue

import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Dialog.DIALOG_POSITION_RIGHT
import com.lordatia.tapapp.Game.Encounters.Dialog.DMainCharTon
import com.lordatia.tapapp.Game.Encounters.Dialog.DToddy
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.GameAssets

/**
 * Player talks to Toddy and gets ready for the main adventure
 */
class EnounterPrologueWave1: IEncounter() {
    override var background: Texture? = GameAssets.bgPrologue1;
    init {
        // A fresh list drops whatever the base class put in dialogues, so only the lines below
        // remain, in the order they are appended.
        dialogues = ArrayList();

        //---- sleeping ::
        dialogues.add(DMainCharTon("Zzz"));
        dialogues.add(DMainCharTon("Zzz"));
        dialogues.add(DMainCharTon("Zzz"));

        //---- Toddy ::
        dialogues.add(DToddy("Bro!", position = DIALOG_POSITION_RIGHT));
        dialogues.add(DToddy("Sloneberg bro, it's started!", position = DIALOG_POSITION_RIGHT));
        dialogues.add(DMainCharTon("Huh?"));
        dialogues.add(DToddy("The Ul'tamator have broken the truce contract",
            position = DIALOG_POSITION_RIGHT
        ));
        dialogues.add(DToddy("Those damn mutants, they've started invading smaller towns",
            position = DIALOG_POSITION_RIGHT
        ));
        dialogues.add(DMainCharTon("What are you talking about Toddy?"));
        dialogues.add(DToddy("Ladbrooks prophecy has come true",
            position = DIALOG_POSITION_RIGHT
        ));
        dialogues.add(DToddy("The Ul'tamator have started absorbing small settlements",
            position = DIALOG_POSITION_RIGHT
        ));
        dialogues.add(DMainCharTon("* * *"));
        dialogues.add(DMainCharTon("They broke a truce that has been active for 5000 years?"));
        dialogues.add(DToddy("Yea bro hard!", position = DIALOG_POSITION_RIGHT));
        dialogues.add(DToddy("You have to help before it's too late!",
            position = DIALOG_POSITION_RIGHT
        ));
        dialogues.add(DToddy("THEY'RE RELENTLESS AS, AND HAVE EVEN...",
            position = DIALOG_POSITION_RIGHT
        ));
        dialogues.add(DMainCharTon("Relax, Toddy..."));
        dialogues.add(DMainCharTon("I'm going to go to the energy fountain"));
        dialogues.add(DToddy("The one here?", position = DIALOG_POSITION_RIGHT));
        dialogues.add(DToddy("Slone bro we need to head back to Freeland City before they...",
            position = DIALOG_POSITION_RIGHT
        ));
        dialogues.add(DMainCharTon("I can't let these beasts take this small town"));
        dialogues.add(DMainCharTon("Relax Toddy, this won't take long"));
        dialogues.add(DToddy("Sweet bro...", position = DIALOG_POSITION_RIGHT));
        // This closing reminder leads into EncounterPrologueWave2, which ESPrologue queues next
        // and which holds the chest with LSword1.
        dialogues.add(DToddy("Don't forget your sword", position = DIALOG_POSITION_RIGHT));
        dialogues.add(DMainCharTon("Of course"));

    };

    /**
     * All three prologue encounters start the same soundPrologueLoop1. MenuAbout also calls this
     * to restart music when sound is switched back on.
     */
    override fun playEncounterThemeMusic(){
        SoundFactory.playEncounterSound(GameAssets.soundPrologueLoop1);
    }

}

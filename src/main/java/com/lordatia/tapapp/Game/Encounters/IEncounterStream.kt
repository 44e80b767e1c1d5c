/*
 * Sets the integer ids used to pick streams, and a base class for a stream: an ordered list of
 * encounters played one after another. onEncounter indexes the current one, and finishedWave tells
 * whether it is cleared. getNextEncouter then either advances, starting that encounter's music, or
 * ends the stream through applyEndOfStreamLogic(true), which sets complete. initEncounterStream
 * needs a non-empty list because it reads index 0.
 */
package com.lordatia.tapapp.Game.Encounters

import com.lordatia.tapapp.Game.Encounters.Dialog.DialogueGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.GameAssets

var ES_ID_GAME_START : Int = 1
var ES_ID_NIKHILS_PIT : Int = 2
var ES_ID_MUNEEBSROUTE : Int = 3
var ES_ID_PROLOGUE : Int = 4

abstract class IEncounterStream {

    open var encounters = mutableListOf<IEncounter>();


    var onEncounter = 0;


    var complete = false


    fun initEncounterStream(){
        // An empty list throws IndexOutOfBoundsException here.
        encounters[0].playEncounterThemeMusic()
    }

    open fun applyEndOfStreamLogic(win: Boolean){
        complete = true;
        // Returns to the game, resets menu window 1 and shows it, then plays the level-complete
        // sound.
        MainGameUI.menuBackToGame()
        MainGameUI.resetWindow1Menu(1)
        MainGameUI.displayMenuWindow = 1
        SoundFactory.playEncounterSound(GameAssets.soundLevelComplete1)
    }


    open fun getEndOfStreamEndPathText() : String{
        return "Continue";
    }

    open fun encounterIsComplete() : Boolean{
        return complete
    }

    open fun finishedWave(): Boolean {

        // Loot still animating holds back the end of the wave.
        if(LootGeneratorFactory.isLootAnimating()){
            return false
        }


        for(enemy in encounters[onEncounter].enemyMonsters) {
            // Any enemy alive or still in its death animation keeps the wave open. An empty enemy
            // list passes this check.
            if(!enemy.isAlive && !enemy.isDeathAnimating) {
                continue
            }
            return false
        }

        // If dialog is still active the wave is technically not finished.
        return !DialogueGeneratorFactory.isDialogActive()
    }

    open fun getCurrentEncounter(): IEncounter {
        return encounters[onEncounter];
    }


    abstract fun getEncounterStreamId() : Int


    /*
       Get the next encounter and set it as the current encounter and returns it
       If no more encounters are left returns null
    */
    open fun getNextEncouter(): IEncounter? {

        // With 3 encounters and onEncounter at 2, 3 < 3 is false, so the stream ends. onEncounter
        // stays at 2, and getCurrentEncounter still returns the last encounter.
        if(onEncounter+1 < encounters.size){
            onEncounter++;
            encounters.get(onEncounter).playEncounterThemeMusic();
            return encounters.get(onEncounter);
        }else {
          applyEndOfStreamLogic(true)
          return null;
        }

     }


}

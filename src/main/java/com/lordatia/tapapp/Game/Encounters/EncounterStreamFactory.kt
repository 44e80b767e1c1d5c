/*
 * Owns the single active encounter stream, which starts as a game-start stream. getNewStream first
 * resets the shared dialogue, loot, menu, game-over and health state through
 * cleanupGameUiAndGlobals. It then swaps in a new stream chosen by one of the ES_ID constants. The
 * new stream is returned bare; nothing here calls its initEncounterStream.
 */
package com.lordatia.tapapp.Game.Encounters

import com.lordatia.tapapp.Game.Encounters.Dialog.DialogueGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.Types.ESGameStart.ESGameStart
import com.lordatia.tapapp.Game.Encounters.Types.Introduction.ESMuneebsRoute
import com.lordatia.tapapp.Game.Encounters.Types.NikhilsPit.ESNikhilsPit
import com.lordatia.tapapp.Game.Encounters.Types.Prologue.ESPrologue
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Menus.PickupLootScreenFromInventory
import com.lordatia.tapapp.PlayerPrefs

class EncounterStreamFactory {

    /**
     * Only non-null streams are ever assigned here, so getCurrentStream does not return null.
     */
    private var currentStream : IEncounterStream? = ESGameStart();

    fun getNewStream(id : Int, closeMenu: Boolean = true){

        cleanupGameUiAndGlobals(closeMenu);

        // An id matching no constant still runs the cleanup but keeps the previous stream.
        if(id == ES_ID_PROLOGUE) {
            currentStream = ESPrologue();
        }
        else if(id == ES_ID_MUNEEBSROUTE) {
            currentStream = ESMuneebsRoute()
        }
        else if(id == ES_ID_NIKHILS_PIT) {
            currentStream = ESNikhilsPit()
        }
        else if(id == ES_ID_GAME_START){
            currentStream = ESGameStart()
        }


    }

    /**
     * Resets shared state before a stream is swapped in. It clears both dialogue sides, the loot
     * on the ground and the game-over flag, then fully heals the character.
     */
    fun cleanupGameUiAndGlobals(closeMenu: Boolean = true){
        DialogueGeneratorFactory.unloadLeftDialogue();
        DialogueGeneratorFactory.unloadRightDialogue();
        // The loot screen is animated out only when it is showing.
        if (PickupLootScreenFromInventory.isDisplayed()) {
            PickupLootScreenFromInventory.animateOut();
        }
        // Passing false leaves the current menu open while the stream changes.
        if(closeMenu){
            MainGameUI.menuBackToGame();
        }
        MainGameUI.isGameOver = false
        LootGeneratorFactory.resetLootOnGround()

        PlayerPrefs.charStats().fullyHeal()


    }



    fun getCurrentStream() : IEncounterStream? {
        return currentStream;
    }

}

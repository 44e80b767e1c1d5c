/*
 * Sets up a wave with one large EMBugBaby1 and one line of dialogue, placing the enemy in a box
 * sized from the screen.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Introduction

import com.badlogic.gdx.Gdx
import com.lordatia.tapapp.Game.Encounters.Dialog.DMainCharTon
import com.lordatia.tapapp.Game.Encounters.Enemies.EMBugBaby1
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Vector4

class EncounterIntroWave2: IEncounter() {


    init {

        //Add desired enemies
        //Parameters for enemy spawn location
        val containerX = Gdx.graphics.width * 0.5f
        // x sits left of centre by an eighth of screen width (0.25 × 0.5); on a 1000-wide screen x
        // is 500 − 125 = 375, while the box is 650 wide.
        val x = containerX - Gdx.graphics.width * 0.25f * 0.5f
        val y = Gdx.graphics.height * 0.35f
        val w = Gdx.graphics.width * 0.65f
        val h = Gdx.graphics.width * 0.65f
        val enemyLocation = Vector4(x, y, w, h)

        enemyMonsters.add(EMBugBaby1(15f, 5f,
            5f, true,
            0.4f, 5f, 500f,
            500f, enemyLocation))

        dialogues.add(DMainCharTon("Coward, I'll deal with this muck and then i'll deal with you", false))

    }

}

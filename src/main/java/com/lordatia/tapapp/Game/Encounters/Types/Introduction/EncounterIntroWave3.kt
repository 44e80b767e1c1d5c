/*
 * Sets up a three-enemy EMBugBaby1 wave with no dialogue: one near the middle, a smaller one near
 * the origin corner and another further along x, each in its own box sized from the screen.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Introduction

import com.badlogic.gdx.Gdx
import com.lordatia.tapapp.Game.Encounters.Enemies.EMBugBaby1
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Vector4

class EncounterIntroWave3: IEncounter() {


    init {

        //Add desired enemies
        //Parameters for enemy spawn location
        val containerX = Gdx.graphics.width * 0.5f
        // Moves x left of centre by a tenth of screen width; on a 1000-wide screen x is 500 − 100
        // = 400 and the box is 400 wide, so it spans 400 to 800.
        val x = containerX - Gdx.graphics.width * 0.2f * 0.5f
        val y = Gdx.graphics.height * 0.35f
        val w = Gdx.graphics.width * 0.4f
        val h = Gdx.graphics.width * 0.4f
        val enemyLocation = Vector4(x, y, w, h)

        enemyMonsters.add(EMBugBaby1(15f, 5f,
            5f, true,
            0.4f, 5f, 300f,
            300f, enemyLocation))

        //Add desired enemies
        //Parameters for enemy spawn location
        val containerX2 = Gdx.graphics.width * 0.1f
        val containerY2 = Gdx.graphics.height * 0.1f
        val containerW2 = Gdx.graphics.width * 0.3f
        val containerH2 = Gdx.graphics.width * 0.3f
        val enemyLocation2 = Vector4(containerX2, containerY2, containerW2, containerH2)

        // This enemy passes smaller first, second and sixth arguments (7, 3, 2) than the other two
        // (15, 5, 5).
        enemyMonsters.add(EMBugBaby1(7f, 3f,
            5f, true,
            0.4f, 2f, 300f,
            300f, enemyLocation2))

        //Add desired enemies
        //Parameters for enemy spawn location
        val containerX3 = Gdx.graphics.width * 0.7f
        // Starting at 70% of width with a 40%-wide box, this box reaches 110% of screen width.
        val containerY3 = Gdx.graphics.height * 0.3f
        val containerW3 = Gdx.graphics.width * 0.4f
        val containerH3 = Gdx.graphics.width * 0.4f
        val enemyLocation3 = Vector4(containerX3, containerY3, containerW3, containerH3)

        enemyMonsters.add(EMBugBaby1(15f, 5f,
            5f, true,
            0.4f, 5f, 300f,
            300f, enemyLocation3))

    }

}

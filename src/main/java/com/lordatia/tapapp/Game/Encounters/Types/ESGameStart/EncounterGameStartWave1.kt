/*
 * Sets up the single opening wave: one EMMainMenu enemy in a spawn box sized from the screen, one
 * line of dialogue, and the prologue background.
 */
package com.lordatia.tapapp.Game.Encounters.Types.ESGameStart

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Dialog.DMainCharTon
import com.lordatia.tapapp.Game.Encounters.Enemies.EMMainMenu
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class EncounterGameStartWave1: IEncounter() {

    override var background: Texture? = GameAssets.bgPrologue1

    init {

        //Add desired enemies
        //Parameters for enemy spawn location
        val containerX = Gdx.graphics.width * 0.1f
        val containerY = Gdx.graphics.height * 0.6f
        val containerW = Gdx.graphics.width * 1f
        // Height is scaled from the screen width, not its height; on a 1080-wide screen the box is
        // 1080 wide and 432 high.
        val containerH = Gdx.graphics.width * 0.4f
        val enemyLocation = Vector4(containerX, containerY, containerW, containerH)

        enemyMonsters.add(EMMainMenu(10f,
            0f, 0f,
            false, 10f, 5f,
            25f, 25f, enemyLocation))

        dialogues.add(DMainCharTon("I must start", false))

    }

}

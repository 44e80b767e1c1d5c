/*
 * Second prologue encounter: one DMainCharTon line, then a single EMChest1 enemy whose loot list
 * holds LSword1. The enemy is placed from the screen size, over the prologue background and loop.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Prologue

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Dialog.DMainCharTon
import com.lordatia.tapapp.Game.Encounters.Enemies.EMChest1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LSword1
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class EncounterPrologueWave2: IEncounter() {
    override var background: Texture? = GameAssets.bgPrologue1;

    override fun playEncounterThemeMusic(){
        SoundFactory.playEncounterSound(GameAssets.soundPrologueLoop1);
    }

    init {
        dialogues.add(
            DMainCharTon("I think I left my sword in this magna cache")
        )


        // Height uses screen width like w does, so the box is square; on a 1080x1920 screen it is
        // x=324, y=768, w=432, h=432.
        val enemyVector = Vector4(Gdx.graphics.width*0.3f, Gdx.graphics.height*0.4f, Gdx.graphics.width*0.4f, Gdx.graphics.width*0.4f)

        enemyMonsters.add(

            EMChest1(1f, 0f, 1f, false, 0f, 5f, 0f, 0f, 1,
                listOf(
                    LSword1::class.java
                ),
                enemyVector
            )
        )
    }
}

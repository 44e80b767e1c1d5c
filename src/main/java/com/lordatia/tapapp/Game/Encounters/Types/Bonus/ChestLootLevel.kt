/*
 * Defines a bonus encounter that fills the inherited enemy list with six EMBugBaby1 enemies in a
 * two-row grid and queues one opening dialog line. Every position and size is a fraction of the
 * screen size read from Gdx.graphics, so the layout is fixed when the object is built.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Bonus

import com.badlogic.gdx.Gdx
import com.lordatia.tapapp.Game.Encounters.Dialog.DMainCharTon
import com.lordatia.tapapp.Game.Encounters.Enemies.EMBugBaby1
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Vector4

class ChestLootLevel(): IEncounter() {
    override var enounterTitle = "Bonus Chest Loot Level"
    init{
        // Columns sit at 10%, 40% and 80% of screen width and rows at 22% and 50% of height. On a
        // 1080x1920 screen this first enemy gets x 108, y 422.4, and both last components 378 (35%
        // of width).
        enemyMonsters.add(
            EMBugBaby1(1f, 0f,50f,false, 5f,5f,100f,100f,
                Vector4(  Gdx.graphics.width*0.1f , Gdx.graphics.height*0.22f, (Gdx.graphics.width*0.35f).toFloat() ,(Gdx.graphics.width*0.35f).toFloat())
            )
        )
        // Only the first enemy passes 5f as the fifth argument; the other five pass 0.1f.
        enemyMonsters.add(
            EMBugBaby1(1f, 0f,50f,false, 0.1f ,5f,100f,100f,
                Vector4(  Gdx.graphics.width*0.4f , Gdx.graphics.height*0.22f, (Gdx.graphics.width*0.35f).toFloat() ,(Gdx.graphics.width*0.35f).toFloat())
            )
        )
        enemyMonsters.add(
            EMBugBaby1(1f, 0f,50f,false, 0.1f, 5f,100f,100f,
                Vector4(  Gdx.graphics.width*0.8f , Gdx.graphics.height*0.22f, (Gdx.graphics.width*0.35f).toFloat() ,(Gdx.graphics.width*0.35f).toFloat())
            )
        )

        enemyMonsters.add(
            EMBugBaby1(1f, 0f,50f,false, 0.1f, 5f,100f,100f,
                Vector4(  Gdx.graphics.width*0.1f , Gdx.graphics.height*0.5f, (Gdx.graphics.width*0.35f).toFloat() ,(Gdx.graphics.width*0.35f).toFloat())
            )
        )
        enemyMonsters.add(
            EMBugBaby1(1f, 0f,50f,false, 0.1f ,5f,100f,100f,
                Vector4(  Gdx.graphics.width*0.4f , Gdx.graphics.height*0.5f, (Gdx.graphics.width*0.35f).toFloat() ,(Gdx.graphics.width*0.35f).toFloat())
            )
        )
        enemyMonsters.add(
            EMBugBaby1(1f, 0f,50f,false, 0.1f, 5f,100f,100f,
                Vector4(  Gdx.graphics.width*0.8f , Gdx.graphics.height*0.5f, (Gdx.graphics.width*0.35f).toFloat() ,(Gdx.graphics.width*0.35f).toFloat())
            )
        )


        // This is the only queued dialog, so the base class's prepareDialogues shows it at once
        // and the next click removes it.
        dialogues.add(
            DMainCharTon("Ooo what is this!")

        )
    }
}

/*
 * An encounter that spawns amountOfMobs bug enemies, each with a random screen position and two
 * random values. A count of zero or less leaves the enemy list empty, because the range
 * 1..amountOfMobs is then empty.
 */
package com.lordatia.tapapp.Game.Encounters.Types.NikhilsPit

import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Enemies.EMBugBaby1
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.GameAssets
import kotlin.random.Random

class EncounterIntroScalableWave(amountOfMobs: Int): IEncounter() {
    override var background: Texture? = GameAssets.bgPitComp

    override fun playEncounterThemeMusic() {
        SoundFactory.playEncounterSound(GameAssets.soundNikhilLoop1)
    }

    init {
        for (i in 1..amountOfMobs){
            // nextInt(800, 1250) excludes the upper bound, so each value is a whole number from
            // 800 to 1249.
            enemyMonsters.add(EMBugBaby1(200f,5f,5f, true,5f, 2.5f, Random.nextInt(800,1250).toFloat(), Random.nextInt(800,1250).toFloat(), getRandomEnemyVectorPosition()))
        }
    }

}

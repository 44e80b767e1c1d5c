/*
 * Builds a wave whose size comes from the constructor: it spawns amountOfMobs EMBugBaby1 enemies
 * at random positions, then creates background extras from four molten types. A top-level helper
 * supplies the random square spawn boxes.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Introduction

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenBones
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenDust
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenSkull
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenStone1
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.IBackgroundExtra
import com.lordatia.tapapp.Game.Encounters.Enemies.EMBugBaby1
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import kotlin.random.Random

class EncounterIntroScalableWave(amountOfMobs: Int): IEncounter() {

    override var numberOfBgExtras: Int = 12

    override var background: Texture? = GameAssets.bgInex

    init {

        //Add desired enemies, each at a random spawn location
        for (i in 1..amountOfMobs) {

            val enemyLocation = getRandomEnemyVectorPosition()

            // Random.nextInt(1, 4) excludes its upper bound, so that argument is 1, 2 or 3.
            enemyMonsters.add(
                EMBugBaby1(
                    35f, 10f,
                    5f, true,
                    0.4f, Random.nextInt(1, 4).toFloat(), velocityX = 300f, velocityY = 300f,
                    location = enemyLocation
                )
            )

        }

        //Always init bgextras after adding the enemies
        initBgExtras()

    }

    override val bgExtrasTypes: List<Class<out IBackgroundExtra>> get() {
        return listOf(BackgroundExtraMoltenDust::class.java, BackgroundExtraMoltenSkull::class.java,
            BackgroundExtraMoltenBones::class.java, BackgroundExtraMoltenStone1::class.java)
    }

    override fun playEncounterThemeMusic() {
        SoundFactory.playEncounterSound(GameAssets.soundMuneebFarmLoop2)
    }

}

/**
 * Puts the box's corner at a uniform random point on the screen, so the box can extend past the
 * edge; on a 1000-wide screen with the default width of 400, an x of 800 gives a box reaching
 * 1200.
 */
fun getRandomEnemyVectorPosition(width: Float = Gdx.graphics.width * 0.4f): Vector4 {
    val x = Gdx.graphics.width * Random.nextFloat()

    val y = Gdx.graphics.height * Random.nextFloat()
    val w = width
    // Height copies width, so the box is square.
    val h = w

    return Vector4(x,y,w,h)
}

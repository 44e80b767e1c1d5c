/*
 * Sets up a single introduction encounter: a lava-themed background, four kinds of background
 * extras, one bug enemy and two dialogue lines, with the enemy's hit points shown in the title.
 * The property initializers above the init block run first, in textual order, so the background,
 * title flag and extras count are already set when init builds the enemy and calls initBgExtras.
 * The theme music is a looping boss track.
 */
package com.lordatia.tapapp.Game.Encounters.Types.Introduction

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenBones
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenDust
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenSkull
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenStone1
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.IBackgroundExtra
import com.lordatia.tapapp.Game.Encounters.Dialog.DHelper
import com.lordatia.tapapp.Game.Encounters.Dialog.DIALOG_POSITION_RIGHT
import com.lordatia.tapapp.Game.Encounters.Dialog.DMainCharTon
import com.lordatia.tapapp.Game.Encounters.Enemies.EMBugBaby1
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

//TODO: Randomize vector vals
//TODO: Add randomize enemy spawn and more mob types
class EncounterIntroWave4: IEncounter() {
    override var background: Texture? = GameAssets.bgInex

    /**
     * This is a getter, so a new list is built on each read rather than stored once.
     */
    override val bgExtrasTypes: List<Class<out IBackgroundExtra>>
        get() = listOf(
            BackgroundExtraMoltenDust::class.java,
            BackgroundExtraMoltenSkull::class.java,
            BackgroundExtraMoltenBones::class.java,
            BackgroundExtraMoltenStone1::class.java
        )

    override var shouldShowHpInTitle: Boolean = true
    override var enounterTitle = "Inex'ul"

    /**
     * This must stay above the init block, because Kotlin runs initializers in textual order and
     * initBgExtras at the end of init comes after it.
     */
    override var numberOfBgExtras: Int = 16
    init {
//        Ideally these values will randomly change based on screen resolution
        val enemyVectorStartX = Gdx.graphics.width * 0.5f - Gdx.graphics.width* 0.6f * 0.5f
        val enemyVectorStartY = Gdx.graphics.height * 0.35f
        // Both size components use the width, so the box is square whatever the screen height.
        val enemyVector = Vector4(
            enemyVectorStartX,
            enemyVectorStartY,
            Gdx.graphics.width * 0.6f,
            Gdx.graphics.width * 0.6f)

        enemyMonsters.add(EMBugBaby1(700f,15f,15f, true,0.2f, 2.256f, 1200f, 1200f, enemyVector))
        dialogues.add(DMainCharTon("Hmm a strong one"))
        dialogues.add(DHelper("Inex'ul, take care of this fool", position = DIALOG_POSITION_RIGHT))
        // This is called last, after the enemy and dialogues are added and every overridden
        // property is set.
        initBgExtras()
    }

    override fun playEncounterThemeMusic() {
        SoundFactory.playEncounterSound(GameAssets.soundBossLoop1)
    }


}

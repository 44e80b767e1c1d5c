/*
 * Defines the second boss encounter, built the same way as phase one with one boss and one opening
 * dialogue line. It adds a dialogue that fires once in mid-fight. Each time prepareDialogues runs,
 * it checks the boss's health percent and, the first time that is 30 or below, appends a taunt
 * before the base preparation runs.
 */
package com.lordatia.tapapp.Game.Encounters.Types.NikhilsPit

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Dialog.DMainCharTon
import com.lordatia.tapapp.Game.Encounters.Enemies.EMNikhilBoss
import com.lordatia.tapapp.Game.Encounters.Types.IEncounter
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets

class EncounterNikhilBossPhase2(
    newTitle: String = "Nikhil",
    health: Float = 10f,
    damage: Float = 150f,
    xp: Float = 5f,
    animationSpeed: Float = 3f,
    attackSpeed: Float = 5f,
    velocityX: Float = 1000f,
    velocityY: Float = 1000f,
    location: Vector4 = Vector4(
        Gdx.graphics.width * 0.5f - Gdx.graphics.width * 0.6f* 0.5f,
        Gdx.graphics.height * 0.35f,
        Gdx.graphics.width * 0.6f,
        Gdx.graphics.width * 0.6f)
) : IEncounter() {
    /**
     * This flag is set when the taunt is queued, so the taunt is added at most once per encounter.
     */
    private var hasSetOff30PercentDialogue = false

    override var shouldShowHpInTitle: Boolean = true
    override var enounterTitle = "Nikhil"

    override var background: Texture? = GameAssets.bgPitComp

    override fun prepareDialogues() {
        // Index 0 is the boss added in init, which is the only enemy here. Like the base class's
        // overridden properties, this relies on init having run before the first call. The
        // threshold is inclusive, so a reading of exactly 30 triggers it.
        if(enemyMonsters[0].getHealthPercent() <= 30 && !hasSetOff30PercentDialogue){
            hasSetOff30PercentDialogue = true
            dialogues.add(DMainCharTon("I have you now!"))
        }

        // The base call runs on every invocation, after any append, so a newly added line is
        // already in the list when it runs.
        super.prepareDialogues()
    }
    override fun playEncounterThemeMusic() {
        SoundFactory.playEncounterSound(GameAssets.soundNikhilLoop1)
    }
    init {
        enounterTitle = newTitle
        enemyMonsters.add(
            EMNikhilBoss(
                health, damage, xp, animationSpeed = animationSpeed, attackSpeed = attackSpeed,
                velocityX = velocityX, velocityY = velocityY, location = location
            )
        )
        dialogues.add(DMainCharTon("You are so...complex"))
    }

}

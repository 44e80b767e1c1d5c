/*
 * Holds the shared state of one encounter: its dialog queue, enemies, background and background
 * extras, plus the click counters that pace dialog. A subclass fills enemyMonsters and dialogues
 * in its own init. Callers then call prepareDialogues repeatedly, read getEncounterHpPercent for
 * progress, and call drawBgExtras to render the extras.
 */
package com.lordatia.tapapp.Game.Encounters.Types

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.BackgroundExtraMoltenDust
import com.lordatia.tapapp.Game.Encounters.Animations.BackgroundExtras.IBackgroundExtra
import com.lordatia.tapapp.Game.Encounters.Dialog.IDialog
import com.lordatia.tapapp.Game.Encounters.Dialog.loadInDialog
import com.lordatia.tapapp.Game.Encounters.Dialog.unloadDialog
import com.lordatia.tapapp.Game.Encounters.Enemies.BaseEnemy
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.GameAssets

abstract class IEncounter {
    open var enounterTitle = "< ENCOUNTER TITLE >"
    open var dialogues: MutableList<IDialog> = listOf<IDialog>().toMutableList()

    open var shouldShowHpInTitle: Boolean = false

    open var background: Texture? = null

    open var numberOfBgExtras = 0
    open var bgExtras: MutableList<IBackgroundExtra> = listOf<IBackgroundExtra>().toMutableList()
    open var enemyMonsters: MutableList<BaseEnemy> = listOf<BaseEnemy>().toMutableList()
    open var previousClickNumber = 0
    /**
     * This is set at construction, so dialog click counting starts from the click total at that
     * moment.
     */
    open var startedOnClick = MainGameUI.clicks

    open var canAttackThisClick = true

    open val bgExtrasTypes :List<Class<out IBackgroundExtra>> get() = listOf(BackgroundExtraMoltenDust::class.java)

    // Fills bgExtras with numberOfBgExtras randomly chosen background extra types.
    open fun initBgExtras() {
        // This is called from the base init block, before any subclass property initializers run.
        // Each type needs a no-argument constructor for newInstance.
        for ( i in 1 ..numberOfBgExtras)
        bgExtras.add(bgExtrasTypes.random().newInstance())
    }

    init {
        initBgExtras()
    }

    open fun playEncounterThemeMusic(){ SoundFactory.playEncounterSound(GameAssets.soundDialogLoop1) }

    open fun prepareDialogues(){
        // Only the head of the queue is handled, so later dialogs wait until it is removed.
        val dialogueToLoad = if(dialogues.size > 0 ) dialogues[0] else null


        val clicksSinceStart = MainGameUI.clicks - startedOnClick

        if(dialogueToLoad != null) {
            // A new click dismisses an in-progress dialog or loads one not yet shown. With no new
            // click, an unshown dialog still loads.
            if (clicksSinceStart > previousClickNumber) {
                if (!dialogueToLoad.inProgress) {
                    dialogueToLoad.loadInDialog()
                } else {
                    dialogueToLoad.unloadDialog()
                    dialogues.remove(dialogueToLoad)
                }
            } else if(dialogueToLoad.inProgress == false)
            {
                dialogueToLoad.loadInDialog()
            }
        }
        // Example: startedOnClick 10, clicks 12 and previousClickNumber 1 give 2 > 1, so the
        // counter becomes 2.
        if(clicksSinceStart > previousClickNumber) {
            previousClickNumber = clicksSinceStart
        }

    }


    // Fraction of the total enemy health that is still left in this encounter.
    open fun getEncounterHpPercent(): Float
    {
        var maxHealthSum = 0f
        for(enemy in enemyMonsters)
        {
            maxHealthSum += enemy.maxHp
        }

        var currentHealthSum = 0f
        for(enemy in enemyMonsters)
        {
            currentHealthSum += enemy.health
        }
        // Three enemies of max 100 at 50, 100 and 0 health give 150/300 = 0.5. With no enemies
        // this is 0f/0f, which is NaN.
        return currentHealthSum / maxHealthSum
    }


    open fun drawBgExtras(batch: SpriteBatch)
    {
        for(extra in bgExtras)
        {
            extra.renderBg(batch)
        }

    }
}

fun IEncounter.generateDialogBasedOnPosition(){

}

/*
 * Holds vibration lengths in milliseconds for game events and vibrates the device for a given
 * time, but only when the player's vibrate option is on.
 */
package com.lordatia.tapapp.Game.Tools

import com.badlogic.gdx.Gdx
import com.lordatia.tapapp.PlayerPrefs

class VibrateFactory {
    public companion object {
        val vibrateIdentify = 50
        val vibrateDamageTaken = 150
        val vibrateInventoryFull = 250
        val vibrateBossEncounter = 800
        val vibrateDeath = 1000

        fun vibrate(timeInMs: Int) {
            if (PlayerPrefs.optionVibrate) {
                Gdx.input.vibrate(timeInMs)
            }
        }
    }
}

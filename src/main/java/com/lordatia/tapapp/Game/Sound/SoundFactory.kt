/*
 * Switches looping encounter themes: each play call first stops every theme listed in
 * stopAllEncounterThemes, including soundJackDHM, then starts its own music at half volume. While
 * the playJackD flag is set, playEncounterSound does nothing, so the soundJackDHM track keeps
 * playing. playJackD() itself ignores that flag. Both play paths also do nothing when the sound
 * option is off or their music is already playing.
 */
package com.lordatia.tapapp.Game.Sound

import com.badlogic.gdx.audio.Music
import com.lordatia.tapapp.GameAssets
import com.lordatia.tapapp.PlayerPrefs

class SoundFactory {
    companion object {
        var playJackD = false

        fun stopAllEncounterThemes() {
            GameAssets.soundDeathLoop1.stop()
            GameAssets.soundDialogLoop1.stop()
            GameAssets.soundNikhilLoop1.stop()
            GameAssets.soundMuneebFarmLoop1.stop()
            GameAssets.soundMuneebFarmLoop2.stop()
            GameAssets.soundLevelComplete1.stop()
            GameAssets.soundPrologueLoop1.stop()
            GameAssets.soundBossLoop1.stop()

            GameAssets.soundJackDHM.stop()
        }

        fun playJackD() {
            if (!GameAssets.soundJackDHM.isPlaying && PlayerPrefs.optionSound) {
                stopAllEncounterThemes()
                GameAssets.soundJackDHM.volume = 0.5f
                GameAssets.soundJackDHM.play()
                GameAssets.soundJackDHM.isLooping = true
            }
        }

        fun playEncounterSound(music: Music) {
            if (!music.isPlaying && PlayerPrefs.optionSound && !playJackD) {
                stopAllEncounterThemes()
                music.volume = 0.5f
                music.play()
                music.isLooping = true
            }
        }
    }
}

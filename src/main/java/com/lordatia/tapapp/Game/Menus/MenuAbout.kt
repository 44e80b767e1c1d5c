/*
 * Draws an about panel with toggle boxes for vibrate and sound, credit text, and a secret music
 * box shown only once the ES_ID_NIKHILS_PIT campaign is completed. Taps on those boxes become
 * preference and music changes. renderMenu stores the frame in the x, y, w, h fields, and the
 * three vector functions derive each box from those fields. registerClick tests taps against the
 * same boxes, so a click only matches what the last render drew. Each box passes border value 6
 * when its option is on and 1 when off.
 */
package com.lordatia.tapapp.Game.Menus

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Encounters.ES_ID_NIKHILS_PIT
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.Game.Tools.drawBorderBox
import com.lordatia.tapapp.Game.Tools.drawCentered
import com.lordatia.tapapp.Game.Tools.TapKotlinUtils
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import com.lordatia.tapapp.GameUtils
import com.lordatia.tapapp.PlayerPrefs

class MenuAbout: MenuWindow {
    /**
     * Frame from the latest renderMenu call. Until the first render these are zero, and the
     * vibrate and sound boxes have zero size.
     */
    private var x = 0f;
    var y = 0f;
    var w = 0f;
    var h = 0f;

    fun vibrateOptionVector(): Vector4{
        // The button height comes from screen width, capped by the menu height h so that it never
        // reaches into the sound button. With y=100 and h=1000 on a 1080-wide screen, vibrate sits
        // at y=600 with height 200.
        return Vector4(x+w*0.1f, y+h*0.5f, w*0.8f, minOf(Gdx.graphics.width.toFloat(), h)*0.2f);
    }

    /**
     * Same width and height rule as vibrate, placed 0.2 of the height lower. With y=100 and h=1000
     * it spans 400 to 600, ending where vibrate begins.
     */
    fun soundOptionVector(): Vector4{
        return Vector4(x+w*0.1f, y+h*0.3f, w*0.8f, minOf(Gdx.graphics.width.toFloat(), h)*0.2f);
    }

    //JACKD ONLY
    fun optionJackDOnly(): Vector4{
        // Height comes from screen width alone, with no cap by h. On a 1080-wide screen it is 108,
        // at y=900 when y=100 and h=1000.
        return Vector4(x+w*0.1f, y+h*0.8f, w*0.8f, Gdx.graphics.width*0.1f);
    }

    //----------------------------------------------------
    override fun renderMenu(batch: SpriteBatch, x: Float, y: Float, w: Float, h: Float) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;

        batch.drawBorderBox(GameAssets.whitePixel, x, y, w, h); //menu frame

        TapKotlinUtils.getGlobalFont(2, Color.BLACK).draw(batch, "About",
            x+w*0.5f-2*GameAssets.fontTest.spaceXadvance, y+h*0.98f);

        // Drawn only after that campaign is completed; registerClick repeats the check so the
        // hidden box cannot be toggled.
        if (PlayerPrefs.getCampaignStatusForLevel(ES_ID_NIKHILS_PIT)
            == PlayerPrefs.CAMPAIGN_STATUS_COMPLETED){
            batch.drawBorderBox(GameAssets.whitePixel, optionJackDOnly().x, optionJackDOnly().y, optionJackDOnly().w, optionJackDOnly().h,
                if (SoundFactory.playJackD) 6 else 1);

            val font = TapKotlinUtils.getGlobalFont(1, Color.BLACK)
            font.drawCentered(batch, "Secret Music",
                optionJackDOnly())
        }

        batch.drawBorderBox(GameAssets.whitePixel, vibrateOptionVector().x, vibrateOptionVector().y, vibrateOptionVector().w, vibrateOptionVector().h,
            if (PlayerPrefs.optionVibrate) 6 else 1);

        val font = TapKotlinUtils.getGlobalFont(1, Color.BLACK)
        font.drawCentered(batch, "Vibrate: ${PlayerPrefs.optionVibrate}",
            vibrateOptionVector())

        batch.color = Color.WHITE;

        batch.drawBorderBox(GameAssets.whitePixel, soundOptionVector().x, soundOptionVector().y, soundOptionVector().w, soundOptionVector().h,
            if (PlayerPrefs.optionSound) 6 else 1);

        val soundFont = TapKotlinUtils.getGlobalFont(1, Color.BLACK)
        soundFont.drawCentered(batch, "Sound: ${PlayerPrefs.optionSound}",
            soundOptionVector())

        val creditsFont = TapKotlinUtils.getGlobalFont(1, Color.BLACK)
        creditsFont.drawCentered(batch, "tapgame.example\nALPHA v0.0.10c\nExample Studio",
            Vector4(x+w*0.32f, y, w, h*0.32f));


    }

    /**
     * The x, y, w, h parameters are not read; boxes come from the fields stored by renderMenu. The
     * three checks are independent, so one tap inside overlapping boxes would trigger each of
     * them.
     */
    override fun registerClick(screenX: Float, screenY: Float, x: Float, y: Float, w: Float, h: Float){

        if (GameUtils.buttonIsPushed(screenX, screenY, vibrateOptionVector().x, vibrateOptionVector().y,
            vibrateOptionVector().w, vibrateOptionVector().h)){
            println("press vibrate");
            PlayerPrefs.setOptionVibrate(!PlayerPrefs.optionVibrate);
        }

        if (GameUtils.buttonIsPushed(screenX, screenY, soundOptionVector().x, soundOptionVector().y,
                soundOptionVector().w, soundOptionVector().h)){
            println("press soundDeathLoop1");
            PlayerPrefs.setOptionSound(!PlayerPrefs.optionSound);
            // Reads the value just written, so this branch runs when sound has been turned on. It
            // restarts the current encounter's theme, or soundDialogLoop1 when no stream is
            // active.
            if (PlayerPrefs.optionSound){
                if (MainGameUI.encounterStreamFactory.getCurrentStream() != null) {
                    MainGameUI.encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter().playEncounterThemeMusic();
                }
                else{
                    SoundFactory.playEncounterSound(GameAssets.soundDialogLoop1);
                }
            }
            else{
                // Clearing playJackD here means turning sound back on restores the encounter theme
                // rather than the secret music.
                SoundFactory.playJackD = false;
                SoundFactory.stopAllEncounterThemes();
            }
        }


        if (PlayerPrefs.getCampaignStatusForLevel(ES_ID_NIKHILS_PIT)
            == PlayerPrefs.CAMPAIGN_STATUS_COMPLETED &&
            GameUtils.buttonIsPushed(screenX, screenY, optionJackDOnly().x, optionJackDOnly().y,
            optionJackDOnly().w, optionJackDOnly().h)){
            SoundFactory.playJackD = !SoundFactory.playJackD;

            // Turning the secret music off falls back the same way as enabling sound: the current
            // encounter theme, or soundDialogLoop1 when there is no stream.
            if (SoundFactory.playJackD) {
                SoundFactory.playJackD();
            }
            else if (MainGameUI.encounterStreamFactory.getCurrentStream() != null) {
                MainGameUI.encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter().playEncounterThemeMusic();
            }
            else{
                SoundFactory.playEncounterSound(GameAssets.soundDialogLoop1);
            }

        }
    }

}

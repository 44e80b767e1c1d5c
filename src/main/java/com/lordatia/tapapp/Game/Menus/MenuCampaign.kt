/*
 * Draws a campaign level-select panel and turns taps on it into starting an encounter stream. Each
 * entry in listOfLevels gets its own button row, styled by the status that PlayerPrefs reports for
 * that level's stream id. renderMenu stores the panel rectangle in x, y, w and h, and
 * campaignButtonVector builds the button's horizontal extent and height from those stored values.
 * registerClick checks taps against the same row positions, so it depends on renderMenu having
 * already run with matching dimensions.
 */
package com.lordatia.tapapp.Game.Menus

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.ES_ID_NIKHILS_PIT
import com.lordatia.tapapp.Game.Encounters.ES_ID_PROLOGUE
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Tools.drawBorderBox
import com.lordatia.tapapp.Game.Tools.TapKotlinUtils
import com.lordatia.tapapp.Game.Tools.VibrateFactory
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import com.lordatia.tapapp.GameUtils
import com.lordatia.tapapp.PlayerPrefs

class MenuCampaign : MenuWindow {

    /**
     * These hold the rectangle from the most recent renderMenu call, which campaignButtonVector
     * and registerClick read.
     */
    private var x = 0f
    var y = 0f
    var w = 0f
    var h = 0f

    /**
     * Row order follows list order, so entry i is drawn and hit-tested at row i.
     */
    val listOfLevels = listOf(
        CampaignObject("Prologue", ES_ID_PROLOGUE),
        CampaignObject("Orrin`s Farm", ES_ID_MUNEEBSROUTE),
        CampaignObject("Tavor's Pit", ES_ID_NIKHILS_PIT),
        CampaignObject("Bel'Dor's Cursed Prison", 10),
        CampaignObject("Fountain of Zynal", 11),
    )

    /**
     * Gives the button rectangle: for w = 500 and x = 10, the button starts at x = 60 and is 400
     * wide, and with h = 800 it is 96 tall. Callers use only x, w and h from it and compute each
     * row's y themselves.
     */
    fun campaignButtonVector(): Vector4 {
        return Vector4(w * 0.1f + x, y, w * 0.8f, h * 0.12f)
    }

    override fun renderMenu(batch: SpriteBatch, x_in: Float, y_in: Float, width_in: Float, height_in: Float) {
        batch.drawBorderBox(GameAssets.whitePixel, x_in, y_in, width_in, height_in)
        // Moving left by four space advances roughly centres the eight-letter title.
        TapKotlinUtils.getGlobalFont(2, Color.BLACK).draw(batch, "Campaign", x_in + width_in * 0.5f - 4 * GameAssets.fontTest.spaceXadvance, y_in + height_in * 0.98f)

        x = x_in
        y = y_in
        w = width_in
        h = height_in


        var icrement = 0
        for (elements in listOfLevels) {

            var corner: Texture? = GameAssets.cornerSquare1
            // If the status matches none of the four constants below, the row keeps the plain
            // square corner and border 1, and batch.color is left as it was.
            var border = 1
            val campaignStatus = PlayerPrefs.getCampaignStatusForLevel(elements.encounterStreamId)

            // Both locked statuses look the same: grey, a border of 1 and the lock corner.
            if (campaignStatus == PlayerPrefs.CAMPAIGN_STATUS_LOCKED_PERM) {
                border = 1
                batch.color = Color.GRAY
                corner = GameAssets.cornerLocked
            } else if (campaignStatus == PlayerPrefs.CAMPAIGN_STATUS_LOCKED_TEMP) {
                border = 1
                batch.color = Color.GRAY
                corner = GameAssets.cornerLocked
            } else if (campaignStatus == PlayerPrefs.CAMPAIGN_STATUS_COMPLETED) {
                border = 7
                batch.color = GameAssets.colorSetLightBackground
                corner = GameAssets.cornerTick
            } else if (campaignStatus == PlayerPrefs.CAMPAIGN_STATUS_NOT_COMPLETE) {
                border = 6
                batch.color = Color.WHITE
                corner = GameAssets.cornerQuest
            }


            // The row y ignores y_in and steps down by 13% of the full screen height. With
            // height_in = 800 and a screen height of 1000, rows 0, 1 and 2 sit at 720, 590 and
            // 460.
            batch.drawBorderBox(GameAssets.whitePixel, campaignButtonVector().x, height_in * 0.9f - Gdx.graphics.height * icrement * 0.13f, campaignButtonVector().w, campaignButtonVector().h, border, cornerTexture = corner)
            // Centres the title horizontally by its character count times the space advance. It
            // adds half the line height to the row's middle, since the y given to a BitmapFont
            // draw is the top of the text.
            TapKotlinUtils.getGlobalFont(3, Color.BLACK).draw(batch, elements.title, campaignButtonVector().x + campaignButtonVector().w * 0.5f - elements.title.length * 0.5f * TapKotlinUtils.getGlobalFont(3, Color.BLACK).spaceXadvance, height_in * 0.9f - Gdx.graphics.height * icrement * 0.13f + campaignButtonVector().h * 0.5f + TapKotlinUtils.getGlobalFont(3, Color.BLACK).lineHeight * 0.5f)

            icrement += 1
        }

    }

    override fun registerClick(screenX: Float, screenY: Float, x: Float, y: Float, w: Float, h: Float) {

        var increment = 0
        for (elements in listOfLevels) {

            // Uses the same row formula as renderMenu, but with the h passed in here, so taps line
            // up only when h equals the height_in last rendered.
            if (GameUtils.buttonIsPushed(screenX, screenY, campaignButtonVector().x, h * 0.9f - Gdx.graphics.height * increment * 0.13f, campaignButtonVector().w, campaignButtonVector().h)) {
                // Only levels that PlayerPrefs reports as available start a stream. A tap on any
                // other row just vibrates.
                if (PlayerPrefs.isCampaignAvailable(elements.encounterStreamId)) {
                    MainGameUI.encounterStreamFactory.getNewStream(elements.encounterStreamId, true)
                } else VibrateFactory.vibrate(100)
            }

            increment += 1
        }


    }
}

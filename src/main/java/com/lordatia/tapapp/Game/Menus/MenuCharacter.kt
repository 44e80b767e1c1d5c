/*
 * Draws the character panel, with level and XP text, damage, armor and gold, a portrait and three
 * equipment boxes, and handles taps on those boxes. renderMenu computes the grid layout
 * (gridWidth, basePadding, column offsets) and stores it in fields that registerClick reuses, so a
 * render must come before clicks are hit-tested. The first two boxes show the items in
 * PlayerPrefs.currentSlots[0] and [1]. Tapping a filled box opens PickupLootScreenFromInventory
 * for that item. Tapping an empty box, or the third box, only vibrates.
 */
package com.lordatia.tapapp.Game.Menus

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Tools.drawBorderBox
import com.lordatia.tapapp.Game.Tools.TapKotlinUtils
import com.lordatia.tapapp.Game.Tools.VibrateFactory
import com.lordatia.tapapp.GameAssets
import com.lordatia.tapapp.GameUtils
import com.lordatia.tapapp.PlayerPrefs

class MenuCharacter : MenuWindow {

    private var x = 0f
    var y = 0f
        private set
    var w = 0f
        private set
    var h = 0f
        private set

    /**
     * Set on each renderMenu call. For width_in = 500 and x_in = 10, gridWidth is 480, basePadding
     * is 20, and the column offsets are 48, 166.08 and 308.16.
     */
    internal var gridWidth = 0f
    internal var basePadding = 0f
    internal var column1X = 0f
    internal var column2X = 0f
    internal var column3X = 0f

    private var gridRowHeight1 = 0f
    var gridRowHeight2 = 0f
        private set
    var gridRowHeight3 = 0f
        private set
    var gridRowHeight4 = 0f
        private set
    var gridRowHeight5 = 0f
        private set

    /**
     * Adds the loot straight to the inventory in PlayerPrefs. Nothing on this menu changes.
     */
    fun addLootToInventory(loot: ILoot) {
        PlayerPrefs.addLootToInventory(loot)
    }


    override fun renderMenu(batch: SpriteBatch, x_in: Float, y_in: Float, width_in: Float, height_in: Float) {
        batch.drawBorderBox(GameAssets.whitePixel, x_in, y_in, width_in, height_in)
        TapKotlinUtils.getGlobalFont(2, Color.BLACK).draw(batch, "Character", x_in + width_in * 0.5f - 4 * GameAssets.fontTest.spaceXadvance, y_in + height_in * 0.98f)

        // setScale changes the fontTest object itself, so the 0.25 scale carries over to any later
        // draw with that font.
        GameAssets.fontTest.data.setScale(0.25f)
        GameAssets.fontTest.draw(batch, "Level: ${PlayerPrefs.charStats().level}\n" +
            "${PlayerPrefs.charStats().getCurrentXPString()}\n" +
                "${PlayerPrefs.charStats().getXpPercentSmallString()}%\n" +
            "Total:${PlayerPrefs.charStats().totalXP}",  x_in + width_in * 0.05f, y_in + height_in * 0.85f)

        GameAssets.fontTest.draw(batch, "Damage: ${PlayerPrefs.charStats().damage}\n" +
                "Armor: ${PlayerPrefs.charStats().armor}",
            x_in + width_in * 0.32f , y_in + height_in * 0.65f)

        GameAssets.fontTest.draw(batch, "Gold: ${PlayerPrefs.getGold()}g\n" ,
            x_in + width_in * 0.52f , y_in + height_in * 0.85f)

        // Resets the tint so the portrait and empty boxes are not coloured by earlier draws.
        batch.color = Color.WHITE

        gridWidth = width_in * 0.96f
        basePadding = width_in * 0.02f + x_in
        column1X = gridWidth * 0.1f
        column2X = gridWidth * 0.346f
        column3X = gridWidth * 0.642f

        // The portrait is 0.8 × gridWidth on each side, which is 384 for width_in = 500, and its
        // vertical offset also scales with width_in.
        batch.draw(GameAssets.charTonVeg, basePadding + column1X, y_in + width_in * 0.22f, gridWidth * 0.8f, gridWidth * 0.8f)

        // The third box is only an empty frame. Its y, y_in + 0.14 × width_in, puts it level with
        // the first slot.
        batch.drawBorderBox(GameAssets.whiteRoundedSquare, basePadding + column3X, y_in + width_in * 0.12f + width_in * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f)
        batch.drawBorderBox(GameAssets.whiteRoundedSquare, basePadding + column1X, y_in + width_in * 0.12f + width_in * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f)
        // A filled slot is layered in this order: a background tinted by item quality, a bordered
        // box, a glow tinted by quality, then the item texture with its own tint. Each batch.color
        // set applies to the draw that follows it.
        if (PlayerPrefs.currentSlots[0] != null) {
            batch.color = GameUtils.getLightBackground(PlayerPrefs.currentSlots[0]!!.getQuality())
            batch.drawBorderBox(GameAssets.whiteRoundedSquare, basePadding + column1X, y_in + width_in * 0.12f + width_in * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f, PlayerPrefs.currentSlots[0]!!.getQuality())
            batch.color = GameUtils.getTextColorFromQuality(PlayerPrefs.currentSlots[0]!!.getQuality())
            batch.draw(GameAssets.itemGlow, basePadding + column1X, y_in + width_in * 0.12f + width_in * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f)
            batch.color = PlayerPrefs.currentSlots[0]!!.getColorTint()
            batch.draw(PlayerPrefs.currentSlots[0]!!.getTexture(), basePadding + column1X, y_in + width_in * 0.12f + width_in * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f)
        }
        // Restores white so the second slot's empty frame does not take the first item's tint.
        batch.color = Color.WHITE
        batch.drawBorderBox(GameAssets.whiteRoundedSquare, basePadding + column2X, y_in + width_in * 0.64f + width_in * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f)
        if (PlayerPrefs.currentSlots[1] != null) {
            batch.color = GameUtils.getLightBackground(PlayerPrefs.currentSlots[1]!!.getQuality())
            batch.drawBorderBox(GameAssets.whiteRoundedSquare, basePadding + column2X, y_in + width_in * 0.64f + width_in * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f, PlayerPrefs.currentSlots[1]!!.getQuality())
            batch.color = GameUtils.getTextColorFromQuality(PlayerPrefs.currentSlots[1]!!.getQuality())
            batch.draw(GameAssets.itemGlow, basePadding + column2X, y_in + width_in * 0.64f + width_in * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f)
            batch.color = PlayerPrefs.currentSlots[1]!!.getColorTint()
            batch.draw(PlayerPrefs.currentSlots[1]!!.getTexture(), basePadding + column2X, y_in + width_in * 0.64f + width_in * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f)
        }
    }



    private fun pushInventorySlot(row: Int, column: Int) {

    }

    override fun registerClick(screenX: Float, screenY: Float, x: Float, y: Float, w: Float, h: Float) {
        // Uses the stored basePadding and column offsets for x, but the y and w passed in for the
        // vertical position. These must match the last render for taps to hit the drawn boxes.
        if(GameUtils.buttonIsPushed(screenX, screenY, basePadding + column1X, y + w * 0.12f + w * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f)) {
            if (PlayerPrefs.currentSlots[0] != null) {
                PickupLootScreenFromInventory.animateIn(PlayerPrefs.currentSlots[0]!!)
            }
            else {
                VibrateFactory.vibrate(VibrateFactory.vibrateDamageTaken)
            }
        }
        if(GameUtils.buttonIsPushed(screenX, screenY, basePadding + column2X, y + w * 0.64f + w * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f)) {
            if (PlayerPrefs.currentSlots[1] != null) {
                PickupLootScreenFromInventory.animateIn(PlayerPrefs.currentSlots[1]!!)
            }
            else {
                VibrateFactory.vibrate(VibrateFactory.vibrateDamageTaken)
            }
        }

        // The third box has no item behind it, so a tap there always vibrates.
        if(GameUtils.buttonIsPushed(screenX, screenY, basePadding + column3X, y + w * 0.12f + w * 0.02f, gridWidth * 0.28f, gridWidth * 0.28f)) {
            VibrateFactory.vibrate(VibrateFactory.vibrateDamageTaken)
        }
    }
}

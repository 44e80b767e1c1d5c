/*
 * Draws an inventory panel as a grid of three columns and five rows of slots, and turns a tap on a
 * slot into a request to inspect that item. renderMenu draws the frame, then calls renderGrid for
 * the slot squares and item art, then draws the title on top. registerClick tests taps against the
 * same slot rectangles that renderGrid draws, so the two must be changed together. It passes the
 * row and column it hits to pushInventorySlot, which maps them to an index in
 * PlayerPrefs.currentInventory and opens PickupLootScreenFromInventory. renderGrid records the
 * five row positions in fields on every draw.
 */
package com.lordatia.tapapp.Game.Menus

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Tools.GlobalExtentions
import com.lordatia.tapapp.Game.Tools.drawBorderBox
import com.lordatia.tapapp.Game.Tools.TapKotlinUtils
import com.lordatia.tapapp.GameAssets
import com.lordatia.tapapp.GameUtils
import com.lordatia.tapapp.PlayerPrefs

/**
 * Every method receives the panel's position and size as arguments, so the parent decides where
 * the inventory appears on each call.
 */
class MenuInventory() : MenuWindow
{
    private var x = 0f
    val y = 0f
    val w = 0f
    val h = 0f

    // Draw order matters: the border box goes first so the grid and item art land on top of it,
    // and the title comes last. The title is roughly centred by stepping back four character
    // advances from the middle, which suits the nine-letter word, and it is drawn at 98% of the
    // height, near the top edge.
    override fun renderMenu(batch: SpriteBatch, x: Float, y: Float, w: Float, h: Float)
    {
        batch.drawBorderBox(GameAssets.whitePixel, x, y, w, h)
        renderGrid(batch, x, y, w, h)
        TapKotlinUtils.getGlobalFont(1, Color.BLACK).draw(
            batch,
            "Inventory",
            x + w * 0.5f - (4 * GameAssets.fontTest.spaceXadvance),
            y + h * 0.98f
        )
    }

    // Slot left edges are x + 0.02w + 0.96w times 0.02, 0.346 or 0.672, and each slot is
    // 0.96w×0.306 wide and 0.96w×0.3 tall. With x = 0 and w = 1000 the columns start at 39.2,
    // 352.16 and 665.12 and are 293.76 wide. Row positions scale with y as well as w: with y = 100
    // and w = 1000, rows 1 to 5 sit at 540, 440, 339, 240 and 140.
    override fun registerClick(screenX: Float, screenY: Float, x: Float, y: Float, w: Float, h: Float)
    {
        // x, y, w, h give the location of the inventory in its parent
        // rows 1 to 3
        if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.02f, (y+0.008f*w) * 5, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            // This else-if chain stops at the first matching slot in rows 1 to 3. Rows 4 and 5 are
            // tested by a second, separate chain below, which runs even when a slot here matched.
            pushInventorySlot(1,1)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.346f, (y+0.008f*w) * 5, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(1,2)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.672f, (y+0.008f*w) * 5, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(1,3)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.02f, (y+0.01f*w) * 4, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(2,1)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.346f, (y+0.01f*w) * 4, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(2,2)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.672f, (y+0.01f*w) * 4, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(2,3)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.02f, (y+0.013f*w) * 3, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(3,1)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.346f, (y+0.013f*w) * 3, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(3,2)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.672f, (y+0.013f*w) * 3, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(3,3)
        }

        // rows 4 and 5
        if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.02f, (y+w*0.02f) * 2, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(4,1)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.346f, (y+w*0.02f) * 2, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(4,2)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.672f, (y+w*0.02f) * 2, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(4,3)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.02f, y+w*0.02f+w*0.02f, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(5,1)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.346f, y+w*0.02f+w*0.02f, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(5,2)
        }
        else if (GameUtils.buttonIsPushed(screenX, screenY, x + w * 0.02f + w * 0.96f * 0.672f, y+w*0.02f+w*0.02f, w * 0.96f * 0.306f,w * 0.96f * 0.3f))
        {
            pushInventorySlot(5,3)
        }
    }

    // These hold the y position of each grid row. renderGrid rewrites them on every draw from the
    // latest y and w, and reads them there to place item art. They are zero until the first draw.
    private var gridRowHeight1 = 0f
    var gridRowHeight2 = 0f
    var gridRowHeight3 = 0f
    var gridRowHeight4 = 0f
    var gridRowHeight5 = 0f

    // Draws all fifteen slot squares in black, resets the tint to white, then lays the item art
    // over the squares. SpriteBatch.draw needs the batch to be between begin and end. When this
    // returns, the batch keeps whatever tint the last inventory entry set.
    fun renderGrid(batch: SpriteBatch, x: Float, y: Float, w: Float, h: Float)
    {
        // draw background
        batch.color = Color.CORAL
        batch.color = Color.BLACK

        // row 5
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.02f,y+w*0.02f+w*0.02f, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.346f,y+w*0.02f+w*0.02f, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.672f,y+w*0.02f+w*0.02f, w * 0.96f * 0.306f,w * 0.96f * 0.3f)

        //row 4
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.02f,(y+w*0.02f) * 2, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.346f,(y+w*0.02f) * 2, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.672f,(y+w*0.02f) * 2, w * 0.96f * 0.306f,w * 0.96f * 0.3f)

        //row 3
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.02f,(y+0.013f*w) * 3, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.346f,(y+0.013f*w) * 3, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.672f,(y+0.013f*w) * 3, w * 0.96f * 0.306f,w * 0.96f * 0.3f)

        //row 2
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.02f,(y+0.01f*w) * 4, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.346f,(y+0.01f*w) * 4, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.672f,(y+0.01f*w) * 4, w * 0.96f * 0.306f,w * 0.96f * 0.3f)

        //row 1
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.02f,(y+0.008f*w) * 5, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.346f,(y+0.008f*w) * 5, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
        batch.draw(GameAssets.whiteRoundedSquare,x + w * 0.02f + w * 0.96f * 0.672f,(y+0.008f*w) * 5, w * 0.96f * 0.306f,w * 0.96f * 0.3f)

        batch.color = Color.WHITE

        // These use the same five formulas as the squares above and the hit boxes in
        // registerClick. With y = 0 and w = 1000 they give 40, 40, 39, 40 and 40, so the vertical
        // spread between rows comes from y.
        gridRowHeight1 = (y + 0.008f * w) * 5
        gridRowHeight2 = (y + 0.01f * w) * 4
        gridRowHeight3 = (y + 0.013f * w) * 3
        gridRowHeight4 = (y + w * 0.02f) * 2
        gridRowHeight5 = y + w * 0.02f + w * 0.02f


        // i counts only the non-null entries seen so far, because the increment is inside let. A
        // null entry therefore leaves no empty slot on screen, and the items after it move up to
        // fill the gap. Entries after the fifteenth non-null one match no branch below and are not
        // drawn.
        var i = 0
        for (loot in PlayerPrefs.currentInventory)
        {
            // The tint chosen here colours the glow drawn next. Quality 5 uses the item-quality
            // colour, quality 6 uses the fixed gold, and every other quality uses that quality's
            // text colour.
            loot?.let {
                //draw loot texture
                if (it.getQuality() == 5)
                {
                    batch.color = GameUtils.getColorFromItemQuality(it.getQuality())
                }
                else if (it.getQuality() == 6) // golden color
                {
                    batch.setColor(Color.valueOf("ffae19").r, Color.valueOf("ffae19").g, Color.valueOf("ffae19").b, 1f)
                }
                else {
                    batch.color = GameUtils.getTextColorFromQuality(it.getQuality())
                }

                // Indices 0–2 go to row 1, 3–5 to row 2, and so on, and the position within each
                // group of three picks the column. For example, i = 7 lands in row 3, middle
                // column.
                if (i == 0 || i == 1 || i == 2)
                {
                    var gridBoxX = x + w * 0.02f + w * 0.96f * 0.02f
                    if (i == 1) gridBoxX = x + w * 0.02f + w * 0.96f * 0.346f
                    else if (i == 2) gridBoxX = x + w * 0.02f + w * 0.96f * 0.672f

                    if (GlobalExtentions.isItemEquipped(it)) // highlight equipped items
                    {
                        // Setting white for the highlight also replaces the quality tint, so an
                        // equipped item's glow is drawn white. The same happens in every row block
                        // below.
                        batch.color = Color.WHITE
                        batch.draw(GameAssets.whitePixel, gridBoxX, gridRowHeight1, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
                    }

                    batch.draw(GameAssets.itemGlow, gridBoxX, gridRowHeight1, w * 0.96f * 0.306f,w * 0.96f * 0.3f)

                    // The item's own tint is set only for its texture, so the glow and the art can
                    // have different colours.
                    batch.color = it.getColorTint()
                    batch.draw(it.getTexture(), gridBoxX, gridRowHeight1, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
                }
                else if (i == 3 || i == 4 || i == 5)
                {
                    var gridBoxX = x + w * 0.02f + w * 0.96f * 0.02f
                    if (i == 4) gridBoxX = x + w * 0.02f + w * 0.96f * 0.346f
                    else if (i == 5) gridBoxX = x + w * 0.02f + w * 0.96f * 0.672f

                    if (GlobalExtentions.isItemEquipped(it)) // highlight equipped items
                    {
                        batch.color = Color.WHITE
                        batch.draw(GameAssets.whitePixel, gridBoxX, gridRowHeight2, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
                    }

                    batch.draw(GameAssets.itemGlow, gridBoxX, gridRowHeight2, w * 0.96f * 0.306f,w * 0.96f * 0.3f)

                    batch.color = it.getColorTint()
                    batch.draw(it.getTexture(), gridBoxX, gridRowHeight2, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
                }
                else if (i == 6 || i == 7 || i == 8)
                {
                    var gridBoxX = x + w * 0.02f + w * 0.96f * 0.02f
                    if (i == 7) gridBoxX = x + w * 0.02f + w * 0.96f * 0.346f
                    else if (i == 8) gridBoxX = x + w * 0.02f + w * 0.96f * 0.672f

                    if (GlobalExtentions.isItemEquipped(it)) // highlight equipped items
                    {
                        batch.color = Color.WHITE
                        batch.draw(GameAssets.whitePixel, gridBoxX, gridRowHeight3, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
                    }

                    batch.draw(GameAssets.itemGlow, gridBoxX, gridRowHeight3, w * 0.96f * 0.306f,w * 0.96f * 0.3f)

                    batch.color = it.getColorTint()
                    batch.draw(it.getTexture(), gridBoxX, gridRowHeight3, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
                }
                else if (i == 9 || i == 10 || i == 11)
                {
                    var gridBoxX = x + w * 0.02f + w * 0.96f * 0.02f
                    if (i == 10) gridBoxX = x + w * 0.02f + w * 0.96f * 0.346f
                    else if (i == 11) gridBoxX = x + w * 0.02f + w * 0.96f * 0.672f

                    if (GlobalExtentions.isItemEquipped(it)) // highlight equipped items
                    {
                        batch.color = Color.WHITE
                        batch.draw(GameAssets.whitePixel, gridBoxX, gridRowHeight4, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
                    }

                    batch.draw(GameAssets.itemGlow, gridBoxX, gridRowHeight4, w * 0.96f * 0.306f,w * 0.96f * 0.3f)

                    batch.color = it.getColorTint()
                    batch.draw(it.getTexture(), gridBoxX, gridRowHeight4, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
                }
                else if (i == 12 || i == 13 || i == 14)
                {
                    var gridBoxX = x + w * 0.02f + w * 0.96f * 0.02f
                    if (i == 13) gridBoxX = x + w * 0.02f + w * 0.96f * 0.346f
                    else if (i == 14) gridBoxX = x + w * 0.02f + w * 0.96f * 0.672f

                    if (GlobalExtentions.isItemEquipped(it)) // highlight equipped items
                    {
                        batch.color = Color.WHITE
                        batch.draw(GameAssets.whitePixel, gridBoxX, gridRowHeight5, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
                    }

                    batch.draw(GameAssets.itemGlow, gridBoxX, gridRowHeight5, w * 0.96f * 0.306f,w * 0.96f * 0.3f)

                    batch.color = it.getColorTint()
                    batch.draw(it.getTexture(), gridBoxX, gridRowHeight5, w * 0.96f * 0.306f,w * 0.96f * 0.3f)
                }

                i++
            }
        }
    }

    // Turns a 1-based row and column into a 0-based list index, with three slots per row. For
    // example, row 2, column 3 gives (2-1)*3 + (3-1) = 5.
    private fun pushInventorySlot(row: Int, column: Int)
    {
        // Writes the tapped row and column to standard output on every tap.
        println("$row, $column")
        // open the inspect screen if the slot holds loot

        val slot = (row-1)*3+(column-1)

        // Taps on slots past the end of the list do nothing. So does any tap while the inspect
        // panel is shown, including while it animates closed, because isDisplayed stays true until
        // then. The entry at this index must be non-null, or the !! throws a NullPointerException.
        if (PlayerPrefs.currentInventory.size > slot && !PickupLootScreenFromInventory.isDisplayed())
        {
            PickupLootScreenFromInventory.animateIn(PlayerPrefs.currentInventory[slot]!!)
        }
    }
}

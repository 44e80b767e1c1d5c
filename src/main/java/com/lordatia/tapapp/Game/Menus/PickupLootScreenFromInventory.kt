/*
 * Shows a modal panel for inspecting one loot item, either from the inventory or lying in the
 * game, and carries out the action the player picks for it. animateIn stores the item and starts
 * the opening animation. render is then called each frame: it advances doAnimate, and it draws
 * stats, comparison numbers, affixes and two action buttons only once the panel is fully open.
 * doClick acts on a tap and starts the closing animation, and isDisplayed stays true until that
 * animation finishes. All state lives in one object, so only one item can be inspected at a time.
 * Every rectangle is sized from the screen size at the object's first use.
 */
package com.lordatia.tapapp.Game.Menus

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Tools.drawBorderBox
import com.lordatia.tapapp.Game.Tools.TapKotlinUtils
import com.lordatia.tapapp.Game.Tools.VibrateFactory
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import com.lordatia.tapapp.GameUtils
import com.lordatia.tapapp.PlayerPrefs
import kotlin.math.abs

/**
 * These are the two modes returned by inferLootScreenType. They decide the button labels in render
 * and what each button does in doClick.
 */
val LOOTSCREEN_FROM_INVENTORY = 1
val LOOTSCREEN_FROM_GAME = 2


object PickupLootScreenFromInventory {


    val pickupLootScreenItemRealX = 0f
    private val pickupLootScreenItemRealY = 0f


    private var lootScreenType = LOOTSCREEN_FROM_INVENTORY
    /**
     * Panel rectangle as x, y, width and height. Its height comes from the screen width, so it
     * matches the side of the item square.
     */
    private val pickupLootScreen = Vector4(
        Gdx.graphics.width * 0.05f,
        Gdx.graphics.height * 0.45f,
        Gdx.graphics.width * 0.9f,
        Gdx.graphics.width * 0.35f,
    )
    /**
     * Action buttons below the panel. Each is 40% of the screen wide, and there is a 10% gap
     * between them, so the left and right hit boxes never overlap.
     */
    private val leftActionButton1 = Vector4(
        Gdx.graphics.width * 0.05f,
        Gdx.graphics.height * 0.265f,
        Gdx.graphics.width * 0.4f,
        Gdx.graphics.height * 0.1f,
    )
    private val rightActionButton1 = Vector4(
        Gdx.graphics.width * 0.55f,
        Gdx.graphics.height * 0.265f,
        Gdx.graphics.width * 0.4f,
        Gdx.graphics.height * 0.1f,
    )

    /**
     * Square for the item picture at the panel's left end. Its width is also the collapsed width
     * that the panel grows from and shrinks back to.
     */
    private val pickupLootScreenItemPosition = Vector4(
        Gdx.graphics.width * 0.05f,
        Gdx.graphics.height * 0.45f,
        Gdx.graphics.width * 0.35f,
        Gdx.graphics.width * 0.35f,
    )


    /**
     * animateIn sets this. render and doClick dereference it with !!, so neither may run before
     * the first animateIn.
     */
    private var currentLoot: ILoot? = null
    /**
     * Stays true from animateIn until the close animation finishes, not only while the panel is
     * fully open.
     */
    private var isDisplayed = false


    /**
     * The panel's current drawn width, which moves between the item square width and the full
     * panel width as the animations run.
     */
    private var pickupLootScreenRealWidth = pickupLootScreenItemPosition.w
    /**
     * doClick cannot start closing while animateOpen is set, because canBeClosed returns false
     * during the opening.
     */
    private var animateOpen = false
    private var animateClose = false


    /**
     * Restarts from the collapsed width every time. It reads MainGameUI.displayMenuWindow now, so
     * the mode reflects whichever window is open when the panel opens.
     */
    fun animateIn(loot: ILoot){
        currentLoot = loot
        pickupLootScreenRealWidth = pickupLootScreenItemPosition.w
        isDisplayed = true
        animateOpen = true
        lootScreenType = inferLootScreenType()
    }


    /**
     * Call this once per frame between batch begin and end while the panel is shown. The animation
     * advances here, so its speed follows the frame delta.
     */
    fun render(batch : SpriteBatch){

        GameUtils.renderFadedBackground(batch, 0f, 0f, Gdx.graphics.width.toFloat(), Gdx.graphics.height.toFloat(), 0.89f)

        doAnimate(Gdx.graphics.deltaTime)

        batch.setColor(GameUtils.getLightBackground(currentLoot!!.getQuality()))
        // For identified items the box grows by 1% of the screen height per affix, and its bottom
        // moves down by the same amount, so the top stays fixed. With 3 affixes on a
        // 2000-pixel-high screen, the box is 60 pixels taller and starts 60 pixels lower.
        batch.drawBorderBox(GameAssets.whitePixel,
            pickupLootScreen.x,
            if(!currentLoot!!.isIdentified) pickupLootScreen.y else pickupLootScreen.y - (currentLoot!!.affixes.size.toFloat() * (Gdx.graphics.height * 0.01f)),
            pickupLootScreenRealWidth, if(!currentLoot!!.isIdentified) pickupLootScreen.h else pickupLootScreen.h + (currentLoot!!.affixes.size.toFloat() * (Gdx.graphics.height * 0.01f)),
            currentLoot!!.getQuality()
        )

        batch.setColor(currentLoot!!.getColorTint())
        batch.draw(
            currentLoot!!.getTexture(),
            pickupLootScreenItemPosition.x,
            pickupLootScreenItemPosition.y,
            pickupLootScreenItemPosition.w,
            pickupLootScreenItemPosition.h,
        )


        // Text, stats and buttons appear only once the width has settled, so nothing is drawn
        // across the panel while it grows or shrinks.
        if(isDisplayed && !animateOpen && !animateClose){
            GameAssets.fontTest.data.setScale(0.27f)
            GameAssets.fontTest.setColor(GameUtils.getTextColorFromQuality(currentLoot!!.getQuality()))
            batch.setColor(GameUtils.getColorFromItemQuality(currentLoot!!.getQuality()))
            // The header strip above the panel is taller for identified items, to fit the extra
            // name line drawn at 1.18 times the item height.
            batch.drawBorderBox(GameAssets.whitePixel, pickupLootScreen.x, pickupLootScreen.y + pickupLootScreen.h, pickupLootScreenRealWidth, Gdx.graphics.height * if(currentLoot!!.isIdentified) 0.12f else 0.07f,
                currentLoot!!.getQuality()
            )
            // Centring halves the length with integer division, so a 5-letter type steps back 2
            // advances, not 2.5.
            GameAssets.fontTest.draw(batch, currentLoot!!.getType(),
                Gdx.graphics.width * 0.5f - (currentLoot!!.getType().length / 2) * GameAssets.fontTest.spaceXadvance, pickupLootScreenItemPosition.y + pickupLootScreenItemPosition.h + GameAssets.fontTest.lineHeight * 1.5f)
            if(currentLoot!!.isIdentified){
                GameAssets.fontTest.draw(batch, currentLoot!!.getItemNameBasedOffQuality(),
                    Gdx.graphics.width * 0.5f - (currentLoot!!.getItemNameBasedOffQuality().length / 2) * GameAssets.fontTest.spaceXadvance, (pickupLootScreenItemPosition.y + pickupLootScreenItemPosition.h * 1.18f) + GameAssets.fontTest.lineHeight * 1.5f)
            }
            GameAssets.fontTest.setColor(Color.BLACK)

            // Counts the stat lines drawn so far. The DPS line raises it before drawing, so the
            // armor line and then the affixes move down one line for each stat shown above them.
            var offset = 0

            //item damage and verified

            if(currentLoot!!.totalDamage != 0) {
                offset++
                TapKotlinUtils.getGlobalFont(1, Color.BLACK).draw(
                    batch, "DPS: ${currentLoot!!.getDamageBasedOffIdentified()}",
                    (pickupLootScreen.x + pickupLootScreenItemPosition.w * 1.1f),
                    pickupLootScreen.y + pickupLootScreen.h * 0.85f
                )

                // Compares the item with what the character has equipped. A positive difference
                // draws green with a plus, a negative one draws red with a minus, and zero draws
                // nothing. Unidentified items show only red question marks.
                val dmgDiff =
                    PlayerPrefs.charStats().getDmgDiffWithoutSlotEquipped(currentLoot!!)
                if (!currentLoot!!.isIdentified)
                    TapKotlinUtils.getGlobalFont(1, Color.RED).draw(
                        batch, " ???", (pickupLootScreen.x + pickupLootScreenItemPosition.w * 1.1f) + (6) * TapKotlinUtils.getGlobalFont(
                            1).spaceXadvance,
                        pickupLootScreen.y + pickupLootScreen.h * 0.85f
                    )
                else if (dmgDiff > 0)
                    // The difference is placed (length of the value string + 1) space advances to
                    // the right of the stat text. For value 42, the 10-character string "Damage:
                    // 42" puts it 11 advances to the right.
                    TapKotlinUtils.getGlobalFont(1, GameAssets.colorGreenItemComparisonText).draw(
                        batch,
                        "+${abs(dmgDiff)}",
                        (pickupLootScreen.x + pickupLootScreenItemPosition.w * 1.1f) + (("Damage: ${currentLoot!!.getDamageBasedOffIdentified()}".length + 1).toFloat()) * TapKotlinUtils.getGlobalFont(
                            1).spaceXadvance,
                        pickupLootScreen.y + pickupLootScreen.h * 0.85f
                    )
                else if (dmgDiff < 0)
                    TapKotlinUtils.getGlobalFont(1, Color.RED).draw(
                        batch,
                        "-${abs(dmgDiff)}",
                        (pickupLootScreen.x + pickupLootScreenItemPosition.w * 1.1f) + (("Damage: ${currentLoot!!.getDamageBasedOffIdentified()}".length + 1).toFloat()) * TapKotlinUtils.getGlobalFont(
                            1).spaceXadvance,
                        pickupLootScreen.y + pickupLootScreen.h * 0.85f
                    )
            }

            //item armor and verified
            if(currentLoot!!.getArmorBasedOffIdentified() != 0) {
                TapKotlinUtils.getGlobalFont(1, Color.BLACK).draw(batch,
                    "Armor: ${currentLoot!!.getArmorBasedOffIdentified()}",
                    (pickupLootScreen.x + pickupLootScreenItemPosition.w * 1.1f),
                    pickupLootScreen.y + pickupLootScreen.h * 0.85f - TapKotlinUtils.getGlobalFont(
                        1).lineHeight * offset)

                // Unlike damage, armor shows its comparison for unidentified items too, using
                // whatever getArmorBasedOffIdentified returns.
                val armorDiff = PlayerPrefs.charStats().getArmorDiffWithoutSlotEquipped(currentLoot!!)
                if(armorDiff > 0)
                    TapKotlinUtils.getGlobalFont(1, GameAssets.colorGreenItemComparisonText).draw(batch,
                        "+${abs(armorDiff)}",
                        (pickupLootScreen.x + pickupLootScreenItemPosition.w * 1.1f) + (("Armor: ${currentLoot!!.getArmorBasedOffIdentified()}".length + 1).toFloat()) * TapKotlinUtils.getGlobalFont(
                            1).spaceXadvance,
                        pickupLootScreen.y + pickupLootScreen.h * 0.85f - TapKotlinUtils.getGlobalFont(1).lineHeight * offset
                    )
                else if(armorDiff < 0)
                    TapKotlinUtils.getGlobalFont(1, Color.RED).draw(batch,
                        "-${abs(armorDiff)}",
                        (pickupLootScreen.x + pickupLootScreenItemPosition.w * 1.1f) + (("Armor: ${currentLoot!!.getArmorBasedOffIdentified()}".length + 1).toFloat()) * TapKotlinUtils.getGlobalFont(
                            1).spaceXadvance,
                        pickupLootScreen.y + pickupLootScreen.h * 0.85f - TapKotlinUtils.getGlobalFont(1).lineHeight * offset
                    )
                // This is incremented after drawing, unlike the DPS line, because the armor line's
                // own position already used the earlier count.
                offset++
            }


            //item affixes display

            if(currentLoot!!.isIdentified)
                // Affix lines start at 69% of the panel height and step down one font-3 line per
                // affix. They then move down further by offset font-3 lines, one for each stat
                // shown above.
                currentLoot!!.affixes.forEachIndexed { index, _ ->
                    TapKotlinUtils.getGlobalFont(3,
                        GameUtils.getDarkBackground(currentLoot!!.getQuality())).draw(batch,
                        currentLoot!!.affixes[index].getLootScreenText(currentLoot!!),
                        (pickupLootScreen.x + pickupLootScreenItemPosition.w * 1.1f),
                        (pickupLootScreen.y + pickupLootScreen.h * 0.69f - TapKotlinUtils.getGlobalFont(
                            3).lineHeight * index) - TapKotlinUtils.getGlobalFont(3).lineHeight * offset
                    )
                }
            else
                TapKotlinUtils.getGlobalFont(3, Color.RED).draw(batch,
                    "< UNIDENTIFIED >",
                    (pickupLootScreen.x + pickupLootScreenItemPosition.w * 1.1f),
                    (pickupLootScreen.y + pickupLootScreen.h * 0.69f - TapKotlinUtils.getGlobalFont(3).lineHeight * 1) - TapKotlinUtils.getGlobalFont(3).lineHeight * offset
                )


            // Reset to white so the button boxes are not tinted by the quality colour set earlier.
            batch.setColor(Color.WHITE)
            batch.drawBorderBox(GameAssets.whitePixel,
                leftActionButton1.x, leftActionButton1.y, leftActionButton1.w, leftActionButton1.h,)

            batch.drawBorderBox(GameAssets.whitePixel,
                rightActionButton1.x, rightActionButton1.y, rightActionButton1.w, rightActionButton1.h,)


            var leftText = "hello1"
            var rightText = "hello1"

            // In both modes an unidentified item gets "Identify" on the left. The right button
            // deletes the item from the inventory or picks it up from the ground.
            if(lootScreenType == LOOTSCREEN_FROM_INVENTORY) {
                leftText = if (currentLoot!!.isIdentified) "Equip" else "Identify"
                rightText = "Delete Item"
            }
            else if(lootScreenType == LOOTSCREEN_FROM_GAME) {
                leftText = if (currentLoot!!.isIdentified) "Take & Equip" else "Identify"
                rightText = "Take Item"
            }

            // Each label is centred horizontally by half its character count in space advances.
            // Adding half a line height centres it vertically, because BitmapFont draws text
            // downward from y.
            TapKotlinUtils.getGlobalFont(1, Color.BLACK).draw(batch,
                leftText,
                leftActionButton1.x + leftActionButton1.w * 0.5f - (leftText.length * 0.5f) * TapKotlinUtils.getGlobalFont(
                    1, Color.BLACK).spaceXadvance,
                leftActionButton1.y + leftActionButton1.h * 0.5f + TapKotlinUtils.getGlobalFont(
                    1, Color.BLACK).lineHeight * 0.5f
            )

            TapKotlinUtils.getGlobalFont(1, Color.BLACK).draw(batch,
                rightText,
                rightActionButton1.x + rightActionButton1.w * 0.5f - (rightText.length * 0.5f) * TapKotlinUtils.getGlobalFont(
                    1, Color.BLACK).spaceXadvance,
                rightActionButton1.y + rightActionButton1.h * 0.5f + TapKotlinUtils.getGlobalFont(
                    1, Color.BLACK).lineHeight * 0.5f
            )


        }

    }

    /**
     * Every value of displayMenuWindow other than -1 counts as the inventory case.
     */
    fun inferLootScreenType(): Int {
        //the loot is on the floor if no menu is shown to the player
        if(MainGameUI.displayMenuWindow == -1)
            return LOOTSCREEN_FROM_GAME
        else
            return LOOTSCREEN_FROM_INVENTORY
    }

    /**
     * Opening grows the width by 1.7 screen widths per second, and closing shrinks it by 2.6; each
     * is clamped at its end point. Going between 0.35 and 0.9 screen widths takes about 0.55/1.7 ≈
     * 0.32 s to open and 0.55/2.6 ≈ 0.21 s to close. isDisplayed is cleared only when the panel
     * reaches the collapsed width.
     */
    fun doAnimate(delta : Float){
        if(animateOpen) {
            pickupLootScreenRealWidth += ((Gdx.graphics.width * 1.7f) * delta)

            if (pickupLootScreenRealWidth > pickupLootScreen.w) {
                pickupLootScreenRealWidth = pickupLootScreen.w
                animateOpen = false
            }
        }
        if(animateClose) {
            pickupLootScreenRealWidth -= ((Gdx.graphics.width * 2.6f) * delta)

            if (pickupLootScreenRealWidth < pickupLootScreenItemPosition.w) {
                pickupLootScreenRealWidth = pickupLootScreenItemPosition.w
                animateClose = false
                isDisplayed = false
            }
        }
    }

    /**
     * Taps are ignored while the panel is opening. An identify tap returns before animateOut, so
     * the panel stays open to show the revealed stats. Every other tap starts closing, including
     * one outside both buttons.
     */
    fun doClick(screenX : Float, screenY : Float){
        if(!canBeClosed())
            return
        if(GameUtils.buttonIsPushed(screenX, screenY, leftActionButton1.x, leftActionButton1.y, leftActionButton1.w, leftActionButton1.h)){
            if(lootScreenType == LOOTSCREEN_FROM_INVENTORY){
                if(!currentLoot!!.isIdentified) {
                    VibrateFactory.vibrate(VibrateFactory.vibrateIdentify)
                    currentLoot!!.identifyItem()
                    return
                }
                else PlayerPrefs.equipItem(currentLoot!!)
            }
            else if(lootScreenType == LOOTSCREEN_FROM_GAME){
                if(!currentLoot!!.isIdentified) {
                    VibrateFactory.vibrate(VibrateFactory.vibrateIdentify)
                    currentLoot!!.identifyItem()
                    return
                }
                else {
                    // The item leaves the ground only if the inventory accepted it. Otherwise the
                    // full-inventory vibration plays, and the panel still closes below.
                    if(PlayerPrefs.addLootToInventoryAndEquip(currentLoot!!))
                        LootGeneratorFactory.removeLootFromGround(currentLoot!!)
                    else VibrateFactory.vibrate(VibrateFactory.vibrateInventoryFull)
                }
            }
        }
        // This is checked separately from the left button. The two rectangles do not overlap, so
        // at most one action runs per tap.
        if(GameUtils.buttonIsPushed(screenX, screenY, rightActionButton1.x, rightActionButton1.y, rightActionButton1.w, rightActionButton1.h)){
            if(lootScreenType == LOOTSCREEN_FROM_INVENTORY)
                PlayerPrefs.removeLootFromInventory(currentLoot!!)
            else if(lootScreenType == LOOTSCREEN_FROM_GAME){
                if(PlayerPrefs.addLootToInventory(currentLoot!!))
                    LootGeneratorFactory.removeLootFromGround(currentLoot!!)
                else VibrateFactory.vibrate(VibrateFactory.vibrateInventoryFull)
            }
        }
        animateOut()
    }

    /**
     * Returns false only while the opening animation runs.
     */
    fun canBeClosed() : Boolean{
        if(animateOpen)
            return false
        return true
    }

    fun animateOut(){
        animateClose = true
    }

    /**
     * Stays true through the closing animation, so MenuInventory ignores slot taps until the panel
     * has fully collapsed.
     */
    fun isDisplayed(): Boolean{
        return isDisplayed
    }


}

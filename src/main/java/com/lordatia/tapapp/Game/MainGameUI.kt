/*
 * Draws each frame of the tap-combat screen and turns screen taps into game actions, keeping all
 * layout rectangles and animation state in one singleton. renderScreen draws from back to front:
 * the current encounter, its monsters, weapon strikes, ground loot, floating text, dialogues and
 * HUD bars, then the sliding side panel and menu window on top. A tap is handled in two halves:
 * tapDown marks monsters under the finger as pushed down, and tapUp on release deals damage, picks
 * up loot, advances the wave or works the side-panel buttons. The panel and the menu window move
 * by stepping panelSideMenuTrueX and menuWindow1TrueX each frame while their Animating flags are
 * set. All rectangles are computed once in init from the screen size, and encounterStreamFactory
 * must already have a current stream before the first frame, because every access unwraps it with
 * !!.
 */
package com.lordatia.tapapp.Game

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputProcessor
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Encounters.Animations.PhoneAura
import com.lordatia.tapapp.Game.Encounters.Animations.VisualWeaponStrikes
import com.lordatia.tapapp.Game.Encounters.Dialog.DialogueGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.Dialog.FloatingCombatText
import com.lordatia.tapapp.Game.Encounters.EncounterStreamFactory
import com.lordatia.tapapp.Game.Encounters.Enemies.DamageItem
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory
import com.lordatia.tapapp.Game.Menus.MenuAbout
import com.lordatia.tapapp.Game.Menus.MenuCampaign
import com.lordatia.tapapp.Game.Menus.MenuCharacter
import com.lordatia.tapapp.Game.Menus.MenuInventory
import com.lordatia.tapapp.Game.Menus.MenuWindow
import com.lordatia.tapapp.Game.Menus.PickupLootScreenFromInventory
import com.lordatia.tapapp.Game.Sound.SoundFactory
import com.lordatia.tapapp.Game.Tools.drawCentered
import com.lordatia.tapapp.Game.Tools.drawBorderBox
import com.lordatia.tapapp.Game.Tools.TapKotlinUtils
import com.lordatia.tapapp.Game.Tools.VibrateFactory
import com.lordatia.tapapp.GameAssets
import com.lordatia.tapapp.GameUtils
import com.lordatia.tapapp.PlayerPrefs

/**
 * Renders the main game screen and handles its input.
 */
object MainGameUI : InputProcessor {

    /**
     * Draw order decides overlap, since each later draw covers earlier ones. The method also holds
     * game logic: it steps monster damage timers, applies hits to the hero and can set isGameOver,
     * so skipping a frame also pauses incoming damage.
     */
    fun renderScreen(batch: SpriteBatch) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)

        // Adds the seconds that have passed since the previous frame.
        gameTimer += Gdx.graphics.deltaTime

        // The background is optional. When present it is stretched over the whole screen, whatever
        // its aspect ratio.
        if (encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter().background != null) {
            batch.draw(
                encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter().background,
                0f,
                0f,
                Gdx.graphics.width.toFloat(),
                Gdx.graphics.height.toFloat()
            )
        }

        encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter().drawBgExtras(batch)

        for (monster in encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter().enemyMonsters) {
            // A monster that is held down under the finger stops updating, so its animation
            // freezes until the tap is released and tapUp clears isPushedDown.
            if (monster.isAnimated && !monster.isPushedDown) {
                monster.update()
            }

            if (monster.isPushedDown) {
                batch.setColor(Color.valueOf("878787"))
            }

            if (monster.isAnimated) {
                batch.setColor(monster.colorTint)
                // addAlpha builds a new Color, so the monster's own colorTint keeps its alpha for
                // later frames.
                if (!monster.isAlive) {
                    batch.setColor(monster.colorTint.addAlpha(0.32f))
                }
                // A pressed monster is drawn at 80% size, moved in by 10% on each side so it stays
                // centred. Example: x=100, w=200 draws at x=120 with w=160, and its right edge
                // moves from 300 to 280.
                batch.draw(
                    monster.textureRegion,
                    if (!monster.isPushedDown) monster.location!!.x else monster.location!!.x + monster.location!!.w * 0.1f,
                    if (!monster.isPushedDown) monster.location!!.y else monster.location!!.y + monster.location!!.h * 0.1f,
                    if (!monster.isPushedDown) monster.location!!.w else monster.location!!.w * 0.8f,
                    if (!monster.isPushedDown) monster.location!!.h else monster.location!!.h * 0.8f
                )
            }
            batch.setColor(Color.WHITE)

            // The label shows only for a living monster that has taken damage. Negative percents
            // are clamped to 0 and fractions are truncated, so 37.8 shows as "37%".
            if (monster.getHealthPercent() != 100f && monster.showHp && monster.isAlive) {
                TapKotlinUtils.getGlobalFont(1, Color.WHITE).draw(
                    batch,
                    "" + (if (monster.getHealthPercent() > 0) monster.getHealthPercent().toInt() else 0) + "%",
                    monster.location!!.x,
                    monster.location!!.y
                )
            }


            // Inflict damage to hero cause by monster
            if (monster.inflictsDamage()) {
                // Monster damage timers advance only while the game is running and no dialogue is
                // active, so hits are paused during dialogues.
                if (!isGameOver && !DialogueGeneratorFactory.isDialogActive()) {
                    monster.updateDamageTimer()

                    println("Monster DOES inflict damage")

                    // Null means this monster has no hit due on this frame.
                    var damageItem: DamageItem? = monster.nextDamageToInflict()

                    if (damageItem != null) {
                        println("MONSTER INFLICTING DMG")
                        PlayerPrefs.charStats().minusHpAfterDamageReductions(damageItem.damage)
                        VibrateFactory.vibrate(VibrateFactory.vibrateDamageTaken)

                        // Each hit replaces any current aura with a new blood aura, which restarts
                        // its effect.
                        phoneAura = PhoneAura.createBloodAura()
                    }

                    // Once HP reaches zero, isGameOver blocks this branch for every later monster
                    // and frame, so the death vibration and sound fire once. Clearing isPushedDown
                    // keeps the monster from being left at its shrunken size.
                    if (PlayerPrefs.charStats().currentHp <= 0) {
                        isGameOver = true
                        monster.isPushedDown = false
                        VibrateFactory.vibrate(VibrateFactory.vibrateDeath)
                        SoundFactory.playEncounterSound(GameAssets.soundDeathLoop1)
                    }
                }
            }
        }

        // Finished strikes are skipped here but stay in the list until tapUp filters them out.
        for (weaponStrike in visualWeaponStrikes) {
            if (!weaponStrike.isCompleted()) {
                weaponStrike.renderWeaponStrike(batch)
            }
        }

        // Loot moves toward its ground spot each frame. The glow appears only after it arrives:
        // quality 5 uses the item-quality colour, quality 6 uses a fixed colour at full alpha, and
        // any other quality uses the text colour for its quality.
        for (i in LootGeneratorFactory.getCurrentOnGroundLoot()) {
            i.animate(Gdx.graphics.deltaTime)

            if (i.isAtEndLocation()) {
                if (i.getQuality() == 5) {
                    batch.setColor(GameUtils.getColorFromItemQuality(i.getQuality()))
                }
                else if (i.getQuality() == 6) {
                    batch.setColor(Color.valueOf("ffae19").r, Color.valueOf("ffae19").g, Color.valueOf("ffae19").b, 1f)
                }
                else {
                    batch.setColor(GameUtils.getTextColorFromQuality(i.getQuality()))
                }
                batch.draw(GameAssets.itemGlow, i.positionOnGround()!!.x, i.positionOnGround()!!.y, i.positionOnGround()!!.w, i.positionOnGround()!!.h)
                batch.setColor(Color.WHITE)
            }


            batch.setColor(i.getColorTint())
            // Uses the full draw overload so the item rotates about its centre. The origin is half
            // of w and h, getRotation is in degrees, and the source region is the whole texture
            // without flipping.
            batch.draw(
                i.getTexture(),
                i.positionOnGround()!!.x,
                i.positionOnGround()!!.y,
                i.positionOnGround()!!.w * 0.5f, // origin x
                i.positionOnGround()!!.h * 0.5f, // origin y
                i.positionOnGround()!!.w,
                i.positionOnGround()!!.h,
                1f, // scale x
                1f, // scale y
                i.getRotation().toFloat(),
                0, // source x
                0, // source y
                i.getTexture().width,
                i.getTexture().height,
                false,// flip x
                false// flip y
            )
        }

        // Each unfinished text moves by the frame time and is drawn at its updated position.
        for (text in combatTextList) {
            if (!text.isOver()) {
                text.animate(Gdx.graphics.deltaTime)
                TapKotlinUtils.getGlobalFont(
                    1, Color.RED
                ).draw(
                    batch, text.getText(), text.postion().x, text.postion().y
                )
            }
        }

        // The encounter queues its dialogues before they are rendered, so anything it queues this
        // frame is drawn this frame.
        encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter().prepareDialogues()
        DialogueGeneratorFactory.renderDialogues(batch)

        if (encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter()
                .shouldShowHpInTitle
        ) {
            batch.setColor(GameAssets.colorUniqueLightBackground)
            if (encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter()
                    .shouldShowHpInTitle
            ) {
                batch.setColor(GameAssets.colorUniqueLightBackground)
                // The backing strip fills the whole title rectangle first, and the red fill is
                // drawn over it.
                batch.draw(
                    GameAssets.whitePixel,
                    uiEnemyNameBackground.x,
                    uiEnemyNameBackground.y,
                    uiEnemyNameBackground.w,
                    uiEnemyNameBackground.h
                )

                batch.setColor(GameAssets.colorEnemyHpRed)
                // getEncounterHpPercent is used as a 0 to 1 fraction here. Example: 0.4 on a 700
                // px wide title box gives a 280 px red fill.
                batch.draw(
                    GameAssets.whitePixel,
                    uiEnemyNameBackground.x,
                    uiEnemyNameBackground.y,
                    uiEnemyNameBackground.w * encounterStreamFactory.getCurrentStream()!!
                        .getCurrentEncounter().getEncounterHpPercent(),
                    uiEnemyNameBackground.h
                )

                // The border is drawn without its background texture, so the HP fill underneath
                // stays visible.
                batch.drawBorderBox(vector = uiEnemyNameBackground, itemQuality = 6, drawBackgroundTexture = false)
            } else {
                batch.drawBorderBox(vector = uiEnemyNameBackground, itemQuality = 6, drawBackgroundTexture = true)
            }
            // The title is centred in the same rectangle and drawn last, so it sits on top of the
            // bar.
            TapKotlinUtils.getGlobalFont(1, Color.BLACK).drawCentered(
                batch,
                encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter()
                    .enounterTitle, uiEnemyNameBackground
            )
        }

        // The door appears only after the wave is finished. tapUp tests the same nextWaveButton
        // rectangle to advance.
        if (this.encounterStreamFactory.getCurrentStream()!!.finishedWave()) {
            batch.setColor(
                Color(
                    Color.valueOf("c98700").r,
                    Color.valueOf("c98700").g,
                    Color.valueOf("c98700").b,
                    0.9f
                )
            )
            batch.draw(
                GameAssets.door1,
                nextWaveButton.x,
                nextWaveButton.y,
                nextWaveButton.w,
                nextWaveButton.h
            )
            // The text is roughly right-aligned by its character count times spaceXadvance.
            // Example: 20 characters at 30 px on a 1080 px screen start at x=480. It sits above
            // the door at 1.2 door heights.
            TapKotlinUtils.getGlobalFont(
                3, Color.WHITE
            ).draw(
                batch,
                this.encounterStreamFactory.getCurrentStream()!!.getEndOfStreamEndPathText(),
                Gdx.graphics.width.toFloat() - encounterStreamFactory.getCurrentStream()!!
                    .getEndOfStreamEndPathText().length * TapKotlinUtils.getGlobalFont(3, Color.WHITE).spaceXadvance,
                nextWaveButton.y + nextWaveButton.h * 1.2f
            )
        }

        if (PickupLootScreenFromInventory.isDisplayed())
            PickupLootScreenFromInventory.render(batch)

        // UI to show hero HP.
        batch.draw(
            GameAssets.borderLine1,
            uiHPBar.x,
            uiHPBar.y,
            uiHPBar.w,
            uiHPBar.h
        )
        batch.setColor(Color.RED)
        // The red fill's width is uiHPBar.w scaled by currentHp divided by totalHp, drawn over the
        // full-width outline.
        batch.draw(
            GameAssets.borderLine1,
            uiHPBar.x,
            uiHPBar.y,
            uiHPBar.w * (PlayerPrefs.charStats().currentHp / PlayerPrefs.charStats().totalHp),
            uiHPBar.h
        )
        batch.setColor(Color.WHITE)

        batch.draw(
            GameAssets.borderLine1,
            uiXPBar.x,
            uiXPBar.y,
            uiXPBar.w,
            uiXPBar.h
        )
        batch.setColor(Color.ORANGE)
        // xpPercent runs 0 to 100, so it is divided by 100 before scaling the width.
        batch.draw(
            GameAssets.borderLine1,
            uiXPBar.x,
            uiXPBar.y,
            uiXPBar.w * (PlayerPrefs.charStats().xpPercent / 100),
            uiXPBar.h
        )
        batch.setColor(Color.WHITE)

        // The level text starts at half the screen width, with its baseline 0.8 line heights above
        // the bottom.
        TapKotlinUtils.getGlobalFont(4, Color.WHITE)
            .draw(
                batch,
                "Level: " + PlayerPrefs.charStats().level,
                Gdx.graphics.width.toFloat() * 0.5f,
                0f + TapKotlinUtils.getGlobalFont(4, Color.WHITE).lineHeight * 0.8f
            )

        // Death overlay behind the side menu
        if (isGameOver) {
            // The fade and the text are drawn before the side panel, so the panel and its menus
            // stay usable over the death screen.
            GameUtils.renderFadedBackground(
                batch, 0f, 0f, Gdx.graphics.width.toFloat(), Gdx.graphics.height.toFloat()
            )

            // The text is shifted left from the screen centre by nine glyph advances of fontTest.
            TapKotlinUtils.getGlobalFont().draw(
                batch,
                "You have been SLAIN",
                Gdx.graphics.width / 2 - GameAssets.fontTest.spaceXadvance * 9,
                Gdx.graphics.height * 0.8f
            )
        }

        // The panel is drawn at its current position before the animations advance, so each
        // position change shows on the next frame. The side button is drawn after the panel so it
        // stays on top.
        renderSidePanel(batch)
        animateSidePanel()
        animateMenuWindow()
        renderSideButton(batch)

        // Once set, an aura keeps animating on every frame. It is drawn after the HUD and panel,
        // so it covers them.
        if (phoneAura != null || isGameOver) phoneAura!!.animatePhoneAura(
            batch
        )

        if (PickupLootScreenFromInventory.isDisplayed()) PickupLootScreenFromInventory.render(batch)
    }

    /**
     * Nothing is drawn while the panel sits fully hidden at -panelSideMenu.w. panelSideMenuShowing
     * is false while the panel is open, because animateSidePanel sets it to false on arrival, so
     * the fade shows only in the open state.
     */
    fun renderSidePanel(batch: SpriteBatch) {
        if (panelSideMenuTrueX != -panelSideMenu.w) {
            if (!panelSideMenuShowing)
                GameUtils.renderFadedBackground(
                    batch, 0f, 0f, Gdx.graphics.width.toFloat(), Gdx.graphics.height.toFloat()
                )

            // The menu window is drawn before the panel, so the panel overlaps the window's left
            // edge.
            renderMenuWindows(batch)

            batch.setColor(Color.valueOf("545454"))
            // The panel background covers 90% of the panel width, starting at the animated x.
            batch.drawBorderBox(
                GameAssets.whitePixel,
                Vector4(panelSideMenuTrueX, panelSideMenu.y, panelSideMenu.w * 0.9f, panelSideMenu.h), 1,
                true, GameAssets.cornerSquare1
            )
            batch.setColor(Color.WHITE)

            // The highlight behind the selected button uses the same y formula as the buttons in
            // init, firstItemYPosition + (n-1)*(menuItemHeights+menuWidthVerticalPadding), moved
            // down 30% of an item height and made taller by 30% of the panel width. Example: n=2
            // lines up with menuButton2.
            if (displayMenuWindow != -1) {
                batch.setColor(Color.valueOf("dcdcdc"))
                batch.setColor(
                    Color.valueOf("dcdcdc").r,
                    Color.valueOf("dcdcdc").g,
                    Color.valueOf("dcdcdc").b,
                    0.42f
                )
                batch.drawBorderBox(
                    GameAssets.whitePixel,
                    Vector4(
                        panelSideMenuTrueX,
                        panelSideMenu.y + firstItemYPosition + (displayMenuWindow - 1) * menuItemHeights + (displayMenuWindow - 1) * menuWidthVerticalPadding - menuItemHeights * 0.3f,
                        panelSideMenu.w * 1f,
                        menuButton1.h + panelSideMenu.w * 0.3f
                    ), 1
                )
                batch.setColor(Color.WHITE)
            }

            // Side panel buttons
            menuButton1.x = panelSideMenuTrueX + panelSideMenu.w * 0.1f
            // Each button's x, like menuButton1's above, is recomputed every frame from
            // panelSideMenuTrueX. init leaves x at -1, so the hit tests in tapUp line up with the
            // drawn icons only once this method has run.
            menuButton2.x = panelSideMenuTrueX + panelSideMenu.w * 0.1f
            menuButton3.x = panelSideMenuTrueX + panelSideMenu.w * 0.1f
            menuButton4.x = panelSideMenuTrueX + panelSideMenu.w * 0.1f
            menuButton5.x = panelSideMenuTrueX + panelSideMenu.w * 0.1f
            menuButton6.x = panelSideMenuTrueX + panelSideMenu.w * 0.1f
            menuButton7.x = panelSideMenuTrueX + panelSideMenu.w * 0.1f

            batch.setColor(
                Color.valueOf("ffe39f").r,
                Color.valueOf("ffe39f").g,
                Color.valueOf("ffe39f").b,
                0.72f
            )
            batch.draw(
                GameAssets.iconMenuCampaign,
                menuButton1.x,
                menuButton1.y,
                menuButton1.w,
                menuButton1.h
            )
            batch.setColor(
                Color.valueOf("d48b4a").r,
                Color.valueOf("d48b4a").g,
                Color.valueOf("d48b4a").b,
                0.72f
            )
            // All buttons get the same menuItemWidths in init, so using menuButton1.w for every
            // icon gives the same width as each button's own w.
            batch.draw(
                GameAssets.iconMenuInventory,
                menuButton2.x,
                menuButton2.y,
                menuButton1.w,
                menuButton2.h
            )
            batch.setColor(
                Color.valueOf("4dbce8").r,
                Color.valueOf("4dbce8").g,
                Color.valueOf("4dbce8").b,
                0.72f
            )
            batch.draw(
                GameAssets.iconMenuCharacter,
                menuButton3.x,
                menuButton3.y,
                menuButton1.w,
                menuButton3.h
            )
            batch.setColor(
                Color.valueOf("b6bdbf").r,
                Color.valueOf("b6bdbf").g,
                Color.valueOf("b6bdbf").b,
                0.72f
            )
            batch.draw(
                GameAssets.iconMenuAbout, menuButton4.x, menuButton4.y, menuButton1.w, menuButton4.h
            )
            batch.setColor(Color.WHITE)

            // Buttons 5 and 6 are drawn as bordered boxes with the locked corner texture instead
            // of a tinted icon.
            batch.drawBorderBox(GameAssets.iconMenuPvp, menuButton5, cornerTexture = GameAssets.cornerLocked)
            batch.drawBorderBox(GameAssets.iconMenuMail, menuButton6, cornerTexture = GameAssets.cornerLocked)
            batch.setColor(Color.WHITE)
        }
    }

    /**
     * Holds the last button number passed to resetWindow1Menu. renderMenuWindows uses it to keep
     * drawing the window that is closing after displayMenuWindow has returned to -1.
     */
    internal var previousMenuWindow: Int = -1
    /**
     * Starts a slide of the menu window. When one window is open and a different button is
     * pressed, the x snaps back to the hidden start so the new window slides in from behind the
     * panel; opening from none keeps the current x.
     */
    fun resetWindow1Menu(window: Int) {
        previousMenuWindow = window
        menuWindow1Animating = true
        if (displayMenuWindow != -1 && window != displayMenuWindow)
            menuWindow1TrueX = panelSideMenu.w - menuWindow1.w
    }
    /**
     * The list index is displayMenuWindow when a window is open, or else previousMenuWindow while
     * it slides out, minus one for zero-based lookup. Example: button 2 selects menuWindows[1],
     * the MenuInventory. Buttons 5 and 6 match no branch, so nothing is drawn for them.
     */
    fun renderMenuWindows(batch: SpriteBatch) {
        if (menuWindow1Animating || displayMenuWindow != -1) {
            batch.setColor(Color.valueOf("dcdcdc"))

            when(previousMenuWindow) {
                1, 2, 3 -> {
                    menuWindows[(if (displayMenuWindow != -1) displayMenuWindow else previousMenuWindow) - 1].renderMenu(
                        batch, menuWindow1TrueX, menuWindow1.y, menuWindow1.w, menuWindow1.h)
                }
                4 -> {
                    // With four windows, displayMenuWindow 4 gives 4 > 3 and draws MenuAbout.
                    if (menuWindows.size > displayMenuWindow - 1){
                        menuWindows[(if (displayMenuWindow != -1) displayMenuWindow else previousMenuWindow) - 1].renderMenu(
                            batch, menuWindow1TrueX, menuWindow1.y, menuWindow1.w, menuWindow1.h)
                    }
                }
            }

            batch.setColor(Color.WHITE)
        }
    }
    internal var menuWindow1Animating = false
    /**
     * The main-menu icon is drawn on every frame whatever the panel state, so the toggle is always
     * reachable.
     */
    fun renderSideButton(batch: SpriteBatch) {
        batch.setColor(
            Color.valueOf("fffcd9").r,
            Color.valueOf("fffcd9").g,
            Color.valueOf("fffcd9").b,
            0.72f
        )
        batch.draw(
            GameAssets.iconMainMenuIcon,
            buttonSideMenu.x,
            buttonSideMenu.y,
            buttonSideMenu.w,
            buttonSideMenu.h
        )
        batch.setColor(Color.WHITE)
    }
    /**
     * Closing moves left at 7.5 screen widths per second until the window passes panelSideMenu.x -
     * menuWindow1.w, then parks it at the hidden start. Opening moves right at 3.5 widths per
     * second and clamps at menuWindow1.x. Example: a 1080 px screen at 1/60 s per frame steps 135
     * px when closing and 63 px when opening.
     */
    fun animateMenuWindow() {
        if (menuWindow1Animating) {
            if (displayMenuWindow == -1) {
                menuWindow1TrueX -= Gdx.graphics.deltaTime * Gdx.graphics.width * 7.5f
                println("bye window $menuWindow1TrueX")
                if (menuWindow1TrueX < (panelSideMenu.x - menuWindow1.w)) {
                    println("BUIIGIG bye window")
                    menuWindow1Animating = false
                    menuWindow1TrueX = panelSideMenu.w - menuWindow1.w // Remove it completely away from screen
                }
            }
            else {
                menuWindow1TrueX += Gdx.graphics.deltaTime * Gdx.graphics.width * 3.5f
                if (menuWindow1TrueX > menuWindow1.x) {
                    println("hihihhi window $menuWindow1TrueX")
                    menuWindow1Animating = false
                    menuWindow1TrueX = menuWindow1.x
                }
            }
        }
    }
    /**
     * True while animateSidePanel is still moving the panel.
     */
    var panelSideMenuAnimating = false
    /**
     * Set by tapDown and used up by tapUp, so each press leads to at most one tap action.
     */
    internal var canBeTouchedUp = false
    /**
     * True when the panel is hidden, so the next toggle slides it in; false once it is open.
     */
    internal var panelSideMenuShowing = true
    /**
     * Holds -1 when no menu window is selected, otherwise the number (1 to 6) of the selected
     * panel button.
     */
    var displayMenuWindow = -1
    /**
     * When closing, the panel slides left at 2.5 screen widths per second and stops at -w, and
     * displayMenuWindow is cleared on each frame so the menu highlight goes away. When opening, it
     * slides right at 1.5 widths per second and stops at panelSideMenu.x. Each arrival flips
     * panelSideMenuShowing.
     */
    fun animateSidePanel() {
        if (panelSideMenuAnimating) {
            if (!panelSideMenuShowing) {
                displayMenuWindow = -1
                panelSideMenuTrueX -= Gdx.graphics.deltaTime * Gdx.graphics.width * 2.5f
                if (panelSideMenuTrueX < -panelSideMenu.w) {
                    panelSideMenuTrueX = -panelSideMenu.w
                    panelSideMenuAnimating = false
                    panelSideMenuShowing = true
                }
            } else {
                panelSideMenuTrueX += Gdx.graphics.deltaTime * Gdx.graphics.width * 1.5f
                if (panelSideMenuTrueX > panelSideMenu.x) {
                    panelSideMenuTrueX = panelSideMenu.x
                    panelSideMenuAnimating = false
                    panelSideMenuShowing = false
                }
            }
        }
    }

    internal var testDown = false
    /**
     * After game over a press can only dismiss the pickup screen. Otherwise, when no pickup screen
     * or blocking dialogue is up and the encounter allows attacks, every living monster under the
     * finger is pressed, so overlapping monsters are all pressed.
     */
    fun tapDown(x: Float, y: Float) {
        if (isGameOver) {
            if (PickupLootScreenFromInventory.isDisplayed())
                PickupLootScreenFromInventory.animateOut()
        } else {
            // Only damage enemy if some regular windows are not showing
            if (!PickupLootScreenFromInventory.isDisplayed() && DialogueGeneratorFactory.canExitRight() && DialogueGeneratorFactory.canExitLeft())
                if (encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter()
                        .canAttackThisClick
                ) {
                    for (monster in encounterStreamFactory.getCurrentStream()!!
                        .getCurrentEncounter().enemyMonsters) {
                        if (GameUtils.buttonIsPushed(
                                x,
                                y,
                                monster.location!!.x,
                                monster.location!!.y,
                                monster.location!!.w,
                                monster.location!!.h
                            )
                            && monster.isAlive
                        ) {
                            monster.isPushedDown = true
                        }
                    }
                }

            // Set even when no monster was hit, so the release still runs menu, loot and strike
            // handling.
            canBeTouchedUp = true
            testDown = true
        }
    }

    /**
     * A toggle during a slide flips the direction so the panel reverses where it is. Either way
     * the menu window is parked at its hidden start, behind the panel.
     */
    fun menuBackToGame() {
        if (panelSideMenuAnimating)
            panelSideMenuShowing = !panelSideMenuShowing
        panelSideMenuAnimating = true

        menuWindow1TrueX = panelSideMenu.w - menuWindow1.w
    }

    /**
     * Checks run in order: the side button, then a click inside the open menu window, then the
     * panel buttons, then game actions. While the pickup screen is displayed, the click goes only
     * to that screen.
     */
    fun tapUp(x: Float, y: Float) {
        if (!PickupLootScreenFromInventory.isDisplayed())
            if (GameUtils.buttonIsPushed(
                    x, y, buttonSideMenu.x, buttonSideMenu.y, buttonSideMenu.w, buttonSideMenu.h
                )
            ) {
                println("toggle menu " + if (panelSideMenuShowing) "true" else "false")
                menuBackToGame()
            } else if (!panelSideMenuShowing && !menuWindow1Animating && displayMenuWindow != -1
                && GameUtils.buttonIsPushed(
                    x, y,
                    menuWindow1.x, menuWindow1.y,
                    menuWindow1.w, menuWindow1.h
                )
            ) {
                // The click is sent with the window's animated x, the same x used to render it.
                if (menuWindows.size > displayMenuWindow - 1)
                    menuWindows[displayMenuWindow - 1].registerClick(
                        x, y, menuWindow1TrueX, menuWindow1.y,
                        menuWindow1.w, menuWindow1.h
                    )
            }
            else {
                if (!panelSideMenuShowing) {
                    if (GameUtils.buttonIsPushed(
                            x,
                            y,
                            menuButton1.x,
                            menuButton1.y,
                            menuButton1.w,
                            menuButton1.h
                        )
                    ) {
                        println("button 1 pushed")
                        // Pressing the selected button again clears the selection and returns.
                        // resetWindow1Menu has already started the slide-out animation.
                        resetWindow1Menu(1)
                        if (displayMenuWindow == 1) {
                            displayMenuWindow = -1
                            return
                        }
                        displayMenuWindow = 1
                    } else if (GameUtils.buttonIsPushed(
                            x,
                            y,
                            menuButton2.x,
                            menuButton2.y,
                            menuButton2.w,
                            menuButton2.h
                        )
                    ) {
                        println("button 2 pushed")
                        resetWindow1Menu(2)
                        if (displayMenuWindow == 2) {
                            displayMenuWindow = -1
                            return
                        }
                        displayMenuWindow = 2
                    } else if (GameUtils.buttonIsPushed(
                            x,
                            y,
                            menuButton3.x,
                            menuButton3.y,
                            menuButton3.w,
                            menuButton3.h
                        )
                    ) {
                        println("button 3 pushed")
                        resetWindow1Menu(3)

                        if (displayMenuWindow == 3) {
                            displayMenuWindow = -1
                            return
                        }
                        displayMenuWindow = 3

                    } else if (GameUtils.buttonIsPushed(
                            x,
                            y,
                            menuButton4.x,
                            menuButton4.y,
                            menuButton4.w,
                            menuButton4.h
                        )
                    ) {
                        println("button 4 pushed")
                        resetWindow1Menu(4)

                        if (displayMenuWindow == 4) {
                            displayMenuWindow = -1
                            return
                        }
                        displayMenuWindow = 4

                    } else if (GameUtils.buttonIsPushed(
                            x,
                            y,
                            menuButton5.x,
                            menuButton5.y,
                            menuButton5.w,
                            menuButton5.h
                        )
                    ) {
                        println("button 5 pushed")
                        resetWindow1Menu(5)

                        if (displayMenuWindow == 5) {
                            displayMenuWindow = -1
                            return
                        }
                        displayMenuWindow = 5

                    } else if (GameUtils.buttonIsPushed(
                            x,
                            y,
                            menuButton6.x,
                            menuButton6.y,
                            menuButton6.w,
                            menuButton6.h
                        )
                    ) {
                        println("button 6 pushed")
                        resetWindow1Menu(6)

                        if (displayMenuWindow == 6) {
                            displayMenuWindow = -1
                            return
                        }
                        displayMenuWindow = 6
                    }

                    // Taps inside the open panel, or made while any menu window is open, end here
                    // so they never attack or pick up loot.
                    if (GameUtils.buttonIsPushed(
                            x,
                            y,
                            panelSideMenuTrueX,
                            panelSideMenu.y,
                            panelSideMenu.w,
                            panelSideMenu.h
                        )
                    )
                        return

                    if (displayMenuWindow != -1)
                        return
                }

                if (!panelSideMenuShowing && GameUtils.buttonIsPushed(
                        x,
                        y,
                        panelSideMenuTrueX,
                        panelSideMenu.y,
                        panelSideMenu.w,
                        panelSideMenu.h
                    )
                )
                    return


                // Clearing the flag before anything else means a second release without a new
                // press does nothing.
                if (canBeTouchedUp) {
                    canBeTouchedUp = false
                    println("PERFORMING TAP UP ACTION")
                    testDown = false

                    if (isGameOver) return

                    // clicks counts only taps that reach game logic while neither dialogue side is
                    // blocking.
                    if (DialogueGeneratorFactory.canExitRight() && DialogueGeneratorFactory.canExitLeft()) {
                        clicks++

                        if (encounterStreamFactory.getCurrentStream()!!.finishedWave()) {
                            // Advancing unloads both dialogue sides, moves to the next encounter,
                            // clears strikes and ground loot, and saves slot 1. The tap then
                            // carries on into the monster loop, but the new encounter's monsters
                            // were never pressed, so they take no damage.
                            if (GameUtils.buttonIsPushed(
                                    x,
                                    y,
                                    nextWaveButton.x,
                                    nextWaveButton.y,
                                    nextWaveButton.w,
                                    nextWaveButton.h
                                )
                            ) {
                                println("get next encounter")
                                DialogueGeneratorFactory.unloadLeftDialogue()
                                DialogueGeneratorFactory.unloadRightDialogue()
                                encounterStreamFactory.getCurrentStream()!!.getNextEncouter()

                                visualWeaponStrikes.clear()

                                LootGeneratorFactory.resetLootOnGround()

                                PlayerPrefs.saveSlot1()
                            }
                        }

                        // Damage lands only if the finger is released over a monster that was
                        // pressed on tapDown, so dragging off cancels the hit. The value returned
                        // by reduceHealth becomes the floating number above the monster.
                        for (monster in encounterStreamFactory.getCurrentStream()!!
                            .getCurrentEncounter().enemyMonsters) {
                            if (GameUtils.buttonIsPushed(
                                    x,
                                    y,
                                    monster.location!!.x,
                                    monster.location!!.y,
                                    monster.location!!.w,
                                    monster.location!!.h
                                ) && monster.isPushedDown
                            ) {
                                // HP indicator
                                combatTextList.add(
                                    FloatingCombatText(
                                        "" + monster.reduceHealth(),
                                        1,
                                        monster.location!!.x + monster.location!!.w * 0.5f,
                                        monster.location!!.y + monster.location!!.h + GameAssets.fontTest.lineHeight * 0.25f
                                    )
                                )
                            }
                            // Every monster's pressed state is reset on release, whether or not it
                            // was hit.
                            monster.isPushedDown = false
                        }
                    }

                    // Navigate through loot and pick it up
                    if (encounterStreamFactory.getCurrentStream()!!.finishedWave()) {
                        // Loot can be taken only after the wave is finished. Currency goes
                        // straight to gold and is removed from the ground; other items open the
                        // pickup screen. The return ends the loop at the first item hit, so one
                        // item is taken per tap and no weapon strike is spawned.
                        for (i in LootGeneratorFactory.getCurrentOnGroundLoot()) {
                            if (GameUtils.buttonIsPushed(
                                    x, y,
                                    i.positionOnGround()!!.x, i.positionOnGround()!!.y,
                                    i.positionOnGround()!!.w, i.positionOnGround()!!.h
                                )
                            ) {
                                println(i.itemTypeName)
                                if (i.ITEM_UNIT_TYPE == ILoot.ITEM_CURRENCY) {
                                    PlayerPrefs.putGold(i.getGoldValue)
                                    LootGeneratorFactory.removeLootFromGround(i)
                                } else {
                                    if (!PickupLootScreenFromInventory.isDisplayed())
                                        PickupLootScreenFromInventory.animateIn(
                                            i
                                        )
                                }
                                return
                            }
                        }
                    }

                    // A coordinate of -1 on either axis skips the strike. Otherwise the strike
                    // shows the hero's main-hand weapon at the tap point.
                    if (x != -1f && y != -1f)
                        visualWeaponStrikes.add(
                            VisualWeaponStrikes(
                                x, y, PlayerPrefs.charStats().getMainHandWeapon()
                            )
                        )

                    // Remove completed weapon strikes
                    visualWeaponStrikes =
                        visualWeaponStrikes.filter { !it.isCompleted() }.toMutableList()
                }
            }
        else
            if (PickupLootScreenFromInventory.isDisplayed())
                // While the pickup screen is up, it receives every release.
                PickupLootScreenFromInventory.doClick(x, y)
    }

    /**
     * Places the text like the damage numbers in tapUp: centred on the rectangle horizontally and
     * a quarter line height above its top.
     */
    fun generateFloatingCombatText(position: Vector4, text: String) {
        combatTextList.add(
            FloatingCombatText(
                text,
                1,
                position.x + position.w * 0.5f,
                position.y + position.h + GameAssets.fontTest.lineHeight * 0.25f
            )
        )
    }

    /**
     * Entries are added by tapUp and generateFloatingCombatText. renderScreen skips any entry that
     * is over.
     */
    var combatTextList = arrayListOf<FloatingCombatText>()
    /**
     * Reassigned to a filtered copy on each tap action, so keep no long-lived reference to the old
     * list.
     */
    var visualWeaponStrikes = mutableListOf<VisualWeaponStrikes>()
    var uiXPBar: Vector4
    var uiHPBar: Vector4
    var uiEnemyNameBackground: Vector4
    internal var buttonSideMenu: Vector4
    internal var panelSideMenu: Vector4
    /**
     * The panel's current animated left edge. It runs from -panelSideMenu.w when hidden to
     * panelSideMenu.x when open.
     */
    internal var panelSideMenuTrueX = 0f
    internal var menuButton1: Vector4
    internal var menuItemWidths = 0f
    internal var menuItemHeights = 0f
    internal var menuWidthVerticalPadding = 0f
    internal var firstItemYPosition = 0f
    internal var menuButton2: Vector4
    internal var menuButton3: Vector4
    internal var menuButton4: Vector4
    internal var menuButton5: Vector4
    internal var menuButton6: Vector4
    internal var menuButton7: Vector4
    internal var menuWindow1: Vector4
    /**
     * The menu window's current animated left edge. Its hidden start puts it behind the panel.
     */
    internal var menuWindow1TrueX = 0f
    internal var nextWaveButton: Vector4
    /**
     * Assigned in init, so it is set before any render or tap.
     */
    lateinit var encounterStreamFactory: EncounterStreamFactory

    var clicks = 0
    private var gameTimer = 0f
    var isGameOver = false
    var introductionComplete = true
    private var phoneAura: PhoneAura? = null

    /**
     * All sizes come from Gdx.graphics when the object is first used and are never recomputed in
     * this object. Example on 1080x1920: side button 216 px, panel y=270, w=259.2, h=1596; items
     * 165.9 px high with 73.0 px padding; menuButton1 y=378 and menuButton2 y=616.9.
     */
    init {
        buttonSideMenu = Vector4(
            0f, 0f, Gdx.graphics.width * 0.2f, Gdx.graphics.width * 0.2f
        )
        panelSideMenu = Vector4(
            0f,
            Gdx.graphics.width * 0.25f,
            Gdx.graphics.width * 0.24f,
            Gdx.graphics.height.toFloat() - Gdx.graphics.width * 0.3f
        )
        // The panel starts fully off screen to the left, matching the hidden state that
        // renderSidePanel checks.
        panelSideMenuTrueX = 0f - panelSideMenu.w

        menuItemWidths = panelSideMenu.w * 0.64f
        menuItemHeights = panelSideMenu.w * 0.64f
        menuWidthVerticalPadding = menuItemHeights * 0.44f
        firstItemYPosition = panelSideMenu.y * 0.4f

        menuButton1 = Vector4(
            -1f,
            panelSideMenu.y + firstItemYPosition + menuItemHeights * 0f + menuWidthVerticalPadding * 0f,
            menuItemWidths,
            menuItemHeights
        )
        menuButton2 = Vector4(
            -1f,
            panelSideMenu.y + firstItemYPosition + menuItemHeights * 1 + menuWidthVerticalPadding * 1,
            menuItemWidths,
            menuItemHeights
        )
        menuButton3 = Vector4(
            -1f,
            panelSideMenu.y + firstItemYPosition + menuItemHeights * 2 + menuWidthVerticalPadding * 2,
            menuItemWidths,
            menuItemHeights
        )
        menuButton4 = Vector4(
            -1f,
            panelSideMenu.y + firstItemYPosition + menuItemHeights * 3 + menuWidthVerticalPadding * 3,
            menuItemWidths,
            menuItemHeights
        )
        menuButton5 = Vector4(
            -1f,
            panelSideMenu.y + firstItemYPosition + menuItemHeights * 4 + menuWidthVerticalPadding * 4,
            menuItemWidths,
            menuItemHeights
        )
        menuButton6 = Vector4(
            -1f,
            panelSideMenu.y + firstItemYPosition + menuItemHeights * 5 + menuWidthVerticalPadding * 5,
            menuItemWidths,
            menuItemHeights
        )
        menuButton7 = Vector4(
            -1f,
            panelSideMenu.y + firstItemYPosition + menuItemHeights * 6 + menuWidthVerticalPadding * 6,
            menuItemWidths,
            menuItemHeights
        )

        // Example on 1080x1920: x and y are both 254.88, width is 1080-216-77.76 = 786.24, and
        // height is 1440.
        menuWindow1 = Vector4(
            Gdx.graphics.width * 0.2f + panelSideMenu.w * 0.15f,
            Gdx.graphics.width * 0.2f + panelSideMenu.w * 0.15f,
            Gdx.graphics.width.toFloat() - Gdx.graphics.width * 0.2f - panelSideMenu.w * 0.30f,
            Gdx.graphics.height * 0.75f
        )
        // The hidden start puts the window's right edge on the panel's right edge: 259.2-786.24 =
        // -527.04, which is hidden behind the panel.
        menuWindow1TrueX = panelSideMenu.w - menuWindow1.w

        nextWaveButton = Vector4(
            Gdx.graphics.width * 0.85f,
            Gdx.graphics.height * 0.1f,
            Gdx.graphics.width * 0.25f,
            Gdx.graphics.width * 0.25f,
        )

        // The XP bar starts right of the side button at the bottom edge. The HP bar's y of 2% of
        // the height equals the XP bar's height, so the two bars stack with no gap.
        uiXPBar = Vector4(
            buttonSideMenu.x + buttonSideMenu.w,
            0f,
            Gdx.graphics.width - buttonSideMenu.w,
            Gdx.graphics.height * 0.02f
        )
        uiHPBar = Vector4(
            buttonSideMenu.x + buttonSideMenu.w,
            Gdx.graphics.height * 0.02f,
            Gdx.graphics.width - buttonSideMenu.w,
            Gdx.graphics.height * 0.0256f,
        )

        uiEnemyNameBackground = Vector4(
            Gdx.graphics.width * 0.15f,
            Gdx.graphics.height * 0.88f,
            Gdx.graphics.width * 0.7f,
            Gdx.graphics.height * 0.08f
        )

        encounterStreamFactory = EncounterStreamFactory()
    }

    /**
     * The order of this list fixes the button mapping used as displayMenuWindow - 1: campaign for
     * 1, inventory for 2, character for 3 and about for 4.
     */
    lateinit var menuWindows: ArrayList<MenuWindow>
    init {
        menuWindows = ArrayList()
        menuWindows.add(MenuCampaign())
        menuWindows.add(MenuInventory())
        menuWindows.add(MenuCharacter())
        menuWindows.add(MenuAbout())
    }

    /**
     * Returning false leaves the event unhandled, so libGDX keeps offering it to later processors,
     * for example in an InputMultiplexer.
     */
    override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        tapDown(screenX.toFloat(), screenY.toFloat())
        return false
    }

    /**
     * Ignores the release and does not call tapUp.
     */
    override fun touchUp(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        return false
    }

    override fun touchDragged(screenX: Int, screenY: Int, pointer: Int): Boolean {
        return false
    }

    override fun mouseMoved(screenX: Int, screenY: Int): Boolean {
        return false
    }

    override fun scrolled(amountX: Float, amountY: Float): Boolean {
        return false
    }

    override fun keyDown(keycode: Int): Boolean {
        return false
    }

    override fun keyUp(keycode: Int): Boolean {
        return false
    }

    override fun keyTyped(character: Char): Boolean {
        return false
    }

}

/**
 * Extension function that returns a copy of the color with the given alpha value.
 */
fun Color.addAlpha(opacity: Float): Color? {
    // Returns a new Color with the same RGB and the given alpha, so the receiver is not modified.
    return Color(r, g, b, opacity)
}

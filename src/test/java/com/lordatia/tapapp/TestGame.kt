package com.lordatia.tapapp

import com.badlogic.gdx.Files
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration
import com.lordatia.tapapp.Game.Encounters.Dialog.DialogueGeneratorFactory
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LSword1
import com.lordatia.tapapp.Game.Menus.MenuCampaign
import com.lordatia.tapapp.Game.Menus.PickupLootScreenFromInventory
import com.lordatia.tapapp.Game.MainGame
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Vector4
import java.io.File
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Runs the real TapAppGame on the desktop backend, the phone's stand-in, with its preferences in
 * a new folder, and plays it as a phone would: taps go in as touch events on the render thread.
 */
object TestGame {
    val game = TapAppGame()
    @Volatile private var failure: Throwable? = null
    private var renderThread: Thread? = null

    /** Starts the game once a JVM; the test methods of one class share it. */
    fun start(prefs: File = kotlin.io.path.createTempDirectory("prefs").toFile()) {
        if (renderThread != null) return
        val config = Lwjgl3ApplicationConfiguration()
        config.setWindowedMode(540, 960)
        config.setForegroundFPS(60)
        config.setPreferencesConfig(prefs.path + "/", Files.FileType.Absolute)
        renderThread = thread(isDaemon = true) {
            try { Lwjgl3Application(game, config) } catch (t: Throwable) { failure = t }
        }
        val until = System.currentTimeMillis() + 30000
        while (Gdx.app == null && failure == null && System.currentTimeMillis() < until) Thread.sleep(20)
        waitFor("the main game", 60f) { game.screen != null && game.screen === TapAppGame.mainGame }
    }

    /** Closes the app as its window does and returns what it threw on the way out, if anything. */
    fun stop(): Throwable? {
        onRender { Gdx.app.exit() }
        renderThread!!.join(20000)
        return failure
    }

    /** Runs the block between two frames of the render thread and returns its result. */
    fun <T> onRender(block: () -> T): T {
        if (Thread.currentThread() === renderThread) return block()
        failure?.let { throw AssertionError("the game stopped", it) }
        val task = FutureTask(block)
        Gdx.app.postRunnable(task)
        return task.get(20, TimeUnit.SECONDS)
    }

    fun waitFor(what: String, seconds: Float = 20f, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (!onRender(condition)) {
            if (System.currentTimeMillis() > until) throw AssertionError("timed out waiting for $what")
            Thread.sleep(30)
        }
    }

    /** A press and release at a point in screen coordinates (y down), in one frame. */
    fun tap(x: Float, y: Float) = onRender { tapNow(x, y) }

    fun tapNow(x: Float, y: Float) {
        MainGame.inputMultiplexer.touchDown(x.toInt(), y.toInt(), 0, 0)
        MainGame.inputMultiplexer.touchUp(x.toInt(), y.toInt(), 0, 0)
    }

    /** Taps the middle of a box given in the game's y-up coordinates. */
    fun tapBoxNow(v: Vector4) = tapNow(v.x + v.w / 2, Gdx.graphics.height - v.y - v.h / 2)

    fun encounter() = MainGameUI.encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter()

    /** Waits until the dialogue lets taps through, then taps a spot clear of every monster to advance it. */
    fun tapDialogueOn() {
        waitFor("the dialogue to let taps through") { DialogueGeneratorFactory.canExitLeft() && DialogueGeneratorFactory.canExitRight() }
        onRender {
            val x = Gdx.graphics.width * 0.6f
            val y = (5..95 step 10).map { Gdx.graphics.height * it / 100f }.first { y ->
                encounter().enemyMonsters.none { m -> m.location!!.let { x >= it.x && x <= it.x + it.w && Gdx.graphics.height - y >= it.y && Gdx.graphics.height - y <= it.y + it.h } }
            }
            tapNow(x, y)
        }
    }

    /** Taps each living monster until every one is dead. */
    fun killAll() {
        tapDialogueOnUntilQuiet()
        waitFor("every monster to die", 60f) {
            encounter().enemyMonsters.firstOrNull { it.isAlive }?.let { tapBoxNow(it.location!!) }
            encounter().enemyMonsters.none { it.isAlive }
        }
    }

    /** Taps the dialogue on until none is up. */
    fun tapDialogueOnUntilQuiet() {
        while (onRender { DialogueGeneratorFactory.isDialogActive() }) {
            tapDialogueOn()
            Thread.sleep(100)
        }
    }

    /** Opens the side panel with the Menu button and taps panel button n (1 to 6). */
    fun tapMenuButton(n: Int) {
        waitFor("the side panel to rest") { !MainGameUI.panelSideMenuAnimating }
        if (onRender { MainGameUI.panelSideMenuShowing }) onRender { tapBoxNow(MainGameUI.buttonSideMenu) }
        waitFor("the side panel") { !MainGameUI.panelSideMenuShowing && !MainGameUI.panelSideMenuAnimating }
        onRender { tapBoxNow(listOf(MainGameUI.menuButton1, MainGameUI.menuButton2, MainGameUI.menuButton3, MainGameUI.menuButton4, MainGameUI.menuButton5, MainGameUI.menuButton6)[n - 1]) }
    }

    /** Taps row n (0 for the Prologue) of the Campaign window, opening the window first if needed. */
    fun tapCampaignRow(n: Int) {
        if (onRender { MainGameUI.displayMenuWindow != 1 }) tapMenuButton(1)
        waitFor("the Campaign window") { MainGameUI.displayMenuWindow == 1 && !MainGameUI.menuWindow1Animating }
        onRender {
            val row = (MainGameUI.menuWindows[0] as MenuCampaign).campaignButtonVector()
            row.y = MainGameUI.menuWindow1.h * 0.9f - Gdx.graphics.height * n * 0.13f
            tapBoxNow(row)
        }
    }

    /** Taps the left or right button of the open loot screen once it has opened. */
    fun tapLootScreenButton(left: Boolean) {
        waitFor("the loot screen to open") { PickupLootScreenFromInventory.isDisplayed() && PickupLootScreenFromInventory.canBeClosed() }
        tap(Gdx.graphics.width * (if (left) 0.25f else 0.75f), Gdx.graphics.height * 0.685f)
    }

    /** Gives the hero an identified weapon that kills in one tap, as a test may to keep fights short. */
    fun equipStrongWeapon() = onRender {
        PlayerPrefs.addLootToInventoryAndEquip(LSword1().apply { baseDamage = 100000; identifyItem() })
    }

    /** Waits for the door at the end of a wave and taps its visible part. */
    fun tapDoor() {
        waitFor("the door", 30f) { MainGameUI.encounterStreamFactory.getCurrentStream()!!.finishedWave() }
        onRender {
            val door = MainGameUI.nextWaveButton
            tapNow((door.x + Gdx.graphics.width) / 2, Gdx.graphics.height - door.y - door.h / 2)
        }
    }
}

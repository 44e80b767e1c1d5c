package com.lordatia.tapapp

import com.badlogic.gdx.Files
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration
import com.lordatia.tapapp.Game.Encounters.Dialog.DialogueGeneratorFactory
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

    fun start(prefs: File = kotlin.io.path.createTempDirectory("prefs").toFile()) {
        val config = Lwjgl3ApplicationConfiguration()
        config.setWindowedMode(540, 960)
        config.setForegroundFPS(60)
        config.setPreferencesConfig(prefs.path + "/", Files.FileType.Absolute)
        thread(isDaemon = true) {
            try { Lwjgl3Application(game, config) } catch (t: Throwable) { failure = t }
        }
        val until = System.currentTimeMillis() + 30000
        while (Gdx.app == null && failure == null && System.currentTimeMillis() < until) Thread.sleep(20)
        waitFor("the main game", 60f) { game.screen != null && game.screen === TapAppGame.mainGame }
    }

    /** Runs the block between two frames of the render thread and returns its result. */
    fun <T> onRender(block: () -> T): T {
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

    /** Taps the middle of a box given in the game's y-up coordinates, as read on the render thread. */
    fun tap(box: () -> Vector4) = onRender {
        val v = box()
        tapNow(v.x + v.w / 2, Gdx.graphics.height - v.y - v.h / 2)
    }

    fun encounter() = MainGameUI.encounterStreamFactory.getCurrentStream()!!.getCurrentEncounter()

    /** Waits until the dialogue lets taps through, then taps an empty spot to advance it. */
    fun tapDialogueOn() {
        waitFor("the dialogue to let taps through") { DialogueGeneratorFactory.canExitLeft() && DialogueGeneratorFactory.canExitRight() }
        tap(Gdx.graphics.width * 0.6f, Gdx.graphics.height * 0.97f)
    }

    /** Taps each living monster until every one is dead. */
    fun killAll() {
        tapDialogueOnUntilQuiet()
        waitFor("every monster to die", 60f) {
            encounter().enemyMonsters.firstOrNull { it.isAlive }?.let { tapBoxNow(it.location!!) }
            encounter().enemyMonsters.none { it.isAlive }
        }
    }

    fun tapBoxNow(v: Vector4) = tapNow(v.x + v.w / 2, Gdx.graphics.height - v.y - v.h / 2)

    /** Taps the dialogue on until none is up. */
    fun tapDialogueOnUntilQuiet() {
        while (onRender { DialogueGeneratorFactory.isDialogActive() }) {
            tapDialogueOn()
            Thread.sleep(100)
        }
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

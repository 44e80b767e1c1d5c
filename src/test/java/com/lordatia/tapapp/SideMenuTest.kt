/*
 * Opens the side panel, toggles windows 1 to 4 with their buttons, checks that buttons 5 and 6
 * open no window, and closes the panel. The panel counts as open when panelSideMenuShowing is
 * false and it is not animating; it then sits at x 0. When shut, it sits at minus its width.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.MainGameUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SideMenuTest {
    private fun panelOpen() = TestGame.onRender { !MainGameUI.panelSideMenuShowing && !MainGameUI.panelSideMenuAnimating }

    @Test
    fun menuButtonSlidesThePanelAndItsButtonsOpenAndCloseTheWindows() {
        TestGame.start()
        assertFalse(panelOpen())
        TestGame.onRender { TestGame.tapBoxNow(MainGameUI.buttonSideMenu) }
        TestGame.waitFor("the panel to slide open") { !MainGameUI.panelSideMenuShowing && !MainGameUI.panelSideMenuAnimating }
        TestGame.onRender { assertEquals(0f, MainGameUI.panelSideMenuTrueX) }

        for (n in 1..4) {
            TestGame.tapMenuButton(n)
            assertEquals(n, TestGame.onRender { MainGameUI.displayMenuWindow })
            // A window has finished sliding in when it stops animating and its true x reaches
            // menuWindow1.x.
            TestGame.waitFor("window $n to slide in") { !MainGameUI.menuWindow1Animating && MainGameUI.menuWindow1TrueX == MainGameUI.menuWindow1.x }
            // A second tap on the same button closes the window, setting displayMenuWindow back to
            // -1.
            TestGame.tapMenuButton(n)
            assertEquals(-1, TestGame.onRender { MainGameUI.displayMenuWindow })
        }
        // PvP and Mail are locked: no window of theirs exists to open.
        for (n in 5..6) {
            TestGame.tapMenuButton(n)
            TestGame.onRender { assertTrue(MainGameUI.displayMenuWindow !in 1..MainGameUI.menuWindows.size) }
        }

        TestGame.onRender { TestGame.tapBoxNow(MainGameUI.buttonSideMenu) }
        TestGame.waitFor("the panel to slide shut") { MainGameUI.panelSideMenuShowing && !MainGameUI.panelSideMenuAnimating }
        TestGame.onRender { assertEquals(-MainGameUI.panelSideMenu.w, MainGameUI.panelSideMenuTrueX) }
    }
}

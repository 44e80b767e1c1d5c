/*
 * Contract for a menu panel that draws itself inside a given rectangle and handles clicks against
 * that same rectangle.
 */
package com.lordatia.tapapp.Game.Menus;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface MenuWindow {
    void renderMenu(SpriteBatch batch, float resX, float resY, float resW, float resH);
    void registerClick(float px, float py, float resX, float resY, float resW, float resH);
}

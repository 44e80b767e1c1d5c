/*
 * Draws a framed box: an optional background, four border strips tinted dark, and four corner
 * sprites tinted light, all sized from screen height. The x/y/w/h overload only wraps its values
 * in a Vector4 and forwards them. The batch color is changed and not restored, so later draws stay
 * in the light tint.
 */
package com.lordatia.tapapp.Game.Tools

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import com.lordatia.tapapp.GameUtils

fun SpriteBatch.drawBorderBox(
    texture: Texture = GameAssets.whitePixel,
    x: Float,
    y: Float,
    w: Float,
    h: Float,
    itemQuality: Int = 1,
    drawBackgroundTexture: Boolean = true,
    cornerTexture: Texture? = null,
) {
    drawBorderBox(
        texture,
        Vector4(x, y, w, h),
        itemQuality,
        drawBackgroundTexture,
        cornerTexture
    )
}

fun SpriteBatch.drawBorderBox(
    texture: Texture = GameAssets.whitePixel,
    vector: Vector4,
    itemQuality: Int = 1,
    drawBackgroundTexture: Boolean = true,
    cornerTexture: Texture? = null,
) {
    val darkBackground = GameUtils.getDarkBackground(itemQuality)
    val lightBackground = GameUtils.getLightBackground(itemQuality)
    // A passed cornerTexture always wins. Otherwise quality 6 gets the skull corner and every
    // other quality gets the square one.
    val corner = if (cornerTexture == null && itemQuality == 6) {
        GameAssets.cornerSkull1
    } else if (cornerTexture == null) {
        GameAssets.cornerSquare1
    } else {
        cornerTexture
    }

    // background
    if (drawBackgroundTexture) {
        // The background uses the batch color from entry, because the tints are set only after it.
        this.draw(
            texture,
            vector.x,
            vector.y,
            vector.w,
            vector.h,
        )
    }

    // border
    val cornerSize = Gdx.graphics.height * 0.04f
    // At a screen height of 1080, a corner is 43.2 pixels and a line is about 13.8.
    val lineThickness = Gdx.graphics.height * 0.0128f

    this.color = darkBackground
    this.draw(
        GameAssets.borderLine1,
        vector.x,
        vector.y + vector.h,
        vector.w,
        lineThickness,
    )

    // The bottom strip is drawn upward from vector.y with flipY, so it lies inside the box, while
    // the top strip lies above y+h.
    this.draw(
        GameAssets.borderLine1,
        vector.x,
        vector.y,
        0f,
        0f,
        vector.w,
        lineThickness,
        1f,
        1f,
        0f,
        0,
        0,
        GameAssets.borderLine1.width,
        GameAssets.borderLine1.height,
        false,
        true
    )

    // Rotating 90 degrees about the start point puts the strip's thickness left of x. The length
    // h+lineThickness reaches over the top strip.
    this.draw(
        GameAssets.borderLine1,
        vector.x,
        vector.y,
        0f,
        0f,
        vector.h + lineThickness,
        lineThickness,
        1f,
        1f,
        90f,
        0,
        0,
        GameAssets.borderLine1.width,
        GameAssets.borderLine1.height,
        false,
        false,
    )

    // Adding lineThickness to x places this right strip just outside the box edge, mirroring the
    // left one.
    this.draw(
        GameAssets.borderLine1,
        vector.x + vector.w + lineThickness,
        vector.y,
        0f,
        0f,
        vector.h + lineThickness,
        lineThickness,
        1f,
        1f,
        90f,
        0,
        0,
        GameAssets.borderLine1.width,
        GameAssets.borderLine1.height,
        false,
        true
    )

    this.color = lightBackground
    this.draw(
        corner,
        vector.x - cornerSize * 0.5f,
        vector.y - cornerSize * 0.5f,
        cornerSize,
        cornerSize,
    )

    // Right corners start 0.64 of cornerSize left of the edge instead of half, so they sit
    // slightly further inward.
    this.draw(
        corner,
        vector.x + vector.w - cornerSize * 0.64f,
        vector.y - cornerSize * 0.5f,
        cornerSize,
        cornerSize,
    )


    this.draw(
        corner,
        vector.x - cornerSize * 0.5f,
        vector.y + vector.h - cornerSize * 0.5f,
        cornerSize,
        cornerSize,
    )

    this.draw(
        corner,
        vector.x + vector.w - cornerSize * 0.64f,
        vector.y + vector.h - cornerSize * 0.5f,
        cornerSize,
        cornerSize,
    )
}

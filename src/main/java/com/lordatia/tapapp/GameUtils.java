/*
 * Static helpers shared by the UI. They draw translucent grey overlays and a fading shadow on the
 * right edge using the white pixel texture, test touches against rectangles, and choose colours by
 * item quality ID. Each draw helper tints the batch and then resets it to white, so later draws
 * are not left tinted. The quality lookups check IDs 4 to 7, and the first one also checks ID 1.
 * Any other ID falls back to a fixed default, which differs from method to method.
 */
package com.lordatia.tapapp;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lordatia.tapapp.Game.Encounters.Enemies.BaseEnemy;

public class GameUtils {

    public static void renderFadedBackground(SpriteBatch batch, float x, float y, float w, float h){
        // Stretching the white pixel to w by h and tinting it grey at alpha 0.72 produces a
        // see-through dark overlay.
        batch.setColor(Color.valueOf("545454").r, Color.valueOf("545454").g, Color.valueOf("545454").b, 0.72f);
        batch.draw(GameAssets.INSTANCE.getWhitePixel(), x, y, w, h);
        batch.setColor(Color.WHITE);
    }

    /**
     * Same overlay, but the alpha comes from the caller.
     */
    public static void renderFadedBackground(SpriteBatch batch, float x, float y, float w, float h, float opacity){
        batch.setColor(Color.valueOf("545454").r, Color.valueOf("545454").g, Color.valueOf("545454").b, opacity);
        batch.draw(GameAssets.INSTANCE.getWhitePixel(), x, y, w, h);
        batch.setColor(Color.WHITE);
    }

    // touch coordinates are y-down, button coordinates are y-up
    public static boolean buttonIsPushed(float touchX, float touchY, float x1, float y1, float x2, float y2){
        // x1 and y1 are the lower-left corner and x2 and y2 are the width and height, in y-up
        // space, so the touch y is checked against the flipped range. Example on a 1000 px tall
        // screen: y1=100 and y2=50 accept touch y strictly between 850 and 900. All four edges are
        // exclusive.
        return(
                ( touchX > x1 && touchX < (x1+x2) ) && ( touchY < Gdx.graphics.getHeight()-y1 && touchY > Gdx.graphics.getHeight()-y1-y2 )
        );
    }

    public static void drawRightShadow(SpriteBatch batch, float x, float y, float height){
        float myWidth = Gdx.graphics.getWidth()*0.002f;
        float myAlpha = 0.3f;
        // Ten strips, each 0.2% of the screen width, fade from alpha 0.3 down to 0.03. The shadow
        // spans 2% of the width to the right of x. The colour is reset to white afterwards.
        for(int i=0; i<10; i++){
            batch.setColor(Color.valueOf("000000").r, Color.valueOf("000000").g, Color.valueOf("000000").b, myAlpha );
            batch.draw(GameAssets.INSTANCE.getWhitePixel(), x, y, myWidth, height);
            myAlpha-= 0.03f;
            x+=myWidth;
        }
        batch.setColor(Color.WHITE);
    }

    /**
     * ID 1 maps to the common colour, and any unknown ID gives white.
     */
    public static Color getColorFromItemQuality(int qualityID){
        Color c = Color.WHITE;

        if(qualityID == 1){
            c = GameAssets.INSTANCE.getColorCommonDarkBackground();
        }else if(qualityID == 4){
            c = GameAssets.INSTANCE.getColorUncommonDarkBackground();
        }else if(qualityID == 5){
            c = GameAssets.INSTANCE.getColorRareDarkBackground();
        }else if(qualityID == 6){
            c = GameAssets.INSTANCE.getColorUniqueDarkBackground();
        }else if(qualityID == 7){
            c = GameAssets.INSTANCE.getColorSetDarkBackground();
        }
        return c;
    }

    /**
     * Only IDs 4 to 7 have light backgrounds. Common and unknown IDs fall back to white.
     */
    public static Color getLightBackground(int qualityID){
        Color c = Color.WHITE;
        if(qualityID == 4){
            c = GameAssets.INSTANCE.getColorUncommonLightBackground();
        }else if(qualityID == 5){
            c = GameAssets.INSTANCE.getColorRareLightBackground();
        }else if(qualityID == 6){
            c = GameAssets.INSTANCE.getColorUniqueLightBackground();
        }else if(qualityID == 7){
            c = GameAssets.INSTANCE.getColorSetLightBackground();
        }
        return c;
    }

    /**
     * Defaults to the common colour, so an unknown ID gets the common look rather than white.
     */
    public static Color getDarkBackground(int qualityID){
        Color c = GameAssets.INSTANCE.getColorCommonDarkBackground();
        if(qualityID == 4){
            c = GameAssets.INSTANCE.getColorUncommonDarkBackground();
        }else if(qualityID == 5){
            c = GameAssets.INSTANCE.getColorRareDarkBackground();
        }else if(qualityID == 6){
            c = GameAssets.INSTANCE.getColorUniqueDarkBackground();
        }else if(qualityID == 7){
            c = GameAssets.INSTANCE.getColorSetDarkBackground();
        }
        return c;
    }

    /**
     * Rare (5) uses plain white instead of a GameAssets colour, and every ID outside 4 to 7 gets
     * black.
     */
    public static Color getTextColorFromQuality(int qualityID){
        Color c = Color.BLACK;
        if(qualityID == 4){
            c = GameAssets.INSTANCE.getColorUncommonText();
        }else if(qualityID == 5){
            c = Color.WHITE;
        }else if(qualityID == 6){
            c = GameAssets.INSTANCE.getColorUniqueText();
        }else if(qualityID == 7){
            c = GameAssets.INSTANCE.getColorSetText();
        }
        return c;
    }

    /**
     * Returns the enemy's own reward. The stats argument does not change the result.
     */
    public static float getXPForMonster(BaseEnemy target, CharacterStats stats){
        return target.xpReward();
    }
}

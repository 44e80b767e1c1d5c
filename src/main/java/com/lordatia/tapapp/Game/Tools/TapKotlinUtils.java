/*
 * Configures and returns the single shared font in GameAssets, setting its colour and a scale
 * chosen by a numeric type. Every caller gets the same BitmapFont object, so the colour and scale
 * from the last call stay in force until another call changes them.
 */
package com.lordatia.tapapp.Game.Tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.lordatia.tapapp.GameAssets;

public class TapKotlinUtils {

    /**
     * The scale is set to 0.25 whatever fontType is.
     */
    public static void setFontStyle(int fontType, Color color){

        GameAssets.fontTest.setColor(color);
        GameAssets.fontTest.getData().setScale(0.25f);
    }

    public static BitmapFont getGlobalFont(int fontType){

        // Types other than 1 and 2 keep whatever scale the font had before.
        if(fontType == 1){
            GameAssets.fontTest.getData().setScale(0.25f);
        }else if(fontType == 2){
            GameAssets.fontTest.getData().setScale(0.5f);
        }
        return GameAssets.fontTest;
    }

    public static BitmapFont getGlobalFont(int fontType, Color color){

        GameAssets.fontTest.setColor(color);

        // Types 1 to 4 give scales of 0.25, 0.5, 0.18 and 0.12. Any other type keeps the previous
        // scale but still takes the new colour.
        if(fontType == 1){
            GameAssets.fontTest.getData().setScale(0.25f);
        }else if(fontType == 2){
            GameAssets.fontTest.getData().setScale(0.5f);
        }else if(fontType == 3){
            GameAssets.fontTest.getData().setScale(0.18f);
        }else if(fontType == 4){
            GameAssets.fontTest.getData().setScale(0.12f);
        }
        return GameAssets.fontTest;
    }

    public static BitmapFont getGlobalFont(){
        setFontStyle(1, Color.WHITE);
        return GameAssets.fontTest;
    }
}

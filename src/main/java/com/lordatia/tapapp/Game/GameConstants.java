/*
 * Shared numeric IDs for item quality tiers, the same values that the colour lookups in GameUtils
 * check.
 */
package com.lordatia.tapapp.Game;

public class GameConstants {

    public static int qualityIDUncommon = 4;
    public static int qualityIDRare = 5;
    public static int qualityIDUnique = 6;
    public static int qualityIDSet = 7;

}

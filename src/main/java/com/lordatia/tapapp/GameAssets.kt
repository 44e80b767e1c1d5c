/*
 * Holds the game's shared textures, music, rarity colors and font in one global object and drives
 * their lifecycle through a libGDX AssetManager. init creates the manager, a placeholder font and
 * the colors. loadAssets only queues files and registers the FreeType loaders. Once the manager
 * has finished loading, setupAssets copies each loaded asset into its lateinit field, and
 * unloadAssets disposes everything. Calls must follow that order: a lateinit field throws until it
 * is assigned, and AssetManager.get fails for assets that are not loaded yet.
 */
package com.lordatia.tapapp

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver
import com.badlogic.gdx.audio.Music
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader
import java.util.Random

/**
 * Changes the single shared fontTest, so the color and the 0.25 scale stay in effect for every
 * later draw with that font until changed again. The font is generated at a fifth of the screen
 * width, so on a 1080-pixel-wide screen its 216-pixel glyphs draw at about 54 pixels.
 */
fun GameAssets.setFontStyle(fontStyle: Int = 1, color : Color) {
    this.fontTest.color = color
    this.fontTest.data.setScale(0.25f)
}


object GameAssets {
    // this is the asset manager
    lateinit var assetManager: AssetManager

    // fonts
    lateinit var fontTest: BitmapFont

    // colors

    //text unique
    lateinit var colorUniqueText: Color

    //background unique
    lateinit var colorUniqueDarkBackground: Color
    /**
     * Rarity palette: unique, uncommon, set and rare each get text, dark and light colors, while
     * common has only a dark background. All are assigned in init, not setupAssets, so they can be
     * used before any file finishes loading.
     */
    lateinit var colorUniqueLightBackground: Color

    //background common
    lateinit var colorCommonDarkBackground: Color

    // Other colors
    lateinit var colorGreenItemComparisonText: Color
    lateinit var colorEnemyHpRed: Color

    //text uncommon
    lateinit var colorUncommonText: Color

    //background uncommon
    lateinit var colorUncommonDarkBackground: Color
    lateinit var colorUncommonLightBackground: Color

    //text set
    lateinit var colorSetText: Color

    //background set
    lateinit var colorSetDarkBackground: Color
    lateinit var colorSetLightBackground: Color

    //text rare
    lateinit var colorRareText: Color

    //background rare
    lateinit var colorRareDarkBackground: Color
    lateinit var colorRareLightBackground: Color

    // some individual textures
    lateinit var whitePixel: Texture
    /**
     * These fields are filled by setupAssets, which is the place to check which file each name
     * maps to; names and file paths do not always match.
     */
    lateinit var bugSmallStatic: Texture
    lateinit var bugSmall1: Texture
    lateinit var bugBoss1: Texture
    lateinit var nikface: Texture

    lateinit var exterminatorPlaceholder: Texture

    // background items
    lateinit var bgBossFire1: Texture
    lateinit var bgPitComp: Texture
    lateinit var bgInex: Texture
    lateinit var bgPrologue1: Texture
    lateinit var bgMoltenDust: Texture
    lateinit var bgMoltenStone1: Texture
    lateinit var bgMoltenBones: Texture
    lateinit var bgMoltenSkull:Texture

    // buttons
    lateinit var whiteRoundedSquare: Texture
    lateinit var cornerSkull1: Texture
    lateinit var cornerSpeech1: Texture
    lateinit var cornerSquare1: Texture
    lateinit var cornerTick: Texture
    lateinit var cornerQuest: Texture
    lateinit var borderLine1: Texture
    lateinit var cornerLocked: Texture

    // Items
    lateinit var itemGlow: Texture
    lateinit var itemStaff1: Texture
    lateinit var itemHeadSash1: Texture
    lateinit var itemHood1: Texture
    lateinit var itemScepter1: Texture
    lateinit var itemFlail1: Texture
    lateinit var itemSword1: Texture

    // Items/currencies
    lateinit var itemGold2: Texture

    // auras
    lateinit var auraLeftBlood: Texture
    lateinit var auraRightBlood: Texture

    // Menu
    lateinit var iconMenuInventory:Texture
    lateinit var iconMenuCampaign:Texture
    lateinit var iconMenuCharacter:Texture
    lateinit var iconMenuPvp:Texture
    lateinit var iconMenuMail:Texture
    lateinit var iconMenuAbout:Texture
    lateinit var mainMenuCharacter:Texture

    // Chars
    lateinit var charTonVeg: Texture
    lateinit var charToddy: Texture

    // Strikes
    lateinit var strikeSwordNormal1: Texture
    lateinit var strikeStaffNormal1: Texture

    // Main menu tab
    lateinit var iconMainMenuIcon: Texture

    // Doors
    lateinit var door1: Texture

    // Enemy chests
    lateinit var enemyChest1: Texture

    // Sound
    lateinit var soundDeathLoop1: Music
    /**
     * Each Music field is a single streamed instance shared by every caller, so playing, pausing
     * or stopping it anywhere controls the same playback.
     */
    lateinit var soundDialogLoop1: Music
    lateinit var soundNikhilLoop1:Music
    lateinit var soundMuneebFarmLoop1:Music
    lateinit var soundMuneebFarmLoop2:Music
    lateinit var soundLevelComplete1: Music
    lateinit var soundPrologueLoop1: Music
    lateinit var soundBossLoop1: Music
    lateinit var soundJackDHM: Music

    /**
     * Shared java.util.Random created when the object is first touched, independent of init and
     * the asset lifecycle.
     */
    var random = Random()

    /**
     * Must run before loadAssets, setupAssets or unloadAssets, since all of them read assetManager
     * or fontTest.
     */
    fun init() {
        // The no-argument constructor resolves paths as internal files, which is how every path in
        // loadAssets is looked up.
        assetManager = AssetManager()

        // libGDX's built-in default font, used only until setupAssets swaps in the generated TTF
        // font.
        fontTest = BitmapFont()

        //Unique
        colorUniqueText = Color(Color.valueOf("ffae19").r, Color.valueOf("ffae19").g, Color.valueOf("ffae19").b, 1f)
        // Only the r, g and b channels of each parsed hex color are kept, and alpha is forced to
        // 1, so every palette color is fully opaque.
        colorUniqueDarkBackground = Color(
            Color.valueOf("996300").r,
            Color.valueOf("996300").g,
            Color.valueOf("996300").b,
            1f
        )
        colorUniqueLightBackground = Color(
            Color.valueOf("ffe4b2").r,
            Color.valueOf("ffe4b2").g,
            Color.valueOf("ffe4b2").b,
            1f
        )

        //Common
        colorCommonDarkBackground = Color(
            Color.valueOf("d3d3d3 ").r,
            Color.valueOf("d3d3d3 ").g,
            Color.valueOf("d3d3d3 ").b,
            1f
        )

        //Green
        colorGreenItemComparisonText = Color(
            Color.valueOf("026c45 ").r,
            Color.valueOf("026c45 ").g,
            Color.valueOf("026c45 ").b,
            1f
        )

        // Red
        colorEnemyHpRed = Color(
            Color.valueOf("ff9999 ").r,
            Color.valueOf("ff9999 ").g,
            Color.valueOf("ff9999 ").b,
            1f
        )

        //Uncommon
        colorUncommonText = Color(
            Color.valueOf("6666ff").r,
            Color.valueOf("6666ff").g,
            Color.valueOf("6666ff").b,
            1f
        )
        colorUncommonDarkBackground = Color(
            Color.valueOf("00004c").r,
            Color.valueOf("00004c").g,
            Color.valueOf("00004c").b,
            1f
        )
        colorUncommonLightBackground = Color(
            Color.valueOf("e5e5ff").r,
            Color.valueOf("e5e5ff").g,
            Color.valueOf("e5e5ff").b,
            1f
        )

        //Set
        colorSetText = Color(Color.valueOf("5aad5a").r, Color.valueOf("5aad5a").g, Color.valueOf("5aad5a").b, 1f)
        colorSetDarkBackground =
            Color(Color.valueOf("004000").r, Color.valueOf("004000").g, Color.valueOf("004000").b, 1f)
        colorSetLightBackground =
            Color(Color.valueOf("e5f2e5").r, Color.valueOf("e5f2e5").g, Color.valueOf("e5f2e5").b, 1f)

        //Rare
        colorRareText = Color(Color.valueOf("ffffb2").r, Color.valueOf("ffffb2").g, Color.valueOf("ffffb2").b, 1f)
        colorRareDarkBackground =
            Color(Color.valueOf("cccc00").r, Color.valueOf("cccc00").g, Color.valueOf("cccc00").b, 1f)
        colorRareLightBackground =
            Color(Color.valueOf("ffffe5").r, Color.valueOf("ffffe5").g, Color.valueOf("ffffe5").b, 1f)
    }

    /**
     * Only queues files; nothing is read until the manager processes the queue through update or
     * finishLoading. Calling setupAssets before that completes makes get throw.
     */
    fun loadAssets() {


        // img
        assetManager.load("img/whitepixel.png", Texture::class.java)
        // Every path string here must match the one in setupAssets exactly, and with the same
        // class, or the later get fails.
        assetManager.load("img/buttons/whiteRoundedSquare.png", Texture::class.java)
        assetManager.load("img/buttons/border-line1.png", Texture::class.java)
        assetManager.load("img/buttons/corner-skull1.png", Texture::class.java)
        assetManager.load("img/buttons/corner-speech1.png", Texture::class.java)
        assetManager.load("img/buttons/corner-square1.png", Texture::class.java)
        assetManager.load("img/buttons/corner-locked.png", Texture::class.java)
        assetManager.load("img/buttons/corner-tick.png", Texture::class.java)
        assetManager.load("img/buttons/corner-quest.png", Texture::class.java)

        assetManager.load("img/enemies/bugs/bugSmall1SS.png", Texture::class.java)
        assetManager.load("img/enemies/bugs/bugSmall1.png", Texture::class.java)
        assetManager.load("img/enemies/bugs/bugBoss1.png", Texture::class.java)
        assetManager.load("img/enemies/corinspit/corinface2.png", Texture::class.java)
        assetManager.load("img/exterminator/exterminatordefault.png", Texture::class.java)

        assetManager.load("img/items/itemglow.png", Texture::class.java)
        assetManager.load("img/items/weapons/staff1.png", Texture::class.java)
        assetManager.load("img/items/head/headsash1.png", Texture::class.java)
        // The hood texture lives in the weapons folder, and setupAssets reads it from that same
        // path.
        assetManager.load("img/items/weapons/hood1.png", Texture::class.java)
        assetManager.load("img/items/weapons/scepter1.png", Texture::class.java)
        assetManager.load("img/items/weapons/flail1.png", Texture::class.java)
        assetManager.load("img/items/weapons/sword1.png", Texture::class.java)

        assetManager.load("img/items/currencies/gold2.png", Texture::class.java)

        assetManager.load("img/auras/auraleftblood.png", Texture::class.java)
        assetManager.load("img/auras/aurarightblood.png", Texture::class.java)

        assetManager.load("img/menu/bagicon.png", Texture::class.java)
        assetManager.load("img/menu/campaignicon.png", Texture::class.java)
        assetManager.load("img/menu/charactericon.png", Texture::class.java)
        assetManager.load("img/menu/pvpicon.png", Texture::class.java)
        assetManager.load("img/menu/mailicon.png", Texture::class.java)
        // Queued among the menu icons but read from the enemies folder; setupAssets assigns it to
        // mainMenuCharacter.
        assetManager.load("img/enemies/mainlogoenemy.png", Texture::class.java)
        assetManager.load("img/menu/mainmenuicon.png", Texture::class.java)

        assetManager.load("img/strikes/strike-sword-normal1.png", Texture::class.java)
        assetManager.load("img/strikes/strike-staff-normal1.png", Texture::class.java)

        assetManager.load("img/menu/abouticon.png", Texture::class.java)

        assetManager.load("img/doors/door1.png", Texture::class.java)

        assetManager.load("img/characters/tonveg.png", Texture::class.java)
        assetManager.load("img/characters/char-toddy.png", Texture::class.java)

        assetManager.load("img/bgs/bgBossFire1.jpg", Texture::class.java)
        assetManager.load("img/bgs/pitcomp.png", Texture::class.java)
        assetManager.load("img/bgs/bg-inex.png", Texture::class.java)
        assetManager.load("img/bgs/bg-prologue1.png", Texture::class.java)

        assetManager.load("img/bgs/bgobjects/molten-dust.png", Texture::class.java)
        assetManager.load("img/bgs/bgobjects/molten-stone1.png", Texture::class.java)
        assetManager.load("img/bgs/bgobjects/molten-bones.png", Texture::class.java)
        assetManager.load("img/bgs/bgobjects/molten-skull.png", Texture::class.java)


        assetManager.load("img/enemies/bonuses/chest1.png", Texture::class.java)


        // sound
        assetManager.load("sound/sound-death-loop1.mp3", Music::class.java)
        // Sounds are queued as Music, so setupAssets must request Music::class.java for them too;
        // asking for the same path as another type fails.
        assetManager.load("sound/sound-dialog-loop1.mp3", Music::class.java)
        assetManager.load("sound/sound-corin-loop1.mp3", Music::class.java)
        assetManager.load("sound/sound-dalefarm-loop1.mp3", Music::class.java)
        assetManager.load("sound/sound-dalefarm-loop2.mp3", Music::class.java)
        assetManager.load("sound/sound-levelcomplete-loop1.mp3", Music::class.java)
        assetManager.load("sound/sound-prologue-loop1.mp3", Music::class.java)
        assetManager.load("sound/sound-boss-loop1.mp3", Music::class.java)

        assetManager.load("sound/sound-kelr-loop1.mp3", Music::class.java)

        //fonts
        val resolver: FileHandleResolver = InternalFileHandleResolver()

        // TTF fonts are generated through FreeType loaders
        assetManager.setLoader(FreeTypeFontGenerator::class.java, FreeTypeFontGeneratorLoader(resolver))
        // The generator loader is required because the font loader first loads a
        // FreeTypeFontGenerator for the TTF file. The ".ttf" suffix limits the FreeType loader to
        // BitmapFont names ending in .ttf, so other BitmapFont files keep the default loader.
        assetManager.setLoader(BitmapFont::class.java, ".ttf", FreetypeFontLoader(resolver))

        // The same parameter object carries both the source file name and the generation size for
        // this one font.
        val parameter = FreetypeFontLoader.FreeTypeFontLoaderParameter()
        parameter.fontFileName = "luximr.ttf"
        // Integer division of the current screen width, for example 1080/5 = 216 pixels, so this
        // needs Gdx.graphics to exist and fixes the size at the width seen when loadAssets runs.
        parameter.fontParameters.size = Gdx.graphics.width / 5
        // A static, global setting for all FreeType generators that caps each glyph page at
        // 2048x2048. Large sizes therefore spill glyphs onto extra pages rather than growing one
        // texture.
        FreeTypeFontGenerator.setMaxTextureSize(2048)
        // The asset key is the TTF file name itself, which setupAssets uses to fetch the generated
        // BitmapFont.
        assetManager.load("luximr.ttf", BitmapFont::class.java, parameter)
    }

    /**
     * Only valid once every queued asset has finished loading. Each get returns the manager-owned
     * instance, so these fields must not be disposed individually.
     */
    fun setupAssets() {
        whitePixel = assetManager.get("img/whitepixel.png", Texture::class.java)
        whiteRoundedSquare = assetManager.get("img/buttons/whiteRoundedSquare.png", Texture::class.java)
        borderLine1 = assetManager.get("img/buttons/border-line1.png", Texture::class.java)
        cornerSkull1 = assetManager.get("img/buttons/corner-skull1.png", Texture::class.java)
        cornerSpeech1 = assetManager.get("img/buttons/corner-speech1.png", Texture::class.java)
        cornerSquare1 = assetManager.get("img/buttons/corner-square1.png", Texture::class.java)
        cornerLocked = assetManager.get("img/buttons/corner-locked.png", Texture::class.java)
        cornerQuest = assetManager.get("img/buttons/corner-quest.png", Texture::class.java)
        cornerTick = assetManager.get("img/buttons/corner-tick.png", Texture::class.java)

        // bugSmall1 takes bugSmall1SS.png, while bugSmallStatic takes bugSmall1.png.
        bugSmall1 = assetManager.get("img/enemies/bugs/bugSmall1SS.png", Texture::class.java)
        bugSmallStatic = assetManager.get("img/enemies/bugs/bugSmall1.png", Texture::class.java)
        bugBoss1 = assetManager.get("img/enemies/bugs/bugBoss1.png", Texture::class.java)
        nikface = assetManager.get("img/enemies/corinspit/corinface2.png", Texture::class.java)

        exterminatorPlaceholder = assetManager.get("img/exterminator/exterminatordefault.png", Texture::class.java)

        bgBossFire1 = assetManager.get("img/bgs/bgBossFire1.jpg", Texture::class.java)
        bgPitComp = assetManager.get("img/bgs/pitcomp.png", Texture::class.java)
        bgInex = assetManager.get("img/bgs/bg-inex.png", Texture::class.java)
        bgPrologue1 = assetManager.get("img/bgs/bg-prologue1.png", Texture::class.java)
        bgMoltenDust= assetManager.get("img/bgs/bgobjects/molten-dust.png", Texture::class.java)
        bgMoltenSkull= assetManager.get("img/bgs/bgobjects/molten-skull.png", Texture::class.java)
        bgMoltenStone1= assetManager.get("img/bgs/bgobjects/molten-stone1.png", Texture::class.java)
        bgMoltenBones= assetManager.get("img/bgs/bgobjects/molten-bones.png", Texture::class.java)

        enemyChest1 = assetManager.get("img/enemies/bonuses/chest1.png", Texture::class.java)

        soundDeathLoop1 = assetManager.get("sound/sound-death-loop1.mp3", Music::class.java)
        soundDialogLoop1 = assetManager.get("sound/sound-dialog-loop1.mp3", Music::class.java)
        soundNikhilLoop1 = assetManager.get("sound/sound-corin-loop1.mp3", Music::class.java)
        soundMuneebFarmLoop1 = assetManager.get("sound/sound-dalefarm-loop1.mp3", Music::class.java)
        soundMuneebFarmLoop2= assetManager.get("sound/sound-dalefarm-loop2.mp3", Music::class.java)
        soundLevelComplete1 = assetManager.get("sound/sound-levelcomplete-loop1.mp3", Music::class.java)
        soundPrologueLoop1 = assetManager.get("sound/sound-prologue-loop1.mp3", Music::class.java)
        soundBossLoop1 = assetManager.get("sound/sound-boss-loop1.mp3", Music::class.java)
        soundJackDHM = assetManager.get("sound/sound-kelr-loop1.mp3", Music::class.java)

        itemGlow = assetManager.get("img/items/itemglow.png", Texture::class.java)

        itemStaff1 = assetManager.get("img/items/weapons/staff1.png", Texture::class.java)
        itemHeadSash1 = assetManager.get("img/items/head/headsash1.png", Texture::class.java)
        itemHood1 = assetManager.get("img/items/weapons/hood1.png", Texture::class.java)
        itemScepter1 = assetManager.get("img/items/weapons/scepter1.png", Texture::class.java)
        itemSword1 = assetManager.get("img/items/weapons/sword1.png", Texture::class.java)
        itemFlail1 = assetManager.get("img/items/weapons/flail1.png", Texture::class.java)

        itemGold2 = assetManager.get("img/items/currencies/gold2.png", Texture::class.java)

        auraLeftBlood = assetManager.get("img/auras/auraleftblood.png", Texture::class.java)
        auraRightBlood = assetManager.get("img/auras/aurarightblood.png", Texture::class.java)

        iconMenuInventory = assetManager.get("img/menu/bagicon.png", Texture::class.java)
        iconMenuCampaign = assetManager.get("img/menu/campaignicon.png", Texture::class.java)
        iconMenuAbout = assetManager.get("img/menu/abouticon.png", Texture::class.java)
        iconMenuCharacter = assetManager.get("img/menu/charactericon.png", Texture::class.java)
        iconMenuPvp = assetManager.get("img/menu/pvpicon.png", Texture::class.java)
        iconMenuMail = assetManager.get("img/menu/mailicon.png", Texture::class.java)
        // mainMenuCharacter comes from the enemies folder, not the menu folder.
        mainMenuCharacter = assetManager.get("img/enemies/mainlogoenemy.png", Texture::class.java)

        charTonVeg = assetManager.get("img/characters/tonveg.png", Texture::class.java)
        charToddy = assetManager.get("img/characters/char-toddy.png", Texture::class.java)

        iconMainMenuIcon = assetManager.get("img/menu/mainmenuicon.png", Texture::class.java)

        strikeSwordNormal1 = assetManager.get("img/strikes/strike-sword-normal1.png", Texture::class.java)
        strikeStaffNormal1 = assetManager.get("img/strikes/strike-staff-normal1.png", Texture::class.java)

        door1 = assetManager.get("img/doors/door1.png", Texture::class.java)

        // Replaces the placeholder from init; the generated font's size was fixed when loadAssets
        // ran.
        fontTest = assetManager.get("luximr.ttf", BitmapFont::class.java)
    }

    /**
     * Needs init to have run, since both assetManager and fontTest are read here.
     */
    fun unloadAssets() {
        // After setupAssets, fontTest is the font held by assetManager, which disposes it below. If
        // setupAssets never ran, it is still the built-in font from init, disposed here.
        if (!assetManager.containsAsset(fontTest)) fontTest.dispose()
        // Disposes every asset the manager loaded; the texture, music and font fields still point
        // at those disposed objects afterwards, so nothing may draw or play them after this.
        assetManager.dispose()
    }

}

/*
 * Models an enemy that bounces around the screen, animates from a sprite sheet, queues timed
 * attacks, takes damage based on player stats and drops loot when it dies. A frame loop is
 * expected to call update and updateDamageTimer. update advances the clock, moves the enemy and
 * ends the death phase. The attack side drains nextDamageToInflict. reduceHealth sets health to
 * the -1 dead marker and starts a half-second death phase, which update then closes by generating
 * loot and XP text. getPieceOfLootWithLocation builds the drop list from getLootTypes, which
 * subclasses override.
 */
package com.lordatia.tapapp.Game.Encounters.Enemies

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.lordatia.tapapp.Game.Encounters.Loot.Currencies.LGold
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Encounters.Loot.LootGeneratorFactory
import com.lordatia.tapapp.Game.MainGameUI
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import com.lordatia.tapapp.PlayerPrefs
import kotlin.random.Random

open class BaseEnemy {
    /**
     * Value of timer when death began; update measures the 0.5 s death phase from it.
     */
    private var diedAtTime = 0f
    /**
     * Seconds summed from frame deltas in update; it picks the animation frame and times the death
     * phase.
     */
    private var timer = 0f
    /**
     * Grid used to cut the sprite sheet: 2 rows by 1 column gives two frames stacked vertically,
     * each half the sheet's height.
     */
    protected var FRAME_COLS_STANDING = 1
    protected var FRAME_ROWS_STANDING = 2
    protected lateinit var standingAnimation: Animation<TextureRegion>
    protected var standingFrames: MutableList<TextureRegion> = mutableListOf()


    internal var currentStandingFrame: TextureRegion? = null

    var isPushedDown: Boolean = false
    var isDeathAnimating = false
        private set

    /**
     * Current bounce direction per axis; only updateAiMovements flips these, when an edge is
     * reached.
     */
    private var velocityXGoingRight: Boolean = true
    private var velocityYGoingUp: Boolean = true
    private var velocityX: Float = 1000f
    private var velocityY: Float = 1000f

    private var damageTimer = 0.0f
    /**
     * Every attack ever queued; dealt items are flagged, not removed, so size counts all attacks
     * so far, which updateDamageTimer relies on.
     */
    private var damageToInflictQueue: MutableList<DamageItem> = mutableListOf()
    /**
     * Seconds between queued attacks.
     */
    private var attackSpeed = 5f
    var showHp = true
        private set

    open var maxItemsThatDrop = 3

    open var animationSpeed = 1f

    private var maxHealth: Float = 0f
    var health: Float = 0f // initially its equal to max hp
    var damage: Float = 0f // how much hp it takes from player on the party on attacks

    private var xp: Float = 0f // experience it gives the player on death
    var location: Vector4? = null

    /**
     * Skips initAnimations and leaves maxHealth at 0, so standingAnimation must be set before
     * textureRegion is read.
     */
    constructor()

    constructor(health: Float = 100f, damage: Float = 0f, xp: Float = 100f,
                showHp: Boolean = true,
                animationSpeed: Float = 5f,
                attackSpeed: Float = 5f,
                velocityX: Float = 1000f,
                velocityY: Float = 1000f,
                maxItemsThatDrop: Int = 3,
                location: Vector4 = Vector4(50f, 50f, 250f, 250f)) {
        this.maxHealth = health
        this.health = health
        this.damage = damage
        this.xp = xp
        this.showHp = showHp
        this.location = location
        this.attackSpeed = attackSpeed
        this.velocityX = velocityX
        this.velocityY = velocityY
        this.maxItemsThatDrop = maxItemsThatDrop
        this.animationSpeed = animationSpeed

        // Called after the fields are set because initAnimations reads animationSpeed; a subclass
        // override runs here too, before the subclass's own initializers.
        this.initAnimations()
    }

    /**
     * Allow for default tint loading
     * If override wants to just use the texture insted of animation
     * use function getTexture in this file
     */
    open val colorTint: Color
        get() = Color.WHITE

    open val texture: Texture?
        get() = null

    val isAnimated: Boolean
        get() = true

    open fun initAnimations() {
        FRAME_ROWS_STANDING = 2
        FRAME_COLS_STANDING = 1
        // Cuts bugSmall1 into equal cells; frames are added row by row, so the animation plays
        // them top to bottom.
        var tmp: Array<Array<TextureRegion>> = TextureRegion.split(
                GameAssets.bugSmall1,
                GameAssets.bugSmall1.width / FRAME_COLS_STANDING,
                GameAssets.bugSmall1.height / FRAME_ROWS_STANDING
        )

        for (i in 0 until FRAME_ROWS_STANDING) {
            for (j in 0 until FRAME_COLS_STANDING) {
                standingFrames.add(tmp[i][j])
            }
        }

        // libGDX takes animationSpeed as seconds per frame, so 5 shows each frame for five
        // seconds.
        standingAnimation = Animation(
                animationSpeed, *standingFrames.toTypedArray()
        )
    }

    /**
     * Moves by velocity times frame delta: at 1000 px/s and 0.016 s that is 16 px. Direction flips
     * once the box touches or passes an edge, using w and h for the far edges.
     */
    fun updateAiMovements() {
        location?.let { loc ->
            if (velocityXGoingRight)
                loc.x += Gdx.graphics.deltaTime * velocityX
            else
                loc.x -= Gdx.graphics.deltaTime * velocityX

            if (velocityYGoingUp)
                loc.y += Gdx.graphics.deltaTime * velocityY
            else
                loc.y -= Gdx.graphics.deltaTime * velocityY

            if (loc.x <= 0)
                velocityXGoingRight = true
            else if (loc.x + loc.w >= Gdx.graphics.width)
                velocityXGoingRight = false

            if (loc.y <= 0)
                velocityYGoingUp = true
            else if (loc.y + loc.h >= Gdx.graphics.height)
                velocityYGoingUp = false
        }
    }

    val maxHp: Float
        get() = maxHealth

    /**
     * Returns a 0–100 value (50 of 100 hp gives 50), while setHealthPercent takes a fraction. A
     * maxHealth of 0 yields NaN or infinity rather than an exception.
     */
    fun getHealthPercent(): Float {
        return health / maxHealth * 100
    }

    fun xpReward(): Float {
        return xp
    }

    /**
     * Hands out the oldest undealt attack exactly once by flagging it; returns null when every
     * queued attack was dealt.
     */
    fun nextDamageToInflict(): DamageItem? {
        for (item in damageToInflictQueue) {
            if (!item.hasBeenDealt()) {
                item.damageBeenDealt = true
                return item
            }
        }
        return null
    }

    /**
     * Applies the player's damage stat. With 100 hp and 30 damage, health becomes 70; with 20 hp
     * it becomes -1 and the death phase starts. Once health is -1, later calls change nothing but
     * still return the damage.
     */
    fun reduceHealth(): Int {
        val amountOfDamageItTakes: Int = amountOfDamageItTakes()

        if (health != -1f) {
            if (health - amountOfDamageItTakes <= 0) {
                health = -1f
                initiateDeath()
            } else if (health != -1f) {
                health -= amountOfDamageItTakes.toFloat()
            }
        }
        return amountOfDamageItTakes
    }

    fun inflictsDamage(): Boolean {
        return damage > 0
    }

    fun setXPReward(xp: Float) {
        this.xp = xp
    }

    /**
     * percent is a fraction: 0.5 with 100 max sets health to 50.
     */
    fun setHealthPercent(percent: Float) {
        this.health = this.maxHealth * percent
    }

    val textureRegion: TextureRegion
        get() {
            return standingAnimation.getKeyFrame(timer, true)
        }

    fun updateDamageTimer() {
        damageTimer += (Gdx.graphics.deltaTime)

        // Queues attack n once (damageTimer - attackSpeed) / attackSpeed exceeds n-1, only while
        // alive: with attackSpeed 5 the first comes after 5 s, the second after 10 s.
        if (isAlive && (damageTimer - attackSpeed) / attackSpeed > damageToInflictQueue.size)
            damageToInflictQueue.add(DamageItem(this.damage))
    }

    val isAlive: Boolean
        get() = health > 0

    fun update() {
        timer += (Gdx.graphics.deltaTime)

        if (isDeathAnimating) {
            // The flag is cleared first so loot and XP text are produced once; location must be
            // non-null here.
            if (timer - diedAtTime > 0.5f) {
                isDeathAnimating = false
                LootGeneratorFactory.generateLoot(this, location)
                MainGameUI.generateFloatingCombatText(location!!, PlayerPrefs.putXPForMonster(this).toInt().toString() + "xp")
            }
        } else {
            // Dead enemies outside the death phase stay still.
            if (isAlive)
                updateAiMovements()
        }
    }

    fun initiateDeath() {
        println("health: $health")

        diedAtTime = timer
        isDeathAnimating = true
    }

    fun amountOfDamageItTakes() : Int{
        return PlayerPrefs.charStats().damage
    }

    open fun getLootTypes() : List<Class<out ILoot>> {
        return listOf()
    }

    fun getLootPositions() : List<Int> {
        return listOf(1, 2, 4, 5, 6, 8)
    }

    fun getPieceOfLootWithLocation(enemy: BaseEnemy, enemyPosition: Vector4) : List<ILoot> {
        var listOf: List<ILoot> = listOf()

        // Needs maxItemsThatDrop > 0. nextInt excludes its upper bound and the loop below is
        // inclusive, so 1 to maxItemsThatDrop items drop (1–3 for 3).
        val lootToGenerate = Random.nextInt(0, maxItemsThatDrop)
        var positions = getLootPositions()

        for (i in 0..lootToGenerate) {
            val position = positions.random()
            // Removing each used slot keeps positions distinct. The six slots cover up to
            // maxItemsThatDrop items plus the extra gold, and random() throws on an empty list.
            positions = positions.minus(position)

            // Coin flip for gold, only if this enemy lists LGold.
            if (Random.nextBoolean() && getLootTypes().contains(LGold::class.java)) {
                val loot = LGold()
                loot.resetToPosition(true, enemyPosition, position)
                loot.getRandomStats()
                listOf += loot
            } else {
                // Requires a non-empty getLootTypes and a no-argument constructor on each type,
                // since newInstance creates it reflectively.
                val loot = getLootTypes().random().newInstance()
                loot.resetToPosition(true, enemyPosition, position)
                loot.getRandomStats()
                listOf += loot
            }
        }

        // halfway chance to add a gold loot
        if (Random.nextFloat() > 0.5f) {
            val position = positions.random()
            positions = positions.minus(position)

            val loot = LGold()
            loot.resetToPosition(true, enemyPosition, position)
            loot.getRandomStats()
            listOf += loot
        }

        return listOf
    }

}

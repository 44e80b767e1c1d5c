/*
 * Models a droppable loot item with two sides. On the stats side, it rolls a quality from a drop
 * table, a base damage and armor from per-quality range maps, and a set of affixes, then reports
 * damage and armor totals that include affix bonuses only once the item is identified. Subclasses
 * supply the names, texture, drop table, range maps and custom affixes by overriding open members,
 * and call getRandomStats to fill in the stats. On the screen side, a positional constructor or
 * resetToPosition centers the item on a monster rectangle. Repeated animate(delta) calls then hop
 * it to one of several offsets around that rectangle. Once it lands, isAtEndLocation turns true
 * and animate switches to a back-and-forth swing that getRotation reads.
 */
package com.lordatia.tapapp.Game.Encounters.Loot

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.lordatia.tapapp.Game.Encounters.Loot.Affixes.AffixHelper
import com.lordatia.tapapp.Game.Encounters.Loot.Affixes.LootItemAffix
import com.lordatia.tapapp.Game.Vector4
import com.lordatia.tapapp.GameAssets
import java.util.UUID
import kotlin.random.Random

/**
 * There is no primary constructor, so every property initializer below runs in declaration order
 * at the start of whichever secondary constructor is called, before that constructor's body. The
 * assignments to quality, totalDamage, totalArmor and the position fields in those bodies
 * therefore win over the initializers.
 */
abstract class ILoot {
        /**
         * baseDamage comes from the quality-1 range in getRandomStats. totalDamage is set by some
         * constructors, or recomputed at the end of getRandomStats as base plus affix bonuses.
         */
        var baseDamage = 0
        var totalDamage = 0
        var baseArmor = 0
        var totalArmor = 0

        companion object {
                /**
                 * These codes are compared against ITEM_UNIT_TYPE in getRandomStats, where a
                 * currency item skips all stat rolling.
                 */
                val ITEM_CURRENCY = 0
                val ITEM_PICKUP_LOOT = 1
        }

        /**
         * Decides whether the two identified getters include affix bonuses. getRandomStats sets it
         * only for quality 1 items; other items stay unidentified until identifyItem is called.
         */
        open var isIdentified = false
        private val itemWidth = Gdx.graphics.width * 0.05f

        /**
         * A fresh random UUID string is created per instance at construction and replaced only by
         * generateNewGuid.
         */
        var guid = UUID.randomUUID().toString()

        fun identifyItem() {
                isIdentified = true
        }

        /**
         * getRandomStats overwrites these working ranges twice: first with the quality-1 entries
         * to roll the base value, then with the rolled quality's entries to roll the enhanced
         * affix. After a roll of quality 4, 5 or 6 they therefore hold that quality's bounds.
         */
        open var lowerRangeDamage = 0
        open var topRangeDamage = 0
        open var lowerRangeArmor = 0
        open var topRangeArmor = 0

        open var lowerRangeDamageUnique = 0
        open var topRangeDamageUnique = 0
        open var lowerRangeArmorUnique = 0
        open var topRangeArmorUnique = 0

        /**
         * Unidentified items report only the base roll. Once identified, the affix sum is
         * recomputed on every call rather than read from totalDamage. Example: base 8 with affixes
         * giving 3 and 2 reads 8 before identifying and 13 after.
         */
        fun getDamageBasedOffIdentified() = if(isIdentified) calculateTotalDamage() else baseDamage
        fun getArmorBasedOffIdentified() = if(isIdentified) calculateTotalArmor() else baseArmor
        /**
         * Maps quality codes 1, 4 and 5 to fixed labels and 6 to the subclass's itemUniqueName.
         * Any other code, such as 2, falls through to itemName.
         */
        fun getItemNameBasedOffQuality() = if(quality == 1) "Common" else if(quality == 4) "Magical" else if(quality == 5) "Rare" else if(quality == 6) itemUniqueName else itemName
        fun getType() = itemTypeName
        open val itemUniqueName = "<UNDEFINED UNIQUE>"
        open val itemName = "<UNDEFINED BASE NAME>"
        open val itemTypeName =  "<UNDEFINED BASE NAME>"
        fun getQuality() = quality

        /**
         * Default texture, which subclasses override to show their own art.
         */
        open fun getTexture() = GameAssets.itemStaff1

        /**
         * Only the constructors and resetToPosition write this flag.
         */
        private var isOnGround = false
        fun isOnGround() = isOnGround

        /**
         * The rectangle (x, y, w, h) the item spawned from; every animation target and speed in
         * animate is scaled from it. It stays null after the quality-only constructors until
         * resetToPosition is called.
         */
        private var monsterPosition : Vector4? = null

        /**
         * Selects the offset animate travels to: 1, 2, 4, 5, 6 or 8. With any other value, animate
         * moves nothing and rotating never becomes true.
         */
        private var goingToPosition = 0
        /**
         * Top-left corner of the item square when it is centered on the monster rectangle.
         * startPositionY is also the landing height for targets 1 and 5.
         */
        private var startPositionX = 0f
        private var startPositionY = 0f

        /**
         * The item rectangle, mutated in place by animate. Its width and height are both 0.55 of
         * the monster width.
         */
        private var position : Vector4? = null
        fun positionOnGround() = position

        /**
         * False while the item travels. It turns true when the item reaches its target, and
         * nothing in this class sets it back to false; from then on, animate only advances the
         * swing timer.
         */
        private var rotating = false
        /**
         * Swing timer in hundredths of a second, wrapped to 0 once it exceeds 30, so each swing
         * phase lasts about 0.3 s. getRotation reads its integer part.
         */
        private var time = 0f

        /**
         * True while the item climbs toward the peak height. It flips to false at the peak and is
         * not set back in this class, so each item makes a single hop.
         */
        private var animatingUp = true

        /**
         * Advances the item by delta seconds. While travelling, x moves toward the target at one
         * monster width per second, and y climbs at three monster heights per second to a peak,
         * then falls to the landing height; each axis is clamped at its limit. Example with
         * monster (100, 100, 100, 100) and target 1: start (122.5, 122.5), x target 65, peak 200,
         * landing 122.5. At delta 0.1, y reaches 200 on the third call and falls back to 122.5 on
         * the sixth, the same call on which x reaches 65.
         */
        fun animate(delta: Float){
                if(!rotating) {
                        // Target 1 lands left of the monster at x - 0.35w, back at the starting
                        // height.
                        if (goingToPosition == 1) {
                                println("item animating to location")
                                // position and monsterPosition are non-null after any constructor
                                // that takes a rectangle. After the quality-only constructors,
                                // resetToPosition must run before animate, or these !! operators
                                // throw.
                                position!!.x -= monsterPosition!!.w * delta
                                if (position!!.x < monsterPosition!!.x - monsterPosition!!.w * .35f) {
                                        // The clamp writes exactly the expression the arrival
                                        // check recomputes below, so that exact float comparison
                                        // can become true.
                                        position!!.x = monsterPosition!!.x - monsterPosition!!.w * .35f
                                }
                                if (animatingUp) {
                                        position!!.y += monsterPosition!!.h * 3 * delta
                                        if (position!!.y > monsterPosition!!.y + monsterPosition!!.h) {
                                                position!!.y = monsterPosition!!.y + monsterPosition!!.h
                                                animatingUp = false
                                        }
                                } else {
                                        position!!.y -= monsterPosition!!.h * 3 * delta
                                        if (position!!.y < startPositionY) {
                                                position!!.y = startPositionY
                                        }
                                }
                                // x and y settle independently, so the slower axis decides which
                                // call starts the rotation.
                                if (position!!.x == monsterPosition!!.x - monsterPosition!!.w * .35f) {
                                        if (position!!.y == startPositionY) {
                                                println("yea boy its at the end location")
                                                rotating = true
                                        }
                                }
                        } else if (goingToPosition == 5) {
                                println("item animating to location")
                                position!!.x += monsterPosition!!.w * delta
                                if (position!!.x > monsterPosition!!.x + monsterPosition!!.w * .80f) {
                                        position!!.x = monsterPosition!!.x + monsterPosition!!.w * .80f
                                }
                                if (animatingUp) {
                                        position!!.y += monsterPosition!!.h * 3 * delta
                                        if (position!!.y > monsterPosition!!.y + monsterPosition!!.h) {
                                                position!!.y = monsterPosition!!.y + monsterPosition!!.h
                                                animatingUp = false
                                        }
                                } else {
                                        position!!.y -= monsterPosition!!.h * 3 * delta
                                        if (position!!.y < startPositionY) {
                                                position!!.y = startPositionY
                                        }
                                }
                                if (position!!.x == monsterPosition!!.x + monsterPosition!!.w * .80f) {
                                        if (position!!.y == startPositionY) {
                                                println("yea boy its at the end location")
                                                rotating = true
                                        }
                                }
                        } else if (goingToPosition == 2) {
                                println("item animating to location")
                                position!!.x -= monsterPosition!!.w * delta
                                if (position!!.x < monsterPosition!!.x - monsterPosition!!.w * .25f) {
                                        position!!.x = monsterPosition!!.x - monsterPosition!!.w * .25f
                                }
                                if (animatingUp) {
                                        position!!.y += monsterPosition!!.h * 3 * delta
                                        if (position!!.y > monsterPosition!!.y + monsterPosition!!.h * 1.25f) {
                                                position!!.y = monsterPosition!!.y + monsterPosition!!.h * 1.25f
                                                animatingUp = false
                                        }
                                } else {
                                        position!!.y -= monsterPosition!!.h * 3 * delta
                                        if (position!!.y < monsterPosition!!.y + monsterPosition!!.h * .78f) {
                                                position!!.y = monsterPosition!!.y + monsterPosition!!.h * .78f
                                        }
                                }
                                if (position!!.x == monsterPosition!!.x - monsterPosition!!.w * .25f) {
                                        if (position!!.y == monsterPosition!!.y + monsterPosition!!.h * .78f) {
                                                println("yea boy its at the end location")
                                                rotating = true
                                        }
                                }
                        } else if (goingToPosition == 4) {
                                println("item animating to location")
                                position!!.x += monsterPosition!!.w * delta
                                if (position!!.x > monsterPosition!!.x + monsterPosition!!.w * .70f) {
                                        position!!.x = monsterPosition!!.x + monsterPosition!!.w * .70f
                                }
                                if (animatingUp) {
                                        position!!.y += monsterPosition!!.h * 3 * delta
                                        if (position!!.y > monsterPosition!!.y + monsterPosition!!.h * 1.25f) {
                                                position!!.y = monsterPosition!!.y + monsterPosition!!.h * 1.25f
                                                animatingUp = false
                                        }
                                } else {
                                        position!!.y -= monsterPosition!!.h * 3 * delta
                                        if (position!!.y < monsterPosition!!.y + monsterPosition!!.h * .78f) {
                                                position!!.y = monsterPosition!!.y + monsterPosition!!.h * .78f
                                        }
                                }
                                if (position!!.x == monsterPosition!!.x + monsterPosition!!.w * .70f) {
                                        if (position!!.y == monsterPosition!!.y + monsterPosition!!.h * .78f) {
                                                println("yea boy its at the end location")
                                                rotating = true
                                        }
                                }
                        } else if (goingToPosition == 6) {
                                println("item animating to location")
                                position!!.x += monsterPosition!!.w * delta
                                if (position!!.x > monsterPosition!!.x + monsterPosition!!.w * .70f) {
                                        position!!.x = monsterPosition!!.x + monsterPosition!!.w * .70f
                                }
                                if (animatingUp) {
                                        position!!.y += monsterPosition!!.h * 3 * delta
                                        if (position!!.y > monsterPosition!!.y + monsterPosition!!.h * 1.05f) {
                                                position!!.y = monsterPosition!!.y + monsterPosition!!.h * 1.05f
                                                animatingUp = false
                                        }
                                } else {
                                        position!!.y -= monsterPosition!!.h * 3 * delta
                                        if (position!!.y < monsterPosition!!.y - monsterPosition!!.h * .33f) {
                                                position!!.y = monsterPosition!!.y - monsterPosition!!.h * .33f
                                        }
                                }
                                if (position!!.x == monsterPosition!!.x + monsterPosition!!.w * .70f) {
                                        if (position!!.y == monsterPosition!!.y - monsterPosition!!.h * .33f) {
                                                println("yea boy its at the end location")
                                                rotating = true
                                        }
                                }
                        } else if (goingToPosition == 8) {
                                println("item animating to location")
                                position!!.x -= monsterPosition!!.w * delta
                                if (position!!.x < monsterPosition!!.x - monsterPosition!!.w * .25f) {
                                        position!!.x = monsterPosition!!.x - monsterPosition!!.w * .25f
                                }
                                if (animatingUp) {
                                        position!!.y += monsterPosition!!.h * 3 * delta
                                        if (position!!.y > monsterPosition!!.y + monsterPosition!!.h * 1.05f) {
                                                position!!.y = monsterPosition!!.y + monsterPosition!!.h * 1.05f
                                                animatingUp = false
                                        }
                                } else {
                                        position!!.y -= monsterPosition!!.h * 3 * delta
                                        if (position!!.y < monsterPosition!!.y - monsterPosition!!.h * .33f) {
                                                position!!.y = monsterPosition!!.y - monsterPosition!!.h * .33f
                                        }
                                }
                                if (position!!.x == monsterPosition!!.x - monsterPosition!!.w * .25f) {
                                        if (position!!.y == monsterPosition!!.y - monsterPosition!!.h * .33f) {
                                                println("yea boy its at the end location")
                                                rotating = true
                                        }
                                }
                        }
                }else{
                        // After arrival, the timer advances 100 per second. Each wrap either ends
                        // a return phase by switching sides and starting to swing out, or turns a
                        // swing-out phase into a return on the same side. The phases repeat: left
                        // back, right out, right back, left out.
                        time += delta * 100
                        if(time > 30){
                                time = 0f
                                if(rotatingToZero){
                                        rotatingOnLeft = !rotatingOnLeft
                                        rotatingToZero = false
                                }else{
                                        rotatingToZero = true
                                }
                        }
                }
        }
        /**
         * True while the angle returns toward 0 degrees; false while it swings out to the
         * 30-degree extreme on the current side.
         */
        private var rotatingToZero = true

        /**
         * Records which side of upright the swing is on: the left side uses angles 0 to 30, the
         * right side 330 to 360.
         */
        private var rotatingOnLeft = true
        /**
         * Turns the swing state into degrees. On the left, it is 30 - time while returning and
         * time while swinging out. On the right, it is 330 + time while returning and 360 - time
         * while swinging out. With time 10, the four cases give 20, 10, 340 and 350, so the item
         * rocks about 30 degrees either side of upright; the very first value is 30.
         */
        fun getRotation() : Int{
                return if(rotatingOnLeft){
                        if(rotatingToZero){
                                30 - time.toInt()
                        }else{
                                time.toInt()
                        }
                }else{
                        if(rotatingToZero){
                                time.toInt() + 330
                        }else{
                                360 - time.toInt()
                        }
                }
        }

        /**
         * Re-anchors the item on a new rectangle and target, the same way the positional
         * constructors do. The item square is 0.55w on each side and centered horizontally;
         * vertically, half of 0.55w is subtracted from the rectangle's middle. Rectangle (100,
         * 100, 100, 100) gives a 55 by 55 square at (122.5, 122.5). animatingUp, rotating and time
         * keep their current values.
         */
        fun resetToPosition(
                isOnGround: Boolean,
                position: Vector4,
                goingToPosition: Int
        ) {
                this.isOnGround = isOnGround
                this.monsterPosition = position
                this.goingToPosition = goingToPosition
                startPositionX = position.x + (position.w * .5f) - position.w *.55f *.5f
                startPositionY = position.y + position.h * 0.5f - position.w *.55f *.5f
                this.position = Vector4(startPositionX, startPositionY, position.w *.55f, position.w *.55f)

        }
        /**
         * Reports rotating, which turns true on the animate call where the item lands.
         */
        fun isAtEndLocation() = rotating

        /**
         * These stats-only constructors leave position and monsterPosition null, so
         * resetToPosition must run before animate.
         */
        constructor(quality: Int){
                this.quality = quality
        }

        constructor(quality: Int, damage: Int){
                this.quality = quality
                this.totalDamage = damage
        }

        constructor(isOnGround: Boolean, position: Vector4, goingToPosition: Int){
                this.isOnGround = isOnGround
                this.monsterPosition = position
                this.goingToPosition = goingToPosition
                startPositionX = position.x + (position.w * .5f) - position.w *.55f *.5f
                startPositionY = position.y + position.h * 0.5f - position.w *.55f *.5f
                this.position = Vector4(startPositionX, startPositionY, position.w *.55f, position.w *.55f)
        }

        constructor(isOnGround: Boolean, position: Vector4, goingToPosition: Int, quality: Int){
                this.isOnGround = isOnGround
                this.monsterPosition = position
                this.goingToPosition = goingToPosition
                startPositionX = position.x + (position.w * .5f) - position.w *.55f *.5f
                startPositionY = position.y + position.h * 0.5f - position.w *.55f *.5f
                this.position = Vector4(startPositionX, startPositionY, position.w *.55f, position.w *.55f)
                this.quality = quality
        }

        constructor(isOnGround: Boolean, position: Vector4, goingToPosition: Int, quality: Int, damage: Int){
                this.isOnGround = isOnGround
                this.monsterPosition = position
                this.goingToPosition = goingToPosition
                startPositionX = position.x + (position.w * .5f) - position.w *.55f *.5f
                startPositionY = position.y + position.h * 0.5f - position.w *.55f *.5f
                this.position = Vector4(startPositionX, startPositionY, position.w *.55f, position.w *.55f)
                this.quality = quality
                this.totalDamage = damage
        }

        /**
         * Every parameter has a default, so a call with no arguments, or one that passes armor,
         * can only resolve to this constructor. The default rectangle (100, 100, 100, 100) with
         * target 1 places the item at (122.5, 122.5).
         */
        constructor(
                isOnGround: Boolean = true,
                position: Vector4 = Vector4(100f, 100f, 100f, 100f),
                goingToPosition: Int = 1,
                quality: Int = 1,
                damage: Int = 0,
                armor: Int = 0
        ){
                this.isOnGround = isOnGround
                this.monsterPosition = position
                this.goingToPosition = goingToPosition
                startPositionX = position.x + (position.w * .5f) - position.w *.55f *.5f
                startPositionY = position.y + position.h * 0.5f - position.w *.55f *.5f
                this.position = Vector4(startPositionX, startPositionY, position.w *.55f, position.w *.55f)
                this.quality = quality
                this.totalDamage = damage
                this.totalArmor = armor
        }

        /**
         * Picks a quality uniformly from lootQualityDropPercentages. The default 20-entry table
         * holds ten 1s, six 4s, three 5s and one 6, giving 50% common, 30% magic, 15% rare and 5%
         * unique.
         */
        open fun getQualityBasedOffPercent(percentage: Float): Int{
                return lootQualityDropPercentages.random()
        }
        /**
         * Returns baseArmor plus every affix's enhancedArmor, recomputed from the current affixes
         * on each call; with no affixes it is just baseArmor.
         */
        fun calculateTotalArmor() : Int{
                var armor = 0
                for(affix in affixes){
                        armor += affix.enhancedArmor
                }
                return baseArmor + armor
        }

        fun calculateTotalDamage() : Int{
                var damage = 0
                for(affix in affixes){
                        damage += affix.enhancedDamage
                }

                return baseDamage + damage
        }

        /**
         * Extra picks added on top of the per-quality count in getNumberOfAffixes. A subclass
         * setting it to 1 makes a rare item draw 3 affixes instead of 2.
         */
        open val customAffixIncreaseLimit = 0

        /**
         * Filled by getRandomStats for qualities 4, 5 and 6; the total and identified getters sum
         * over it.
         */
        open var affixes = emptyList<LootItemAffix>()

        /**
         * Rolls a whole item in order: quality, then base damage and armor from the quality-1
         * ranges, then candidate affixes, then the chosen affixes and stored totals. Each
         * non-empty range map needs a key for every quality the drop table can return, or the as
         * Int cast fails. Wherever a high bound is positive, the low bound must be below it,
         * because Random.nextInt(from, until) rejects until <= from.
         */
        fun getRandomStats() {
                var myQuality = getQualityBasedOffPercent(Random.nextFloat())
                quality = myQuality

                // Common items are identified at once, so the identified getters show their totals
                // straight away.
                if (quality == 1) {
                        identifyItem()
                }

                // Currency skips every roll and is forced to quality 5, which displays as Rare;
                // damage, armor and affixes keep their previous values.
                if (ITEM_UNIT_TYPE == ITEM_CURRENCY) {
                        quality = 5
                        return
                } else{
                        // Candidate pool: at most one enhanced-damage entry, at most one
                        // enhanced-armor entry, then the subclass's custom affixes.
                        val possibleAffixes = mutableListOf<LootItemAffix>()

                        if (qualityDamageHighRangesMap.isNotEmpty() && qualityDamageLowRangesMap.isNotEmpty()) {
                                // Key 1 always supplies the base range, whatever quality was
                                // rolled. nextInt's upper bound is exclusive, so a range of 5 to
                                // 10 yields 5 through 9.
                                topRangeDamage = qualityDamageHighRangesMap[1] as Int
                                lowerRangeDamage = qualityDamageLowRangesMap[1] as Int
                                // With the default all-zero maps no base roll happens, base
                                // damage stays 0 and no enhanced-damage candidate joins the pool.
                                if (topRangeDamage > 0) {
                                        this.baseDamage = Random.nextInt(lowerRangeDamage, topRangeDamage)
                                }

                                // For qualities other than 1, the rolled quality's range produces
                                // an enhanced-damage candidate, which also receives the bounds it
                                // was rolled from.
                                if (myQuality != 1) {
                                        topRangeDamage = qualityDamageHighRangesMap[myQuality] as Int
                                        lowerRangeDamage = qualityDamageLowRangesMap[myQuality] as Int

                                        if (topRangeDamage > 0) possibleAffixes.add(LootItemAffix(AffixHelper.AFFIX_ENHANCED_DAMAGE, enhancedDamage = Random.nextInt(lowerRangeDamage, topRangeDamage), lowerRangeWeaponDmg = lowerRangeDamage, higherRangeWeaponDmg = topRangeDamage))
                                }
                        }

                        // Uses the same two-stage roll as damage, read from the armor maps.
                        if (qualityArmorHighRangesMap.isNotEmpty() && qualityArmorLowRangesMap.isNotEmpty()) {
                                topRangeArmor = qualityArmorHighRangesMap[1] as Int
                                lowerRangeArmor = qualityArmorLowRangesMap[1] as Int
                                if (topRangeArmor > 0) {
                                        this.baseArmor = Random.nextInt(lowerRangeArmor, topRangeArmor)
                                }

                                if (myQuality != 1) {
                                        topRangeArmor = qualityArmorHighRangesMap[myQuality] as Int
                                        lowerRangeArmor = qualityArmorLowRangesMap[myQuality] as Int
                                        if (topRangeArmor > 0) possibleAffixes.add(LootItemAffix(AffixHelper.AFFIX_ENHANCED_ARMOR, enhancedArmor = Random.nextInt(lowerRangeArmor, topRangeArmor), lowerRangeWeaponArmor = lowerRangeArmor, higherRangeWeaponArmor = topRangeArmor))
                                }
                        }

                        // Custom affixes join the pool on every non-currency roll, including
                        // quality 1.
                        possibleAffixes.addAll(customAffixesForItem)

                        // An empty pool leaves the item with no new affixes. Quality 1, or any
                        // code other than 4, 5 or 6, matches no branch, so affixes keeps its
                        // previous value, which is empty on a fresh item.
                        if (possibleAffixes.isNotEmpty()) {
                                when (myQuality) {
                                        4 -> {
                                                this.affixes =
                                                        getNumberOfAffixes(1, possibleAffixes)
                                        }

                                        5 -> {
                                                this.affixes =
                                                        getNumberOfAffixes(2, possibleAffixes)
                                        }

                                        6 -> {
                                                this.affixes =
                                                        getNumberOfAffixes(3, possibleAffixes)
                                        }
                                }
                                // Each chosen entry is replaced by the result of
                                // copy().randomizeAffixStats() before the list is stored.
                                var newAffixList = mutableListOf<LootItemAffix>()
                                affixes.forEach {
                                        newAffixList.add(it.copy().randomizeAffixStats())
                                }
                                affixes = newAffixList
                        }
                        // Stored totals include affix bonuses regardless of identification; only
                        // the identified getters decide what is shown.
                        totalDamage = calculateTotalDamage()
                        totalArmor = calculateTotalArmor()
                }
        }

        /**
         * Shuffles the pool in place, then makes exactly total + customAffixIncreaseLimit picks.
         * Pick i takes pool[i] 60% of the time when that index exists; otherwise it takes a
         * uniformly random entry, so a candidate can appear more than once. Example: a rare item
         * with a pool of damage and armor takes pool[1] on pick 1 60% of the time, and pick 2 is
         * always random because the pool has no index 2. The pool must be non-empty; the caller
         * checks this.
         */
        private fun getNumberOfAffixes(total: Int, possibleAffixes: MutableList<LootItemAffix>) : List<LootItemAffix>{
                var affixList = emptyList<LootItemAffix>()
                possibleAffixes.shuffle()

                for (i in 1..(total + customAffixIncreaseLimit)){
                        if(possibleAffixes.size > i && Random.nextFloat() > .4) {
                                affixList = affixList + possibleAffixes[i]
                        }
                        else{
                                affixList = affixList + possibleAffixes.random()
                        }
                }
                return affixList
        }

        /**
         * Defaults to slot 0; subclasses override it.
         */
        open fun getForSlot() : Int{
                return 0
        }

        /**
         * Written only through setEquipped and read through isEquipped().
         */
        private var isEquipped = false
        fun isTradable() : Boolean{
                return false
        }
        fun isEquipped() = isEquipped
        fun levelRequirement() = 0
        fun setEquipped(equipped: Boolean, slot: Int){
                isEquipped = equipped
        }

        /**
         * Default texture for the strike visual; subclasses override it.
         */
        open fun getVisualStrikeTexture() : Texture{
                return GameAssets.cornerLocked
        }

        fun isInInventory() : Boolean{
                return false
        }

        val lootQualityTypes = arrayOf("Trash", "Common", "Uncommon", "Rare", "Unique")
        /**
         * A subclass that overrides this with ITEM_CURRENCY skips stat rolling in getRandomStats.
         */
        open val ITEM_UNIT_TYPE = ITEM_PICKUP_LOOT
        /**
         * Added to the candidate pool on every non-currency getRandomStats roll.
         */
        open val customAffixesForItem = emptyList<LootItemAffix>()
        /**
         * Set by the quality constructors and by getRandomStats; read through getQuality and
         * getItemNameBasedOffQuality.
         */
        private var quality = 1

        open val getGoldValue = 1

        /**
         * Every entry is equally likely, so the count of each code sets its odds. An override must
         * keep every code it lists present as a key in any range map the subclass fills.
         */
        open var lootQualityDropPercentages = arrayOf(6,5,5,5,4,4,4,4,4,4,1,1,1,1,1,1,1,1,1,1)

        //no magic = 1
        //magic = 4
        //rare = 5
        //unique = 6
        open var qualityArmorLowRangesMap = mapOf(1 to 0, 2 to 0, 4 to 0, 5 to 0, 6 to 0)
        /**
         * The armor bounds are split between the low map above and this high map. Key 1 gives the
         * base roll and the rolled quality's key gives the affix roll. With every high bound 0, as
         * by default, nothing is rolled and base armor stays 0.
         */
        open var qualityArmorHighRangesMap = mapOf(1 to 0, 2 to 0, 4 to 0, 5 to 0, 6 to 0)
        /**
         * The damage maps are read the same way as the armor maps above.
         */
        open var qualityDamageLowRangesMap = mapOf(1 to 0, 2 to 0, 4 to 0, 5 to 0, 6 to 0)
        open var qualityDamageHighRangesMap = mapOf(1 to 0, 2 to 0, 4 to 0, 5 to 0, 6 to 0)

        fun getSpecialText() : String? {
                return null
        }
        fun getDescription() : String? {
                return null
        }
        fun getID() : String? {
                return null
        }
        fun isSalvagable() : Boolean{
                return false
        }

        /**
         * Replaces the guid set at construction with a new random UUID string.
         */
        fun generateNewGuid() {
                guid = UUID.randomUUID().toString()
        }

        /**
         * Defaults to untinted white; subclasses override it.
         */
        open fun getColorTint() : Color{
                return Color.WHITE
        }
}

/*
 * Tracks one character's XP, level and hit points, plus the damage and armor derived from whatever
 * PlayerPrefs.currentSlots holds. Level and item totals are recomputed on every read rather than
 * stored. Damage taken goes through the armor floor in minusHpAfterDamageReductions before minusHp
 * clamps at zero. The replace-loot methods let callers compare an item against the equipped one
 * that shares its slot.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.Loot.ILoot

class CharacterStats {
    var totalXP = 0.0f
        private set
    var totalHp = 0.0f
    var currentHp = 0.0f
        private set
    /**
     * Level L needs 128*(1+2+...+(L-1)) total XP. For example, 3 XP gives 1, and 128 gives 2
     * (128-128=0 is not negative, then 0-256 is), and 384 gives 3.
     */
    val level: Int
        get() {
            var levelCounter = 1
            var currentXP = totalXP
            while(true){
                currentXP -= levelCounter*128
                if (currentXP < 0) {
                    break
                }
                levelCounter++
            }
            return levelCounter
        }

    val armor:Int
        get() {
            return this.armorFromItems
        }
    /**
     * Summed over the non-null entries of the shared PlayerPrefs.currentSlots, so equipping or
     * removing an item changes this and damage on the next read.
     */
    val damageFromItems: Int
        get() {
            var totalDmg = 0
            for (slot in PlayerPrefs.currentSlots) {
                if (slot != null) {
                    totalDmg += slot.getDamageBasedOffIdentified()
                }
            }
            return totalDmg
        }
    val armorFromItems: Int
        get() {
            var totalArmor = 0
            for (slot in PlayerPrefs.currentSlots) {
                if (slot != null) {
                    totalArmor += slot.getArmorBasedOffIdentified()
                }
            }
            return totalArmor
        }
    val damage: Int
        get() {
            return this.damageFromItems + this.level
        }
    /**
     * Progress inside the current level as 0 to 100. For example, 200 XP is level 2, 200-128
     * leaves 72, and 72/256*100 gives 28.125.
     */
    val xpPercent: Float
        get() {
            var xpLeftToDisplayPercent = totalXP
            var counter = level - 1
            while(counter > 0){
                xpLeftToDisplayPercent -= (counter * 128)
                counter--
            }
            xpLeftToDisplayPercent = xpLeftToDisplayPercent / (level * 128)
            return xpLeftToDisplayPercent * 100
        }

    /**
     * Truncates to six characters rather than rounding, so "28.125" stays whole and longer
     * decimals are cut.
     */
    fun getXpPercentSmallString():String{
        var percentString = xpPercent.toString()
        if(percentString.length >= 6){
            percentString = percentString.substring(0, 6)
        }
        return percentString
    }
    //Current XP is TotalXP minus counter*128 for every completed level counter
    fun getCurrentXPString():String{
        var currentXPToDisplay = this.totalXP
        var counter = level-1
        while(counter>0){
            currentXPToDisplay -= (counter*128)
            counter--
        }
        return currentXPToDisplay.toInt().toString()+" / "+(level*128)
    }

    fun setXP(xp: Float){
        this.totalXP = xp
    }

    //Bottleneck in the DMG reduction from armor and other sources
    //Damage taken never drops below 10% of the incoming damage
    fun minusHpAfterDamageReductions(totalMinusHp:Float){
        var minusHp = totalMinusHp - this.armor
        if(minusHp < totalMinusHp*0.1f){
            minusHp = totalMinusHp*0.1f
        }
        if(minusHp < 0){
            minusHp = 0.0f
        }
        this.minusHp(minusHp)
    }

    /**
     * currentHp starts at 0 until fullyHeal runs, and it never goes below zero.
     */
    fun minusHp(minusHp: Float){
        if(this.currentHp - minusHp < 0){
            this.currentHp = 0.0f
        }
        else {
            this.currentHp = this.currentHp - minusHp
        }
    }

    fun putXP(xp: Float){
        this.totalXP = this.totalXP + xp
    }

    fun fullyHeal(){
        currentHp = totalHp
    }

    /**
     * When swapping in currentLoot changes nothing, this returns the loot's full damage instead of
     * 0. That happens when no equipped item shares its slot or the equipped one deals equal
     * damage.
     */
    fun getDmgDiffWithoutSlotEquipped(currentLoot:ILoot):Int{
        if(getTotalDmgByReplacingLoot(currentLoot) - damageFromItems == 0){
            return currentLoot.getDamageBasedOffIdentified()
        }
        else{
            return (getTotalDmgByReplacingLoot(currentLoot) - damageFromItems)
        }
    }

    fun getArmorDiffWithoutSlotEquipped(currentLoot:ILoot):Int{
        if(getTotalArmorByReplacingLoot(currentLoot) - armorFromItems == 0){
            return currentLoot.getArmorBasedOffIdentified()
        }
        else{
            return (getTotalArmorByReplacingLoot(currentLoot) - armorFromItems)
        }
    }

    /**
     * Equipped items are matched by their getForSlot value, not their array index. Each match
     * contributes currentLoot's armor, and empty slots add nothing.
     */
    fun getTotalArmorByReplacingLoot(currentLoot:ILoot):Int{
        var armorWithoutSlots = 0
        for(loot in PlayerPrefs.currentSlots){
            if(loot != null && loot.getForSlot() == currentLoot.getForSlot()){
                armorWithoutSlots += currentLoot.getArmorBasedOffIdentified()
            }
            else if(loot != null) {
                armorWithoutSlots += loot.getArmorBasedOffIdentified()
            }
        }
        return armorWithoutSlots
    }

    fun getTotalDmgByReplacingLoot(currentLoot:ILoot):Int{
        var totalDmgWithoutSlots = 0
        for(loot in PlayerPrefs.currentSlots){
            if(loot != null && loot.getForSlot() == currentLoot.getForSlot()){
                totalDmgWithoutSlots += currentLoot.getDamageBasedOffIdentified()
            }
            else if(loot != null) {
                totalDmgWithoutSlots += loot.getDamageBasedOffIdentified()
            }
        }
        return totalDmgWithoutSlots
    }

    /**
     * Index 0 of the slot array is treated as the main hand.
     */
    fun getMainHandWeapon(): ILoot? {
        if(PlayerPrefs.currentSlots[0] != null){
            return PlayerPrefs.currentSlots[0]
        }
        return null
    }
}

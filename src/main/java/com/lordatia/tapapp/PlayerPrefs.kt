/*
 * Keeps the single save slot in memory and on disk. On first access it reads a JSON
 * SaveStateDataClass from the libGDX Preferences named "slot1" and builds the character, gold,
 * inventory, equipped slots, options and campaign map from it, falling back to defaults when
 * nothing is parsed. Most mutators then call saveSlot1, which serializes the whole state back and
 * flushes it. CharacterStats reads currentSlots from here for its item totals, so equipment
 * changes affect damage and armor immediately.
 */
package com.lordatia.tapapp

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.utils.Json
import com.lordatia.tapapp.Game.Encounters.Enemies.BaseEnemy
import com.lordatia.tapapp.Game.Encounters.ES_ID_PROLOGUE
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Tools.SaveStateDataClass

object PlayerPrefs {

    /**
     * The inventory holds at most 15 items; addLootToInventory refuses a 16th.
     */
    val MAX_BAG_SLOT = 15
    /**
     * Status codes stored as values in campaignProgression, keyed by level ID converted to a
     * string.
     */
    val CAMPAIGN_STATUS_NOT_COMPLETE = 1
    val CAMPAIGN_STATUS_COMPLETED = 2
    val CAMPAIGN_STATUS_LOCKED_PERM = 3
    val CAMPAIGN_STATUS_LOCKED_TEMP = 4
    private var playerGold = 0
    var currentInventory: List<ILoot> = ArrayList()

    /**
     * Indexed by each loot's getForSlot value, with index 0 read as the main hand by
     * CharacterStats. The init block replaces this three-entry array with a four-entry one.
     */
    var currentSlots: Array<ILoot?> = arrayOfNulls(3)
    lateinit var slot1: Preferences

    var optionVibrate = true
        private set
    var optionSound = true
        private set
    var campaignProgression = mutableMapOf<String, Int>()

    //probably won't support other slots at this point
    private var char1: CharacterStats
    /**
     * Runs on first access to the object and needs Gdx.app, so the object must not be touched
     * before the libGDX application exists.
     */
    init {
        currentInventory = ArrayList()
        currentSlots = arrayOfNulls<ILoot>(3)
        slot1 = Gdx.app.getPreferences("slot1")
        val json = Json()
        val slot1Precache = slot1.getString("slot1CharStats")
        val saveState = json.fromJson(SaveStateDataClass::class.java, slot1Precache)
        char1 = CharacterStats()
        if(saveState == null){
            // 3 XP is still level 1, since it is below the first 128.
            char1.setXP(3.0f)
            char1.totalHp = 100.0f
            campaignProgression = getDefaultCampaignProgression()
            currentSlots = arrayOfNulls<ILoot>(4)
        }
        else{
            char1.totalHp = saveState.totalHp
            char1.putXP(saveState.totalXp)
            playerGold = saveState.gold
            currentInventory = ArrayList(saveState.inventoryItems)
            // Loaded equipment is kept only when it has exactly four entries; otherwise every slot
            // starts empty.
            if(saveState.equipmentSlots != null && saveState.equipmentSlots.size == 4) {
                currentSlots = saveState.equipmentSlots
            }
            else{
                currentSlots = arrayOfNulls<ILoot>(4)
            }
            optionVibrate = saveState.optionVibrate
            optionSound = saveState.optionSound
            campaignProgression = saveState.campaignProgression.toMutableMap()
        }
        // currentHp is not part of the save, so the character always starts at full health.
        char1.fullyHeal()
    }

    fun getGold():Int{
        return playerGold
    }

    fun putGold(gold:Int){
        playerGold += gold
    }

    //TO DO: equip the item, move current item to inventory
    fun equipItem(loot:ILoot){

        // Overwrites whatever sat in that slot. A getForSlot value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        this.currentSlots.set(loot.getForSlot(), loot)
        saveSlot1()
    }

    //Adds to inventory and equips the loot in its slot
    //Returns false if the bag is full
    fun addLootToInventoryAndEquip(loot: ILoot):Boolean{
        if(addLootToInventory(loot)){
            this.currentSlots.set(loot.getForSlot(), loot)
            saveSlot1()
            return true
        }
        return false
    }

    /**
     * The cast to MutableList works because every assignment to currentInventory in this object
     * stores an ArrayList.
     */
    fun addLootToInventory(loot: ILoot):Boolean{
        if(currentInventory.size < MAX_BAG_SLOT){
            (currentInventory as MutableList<ILoot>).add(loot)
            saveSlot1()
            return true
        }
        println("BAG FULL!")
        return false
    }

    /**
     * Matches by guid. The item is unequipped only if the one in its slot has the same guid, and
     * every inventory entry with that guid is dropped.
     */
    fun removeLootFromInventory(loot:ILoot){
        //Remove from equipped if its equipped
        if(this.currentSlots[loot.getForSlot()]?.guid == loot.guid){
            this.currentSlots.set(loot.getForSlot(), null)
        }

        val newInventoryList = ArrayList<ILoot>()
        for(inventoryLoot:ILoot in currentInventory){
            if(inventoryLoot.guid != loot.guid){
                newInventoryList.add(inventoryLoot)
            }
        }
        this.currentInventory = newInventoryList
        saveSlot1()
    }

    fun putXPForMonster(enemy: BaseEnemy):Float{
        val charStats = this.charStats()
        val xpPlayerWillGet = GameUtils.getXPForMonster(enemy, charStats)
        this.charStats().putXP(xpPlayerWillGet)
        saveSlot1()
        return xpPlayerWillGet
    }

    //Need to make it work without slots:
    fun charStats(): CharacterStats {
        return if(char1 != null) {
            char1
        }
        else {
            CharacterStats()
        }
    }

    //Saves the character state as JSON into slot 1
    fun saveSlot1(){
        // Writes the totals but not currentHp, so damage taken is never persisted.
        val saveState = SaveStateDataClass(charStats().totalXP, charStats().totalHp, currentInventory, currentSlots, playerGold, optionVibrate, optionSound, campaignProgression)
        val stateString = Json().toJson(saveState)
        slot1.putString("slot1CharStats", stateString)
        slot1.flush()
    }

    /**
     * Keeps its own integer totalXP, playerLevel and playerXP keys in the same Preferences,
     * separate from the JSON state and from CharacterStats.
     */
    fun addPlayerXP(xp:Int) {
        println("adding: $xp")
        slot1.putInteger(
            "totalXP",
            (slot1.getInteger("totalXP")) + xp
        )
        slot1.flush()
        slot1.putInteger(
            "playerLevel",
            calcLevel(slot1.getInteger("totalXP"))
        )
        slot1.flush()
        slot1.putInteger(
            "playerXP",
            calcXPLevel(slot1.getInteger("totalXP"))
        )
        slot1.flush()
    }

    /**
     * Any element that is not a String, including null, makes the cast throw.
     */
    fun listToArrayList(myList:List<Any?>) : ArrayList<String> {
        val arrList = ArrayList<String>()
        for(i in myList.indices)
            arrList.add(myList.get(i) as String)
        return arrList
    }

    fun setOptionVibrate(newOptionVibrate: Boolean){
        optionVibrate = newOptionVibrate
        saveSlot1()
    }

    fun setOptionSound(newOption: Boolean){
        optionSound = newOption
        saveSlot1()
    }

    //levelID to campaign status code
    fun getDefaultCampaignProgression():MutableMap<String, Int>{
        return mutableMapOf(Pair(ES_ID_PROLOGUE.toString(), CAMPAIGN_STATUS_NOT_COMPLETE))
    }

    /**
     * Levels missing from the map count as permanently locked.
     */
    fun getCampaignStatusForLevel(levelID: Int):Int{
        return if(campaignProgression.get(levelID.toString()) != null){
            campaignProgression.get(levelID.toString())!!
            //TODO: is this the best I can do?
        } else{
            CAMPAIGN_STATUS_LOCKED_PERM
        }
    }

    /**
     * True for NOT_COMPLETE, COMPLETED and any code other than the two locked ones.
     */
    fun isCampaignAvailable(levelID: Int):Boolean{
        return (getCampaignStatusForLevel(levelID) != CAMPAIGN_STATUS_LOCKED_PERM && getCampaignStatusForLevel(levelID) != CAMPAIGN_STATUS_LOCKED_TEMP)
    }

    fun setCampaignComplete(levelID:Int){
        campaignProgression[levelID.toString()] = CAMPAIGN_STATUS_COMPLETED
        saveSlot1()
    }

    /**
     * Never downgrades a completed level, yet still saves in either case.
     */
    fun setCampaignAvailable(levelID:Int){
        if(getCampaignStatusForLevel(levelID) != CAMPAIGN_STATUS_COMPLETED) {
            campaignProgression[levelID.toString()] = CAMPAIGN_STATUS_NOT_COMPLETE
        }
        saveSlot1()
    }





    // Definitions for leveling system
    //TODO: Re-implement this - go into the slots for this shit when I do this
    fun calcLevel(xp:Int):Int{
        // For example, 0 or 127 XP gives 1, and 128 gives 2 because 128-128=0 passes the check
        // once more. Negative XP gives 0.
        var totalXP = xp
        var levelCounter = 1
        var level = 0
        while(totalXP >= 0){
            totalXP -= (levelCounter*128)
            levelCounter += 1
            level += 1
        }
        return level
    }

    /**
     * Returns the XP left over inside the current level; for example, 200 gives 72 after 128 is
     * removed.
     */
    fun calcXPLevel(xp:Int):Int{
        var totalXP = xp
        var levelCounter = 1
        while(totalXP - levelCounter*128 >= 0){
            totalXP -= (levelCounter*128)
            levelCounter += 1
        }
        return totalXP
    }

}

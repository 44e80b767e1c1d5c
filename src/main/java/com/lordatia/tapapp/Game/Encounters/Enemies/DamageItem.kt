/*
 * Holds one queued enemy attack's damage and whether it was handed out.
 */
package com.lordatia.tapapp.Game.Encounters.Enemies

data class DamageItem(var damage: Float = 1f, var damageBeenDealt: Boolean = false){
    fun hasBeenDealt(): Boolean{
        return damageBeenDealt
    }
}

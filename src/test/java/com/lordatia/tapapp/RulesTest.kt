/*
 * Checks loot and campaign rules inside the started game. The loot test forces each item type's
 * quality by giving lootQualityDropPercentages a one-element array. It rolls 40 items per quality
 * and checks quality, identification, affix count and affix ranges. The campaign test checks that
 * a completed level keeps its status when it is made available again.
 */
package com.lordatia.tapapp

import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE
import com.lordatia.tapapp.Game.Encounters.Loot.Affixes.AffixHelper
import com.lordatia.tapapp.Game.Encounters.Loot.Helms.LGenericHat
import com.lordatia.tapapp.Game.Encounters.Loot.ILoot
import com.lordatia.tapapp.Game.Encounters.Loot.Helms.LHelm1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LFlail1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LScepter1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LStaff1
import com.lordatia.tapapp.Game.Encounters.Loot.Weapons.LSword1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules under loot drops and campaign progress, checked in the running game. */
class RulesTest {
    @Test
    fun everyItemRollsItsStatsWithinItsQualitysRanges() {
        TestGame.start()
        TestGame.onRender {
            for (type in listOf(LStaff1::class.java, LSword1::class.java, LScepter1::class.java, LFlail1::class.java, LHelm1::class.java, LGenericHat::class.java)) {
                // Qualities 1, 4, 5 and 6 are the keys of the picks map below, so each one has an
                // expected affix count.
                for (quality in listOf(1, 4, 5, 6)) repeat(40) {
                    val loot = type.newInstance()
                    loot.lootQualityDropPercentages = arrayOf(quality)
                    loot.getRandomStats()
                    val what = "${type.simpleName} quality $quality"
                    assertEquals(what, quality, loot.getQuality())
                    // Only quality 1 items roll already identified.
                    assertEquals(what, quality == 1, loot.isIdentified)
                    val picks = mapOf(1 to 0, 4 to 1, 5 to 2, 6 to 3)[quality]!!
                    // Quality 1 gets no affixes. Qualities 4, 5 and 6 get 1, 2 or 3 plus the
                    // type's customAffixIncreaseLimit, so quality 5 with a limit of 1 has 3
                    // affixes.
                    assertEquals(what, if (picks == 0) 0 else picks + loot.customAffixIncreaseLimit, loot.affixes.size)
                    for (affix in loot.affixes.filter { it.type == AffixHelper.AFFIX_ENHANCED_DAMAGE })
                        // The ranges are half-open, so a roll equal to the high bound fails.
                        assertTrue(what, affix.enhancedDamage in loot.qualityDamageLowRangesMap[quality]!! until loot.qualityDamageHighRangesMap[quality]!!)
                    for (affix in loot.affixes.filter { it.type == AffixHelper.AFFIX_ENHANCED_ARMOR })
                        assertTrue(what, affix.enhancedArmor in loot.qualityArmorLowRangesMap[quality]!! until loot.qualityArmorHighRangesMap[quality]!!)
                    // Unidentified items count their base stats only.
                    assertEquals(what, if (loot.isIdentified) loot.totalDamage else loot.baseDamage, loot.getDamageBasedOffIdentified())
                }
            }
            // An item that keeps ILoot's all-zero ranges rolls no damage or armor at any quality.
            for (quality in listOf(4, 5, 6)) {
                val plain = object : ILoot(1) {}
                plain.lootQualityDropPercentages = arrayOf(quality)
                plain.getRandomStats()
                assertEquals(0, plain.totalDamage + plain.totalArmor)
            }
        }
    }

    @Test
    fun campaignProgressNeverGoesBack() {
        TestGame.start()
        TestGame.onRender {
            assertFalse(PlayerPrefs.isCampaignAvailable(ES_ID_MUNEEBSROUTE))
            assertFalse(PlayerPrefs.isCampaignAvailable(10))
            PlayerPrefs.setCampaignComplete(ES_ID_MUNEEBSROUTE)
            // Finishing the Prologue again makes Orrin's Farm available, which must not undo its completion.
            PlayerPrefs.setCampaignAvailable(ES_ID_MUNEEBSROUTE)
            assertEquals(PlayerPrefs.CAMPAIGN_STATUS_COMPLETED, PlayerPrefs.getCampaignStatusForLevel(ES_ID_MUNEEBSROUTE))
            assertTrue(PlayerPrefs.isCampaignAvailable(ES_ID_MUNEEBSROUTE))
        }
    }
}

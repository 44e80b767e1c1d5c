/*
 * Pairs a campaign title with its encounter stream id; both have defaults.
 */
package com.lordatia.tapapp.Game.Menus

import com.lordatia.tapapp.Game.Encounters.ES_ID_MUNEEBSROUTE

data class CampaignObject(var title: String = "<TITLE>", var encounterStreamId: Int = ES_ID_MUNEEBSROUTE) {
}

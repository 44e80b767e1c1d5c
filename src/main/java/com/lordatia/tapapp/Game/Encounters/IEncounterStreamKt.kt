package com.lordatia.tapapp.Game.Encounters

/**
 * These ids are passed to EncounterStreamFactory.getNewStream to choose which stream to build.
 */
var ES_ID_GAME_START : Int = 1
var ES_ID_NIKHILS_PIT : Int = 2
var ES_ID_MUNEEBSROUTE : Int = 3
var ES_ID_PROLOGUE : Int = 4

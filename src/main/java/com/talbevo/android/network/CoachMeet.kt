package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * A meet where the signed-in coach has skaters, with the coach's skater and protest counts.
 */
@Serializable
data class CoachMeet(
    val meetId: String,
    val meetName: String = "",
    val date: String = "",
    val mySkaterCount: Int = 0,
    val myProtestCount: Int = 0,
)

package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * One skater's place and total points in a standings section.
 */
@Serializable
data class StandingRow(
    val place: Int = 0,
    val skaterName: String = "",
    val team: String = "",
    val totalPoints: Double = 0.0,
)

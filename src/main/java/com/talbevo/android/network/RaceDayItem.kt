package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * A race of the race day with its lanes in display order; relay lanes name teams.
 */
@Serializable
data class RaceDayItem(
    val id: String,
    val label: String = "",
    val isRelayRace: Boolean = false,
    val displayLanes: List<LaneEntry> = emptyList(),
)

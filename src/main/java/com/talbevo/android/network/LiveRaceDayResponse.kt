package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * A meet's live race day; ok is false when nothing is live.
 */
@Serializable
data class LiveRaceDayResponse(
    val ok: Boolean = false,
    val meetName: String = "",
    val progress: RaceDayProgress = RaceDayProgress(),
    val next: RaceDayItem? = null,
    val coming: List<RaceDayItem> = emptyList(),
    val recentResults: List<OpenResultsSection> = emptyList(),
)

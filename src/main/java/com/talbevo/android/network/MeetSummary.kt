package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * A row of the meets list; isLiveNow is true while the meet's race day is under way.
 */
@Serializable
data class MeetSummary(
    val id: String,
    val meetName: String = "",
    val date: String = "",
    val location: String = "",
    val isLiveNow: Boolean = false,
)

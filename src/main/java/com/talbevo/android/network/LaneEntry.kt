package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * One lane of a race; helmetNumber and division may be absent.
 */
@Serializable
data class LaneEntry(
    val lane: Int,
    val skaterName: String = "",
    val team: String = "",
    val helmetNumber: String? = null,
    val division: String? = null,
)

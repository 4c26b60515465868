package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * Points standings of one group and division.
 */
@Serializable
data class StandardResultsSection(
    val groupLabel: String = "",
    val division: String = "",
    val standings: List<StandingRow> = emptyList(),
)

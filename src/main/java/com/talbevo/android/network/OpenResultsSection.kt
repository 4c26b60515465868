package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * Finish order of one open race; also a recent result on the live race day.
 */
@Serializable
data class OpenResultsSection(
    val groupLabel: String = "",
    val distanceLabel: String = "",
    val results: List<OpenResultRow> = emptyList(),
)

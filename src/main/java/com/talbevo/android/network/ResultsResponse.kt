package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * A meet's results; absent sections decode as empty lists.
 */
@Serializable
data class ResultsResponse(
    val ok: Boolean = false,
    val standard: List<StandardResultsSection> = emptyList(),
    val quad: List<StandardResultsSection> = emptyList(),
    val open: List<OpenResultsSection> = emptyList(),
)

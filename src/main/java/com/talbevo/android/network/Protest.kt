package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * A coach's protest: sent without id to file it, answered with the id and status the server gives.
 */
@Serializable
data class Protest(
    val id: String = "",
    val category: String = "",
    val raceId: String = "",
    val raceLabel: String = "",
    val registrationId: String = "",
    val statement: String = "",
    val status: String = "open",
)

/*
 * Serializable request body that carries a single raceId string and no other fields.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class SetCurrentRaceRequest(
    val raceId: String
)

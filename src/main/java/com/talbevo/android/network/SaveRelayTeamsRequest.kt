/*
 * Serializable request body that holds a list of SaveRelayTeamEntry values under a teams field.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class SaveRelayTeamsRequest(
    val teams: List<SaveRelayTeamEntry>
)

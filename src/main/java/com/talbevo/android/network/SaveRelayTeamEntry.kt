package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * One relay team: its name and the registrations skating in it.
 */
@Serializable
data class SaveRelayTeamEntry(
    val teamName: String,
    val registrationIds: List<String> = emptyList(),
)

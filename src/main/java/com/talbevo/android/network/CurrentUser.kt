package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * The signed-in user; a coach's team rides along in team.
 */
@Serializable
data class CurrentUser(
    val displayName: String = "",
    val roles: List<String> = emptyList(),
    val team: String? = null,
)

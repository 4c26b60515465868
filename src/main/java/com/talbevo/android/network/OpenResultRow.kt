/*
 * One decoded result row: place may be null, and a missing skater name or team becomes an empty
 * string.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class OpenResultRow(
    val place: String? = null,
    val skaterName: String = "",
    val team: String = "",
)

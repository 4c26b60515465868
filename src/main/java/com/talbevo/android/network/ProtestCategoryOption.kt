/*
 * Describes one protest category and its reasons; every field has a default, so keys absent from
 * the payload still decode.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class ProtestCategoryOption(
    val name: String = "",
    val raceSpecific: Boolean = false,
    val categoryNumber: Int = 0,
    val description: String = "",
    val reasons: List<ProtestReason> = emptyList(),
)

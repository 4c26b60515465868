/*
 * Holds a serializable pair of counts, total and completed, each defaulting to zero when missing
 * from decoded input.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class RaceDayProgress(
    val total: Int = 0,
    val completed: Int = 0,
)

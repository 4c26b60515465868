/*
 * A race option whose required id is read through AnyIdSerializer; its label defaults to empty.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class ProtestRaceOption(
    @Serializable(with = AnyIdSerializer::class)
    val id: String,
    val label: String = "",
)

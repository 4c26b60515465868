/*
 * Serializable request payload wrapping a single direction string.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * The property name direction is used as the serialized key.
 */
@Serializable
data class StepRaceRequest(
    val direction: String
)

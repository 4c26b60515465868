/*
 * Describes a skater choice for protests; id and helmetNumber decode via AnyIdSerializer, and only
 * id is required.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class ProtestSkaterOption(
    @Serializable(AnyIdSerializer::class) val id: String,
    val name: String = "",
    @Serializable(AnyIdSerializer::class) val helmetNumber: String? = null,
)

/*
 * Holds the reply to a protest action; protest is required, while ok and unresolvedCount have
 * defaults.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class ProtestActionResponse(
    val ok: Boolean = false,
    val protest: Protest,
    val unresolvedCount: Int = 0,
)

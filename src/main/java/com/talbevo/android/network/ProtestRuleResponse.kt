/*
 * Carries a decoded protest-rule reply; a missing ok or unresolvedCount becomes false or 0.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class ProtestRuleResponse(
    val ok:              Boolean = false,
    val protest:         Protest,
    val unresolvedCount: Int     = 0,
)

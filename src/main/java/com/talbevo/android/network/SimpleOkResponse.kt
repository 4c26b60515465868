/*
 * Serializable reply with ok and error fields; when either is absent in the input, it decodes as
 * false or null.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class SimpleOkResponse(
    val ok: Boolean = false,
    val error: String? = null
)

/*
 * Serializable model holding a success flag, a login flag and an optional current user.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as false or null.
 */
@Serializable
data class MeResponse(
    val ok: Boolean = false,
    val loggedIn: Boolean = false,
    val user: CurrentUser? = null
)

package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * Email sign-in; both fields are sent as typed.
 */
@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
)

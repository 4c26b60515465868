/*
 * Carries a meet ID and PIN as a serializable login request body.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class MeetPinLoginRequest(
    val meetId: String,
    val pin: String
)

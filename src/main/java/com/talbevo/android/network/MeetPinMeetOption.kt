package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * A meet that takes a staff PIN.
 */
@Serializable
data class MeetPinMeetOption(
    val id: String,
    val meetName: String = "",
)

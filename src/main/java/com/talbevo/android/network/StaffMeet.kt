package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * A meet the signed-in user staffs, with the user's role there.
 */
@Serializable
data class StaffMeet(
    val meetId: String,
    val meetName: String = "",
    val date: String = "",
    val role: String = "",
)

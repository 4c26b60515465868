package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * One meet's details; id is required, the rest default when absent.
 */
@Serializable
data class MeetDetail(
    val id: String,
    val meetName: String = "",
    val date: String = "",
    val location: String = "",
)

package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * Response wrapping the details of a single meet.
 */
@Serializable
data class MeetDetailResponse(
    val ok: Boolean = false,
    val meet: MeetDetail,
)

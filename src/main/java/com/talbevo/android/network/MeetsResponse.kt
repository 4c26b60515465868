package com.talbevo.android.network

import kotlinx.serialization.Serializable

/// Response envelope for the meets list.
///
/// Both fields carry defaults, so a response with a missing `ok` decodes as
/// `false` and a missing `meets` key decodes as an empty list.
@Serializable
data class MeetsResponse(
    val ok: Boolean = false,
    val meets: List<MeetSummary> = emptyList(),
)

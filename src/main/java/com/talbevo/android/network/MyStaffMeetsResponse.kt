/*
 * Holds a decoded ok flag and StaffMeet list; missing fields default to false and empty.
 */
package com.talbevo.android.network

import kotlinx.serialization.Serializable

@Serializable
data class MyStaffMeetsResponse(
    val ok: Boolean = false,
    val meets: List<StaffMeet> = emptyList(),
)

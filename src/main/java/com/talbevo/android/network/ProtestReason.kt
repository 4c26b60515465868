package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * One reason a coach can mark on the report tab, with the number of its category.
 */
@Serializable
data class ProtestReason(
    val id: String,
    val text: String = "",
    val categoryNumber: Int = 0,
)

package com.talbevo.android.network

import kotlinx.serialization.Serializable

/**
 * What a coach may protest at a meet: categories, races, the team's skaters, fee, deadline and
 * the meet official who takes reports.
 */
@Serializable
data class CoachProtestForm(
    val categories: List<ProtestCategoryOption> = emptyList(),
    val races: List<ProtestRaceOption> = emptyList(),
    val skaters: List<ProtestSkaterOption> = emptyList(),
    val protestFee: Double = 0.0,
    val protestDeadlineMinutes: Int = 0,
    val officialContactId: String = "",
)

/*
 * Shows the uppercased coach label in a lazy list, with the team appended when one is set.
 */
package com.talbevo.android.ui.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.talbevo.android.ui.theme.SsmType

@Composable
internal fun LazyItemScope.CoachLabelItem(state: StaffUiState) {
    // A null or blank team gives the plain label COACH.
    val team = state.coachTeam?.takeIf { it.isNotBlank() }?.let { " — $it" } ?: ""
    Text("COACH$team".uppercase(), style = SsmType.label)
}

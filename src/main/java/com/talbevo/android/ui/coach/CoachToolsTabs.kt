/*
 * Renders the coach-tools tab pair, protest first and report second, bound to one caller-owned
 * MutableIntState. Each tab reads the index to decide whether it is selected and writes its own
 * index on click. Because both tabs read the same state, a click recomposes both.
 */
package com.talbevo.android.ui.coach

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource

import com.talbevo.android.R
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmType

/**
 * Two-tab switcher for the coach tools screen; [tab] holds the selected tab index.
 */
@Composable
internal fun CoachToolsTabs(tab: MutableIntState) {
    // Index 0 is the protest tab; any value other than 0 or 1 leaves both tabs unselected.
    Tab(
        selected = tab.intValue == 0,
        onClick = { tab.intValue = 0 },
        text = { Text(stringResource(R.string.coach_tools_protest_tab_label), style = SsmType.label) },
        selectedContentColor = SsmColors.orange,
        unselectedContentColor = SsmColors.muted,
    )
    // Index 1 is the report tab; clicking it while it is already selected writes the same value
    // again.
    Tab(
        selected = tab.intValue == 1,
        onClick = { tab.intValue = 1 },
        text = { Text(stringResource(R.string.coach_tools_report_tab_label), style = SsmType.label) },
        selectedContentColor = SsmColors.orange,
        unselectedContentColor = SsmColors.muted,
    )
}

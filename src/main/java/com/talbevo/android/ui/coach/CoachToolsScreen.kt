/*
 * Shows one meet's coach tools as two tabs over a single list. The form fields and report-tab
 * marks live in remembered state here and are handed down as MutableState. Loading and filing go
 * through CoachToolsViewModel, whose state decides what the list shows.
 */
package com.talbevo.android.ui.coach

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talbevo.android.ui.theme.SsmBackground
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType

/** Coach tools of one meet: the protest tab files a protest, the report tab marks reasons. */
@Composable
fun CoachToolsScreen(meetId: String) {
    // Scoped to the current ViewModel store owner, so it outlives configuration changes, which the
    // remembered fields below do not.
    val viewModel: CoachToolsViewModel = viewModel()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Runs on first composition and again whenever meetId changes; each load replaces the whole UI
    // state.
    LaunchedEffect(meetId) { viewModel.load(meetId) }
    val tab = remember { mutableIntStateOf(0) }
    // These drafts are held with remember, so they reset whenever the screen leaves composition.
    val category = remember { mutableStateOf("") }
    val raceId = remember { mutableStateOf("") }
    val registrationId = remember { mutableStateOf("") }
    val statement = remember { mutableStateOf("") }
    val answers = remember { mutableStateOf(ProtestAnswers()) }
    // Category 2 and 6 marks are kept apart from answers, as ProtestReasonCard reads them.
    val category2Ids = remember { mutableStateOf(emptySet<String>()) }
    val category5Expanded = remember { mutableStateOf(false) }
    val category6Choices = remember { mutableStateOf(emptySet<String>()) }
    SsmBackground {
        Column {
            PrimaryTabRow(selectedTabIndex = tab.intValue, containerColor = SsmColors.background) { CoachToolsTabs(tab) }
            LazyColumn(contentPadding = PaddingValues(SsmSpacing.md), verticalArrangement = Arrangement.spacedBy(SsmSpacing.sm)) {
                val form = state.form
                when {
                    // A null form covers both a load in progress (no message, so "Loading…") and a
                    // failed load (its message). Neither tab body shows until a form arrives.
                    form == null -> item { Text(state.message ?: "Loading…", color = SsmColors.muted, style = SsmType.body) }
                    tab.intValue == 0 -> {
                        item { ProtestTabFeeItem(form) }
                        item {
                            // The chosen category is looked up by name on each composition; an
                            // empty or unknown name gives null.
                            val selected = form.categories.firstOrNull { it.name == category.value }
                            ProtestTabItem(form, selected, state, viewModel, meetId, category, raceId, registrationId, statement)
                        }
                    }
                    else -> for (c in form.categories) {
                        protestCategoryItems(form, c, state, viewModel, form.officialContactId, answers, category2Ids, category5Expanded, category6Choices)
                    }
                }
            }
        }
    }
}

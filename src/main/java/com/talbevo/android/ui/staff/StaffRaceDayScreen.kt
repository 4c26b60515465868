/*
 * Shows staff the live race day of one meet and lets them move its current race. The screen uses
 * LiveViewModel. It starts the model for the meet on entry, stops it on leaving, and renders
 * whatever uiState holds. The step buttons and the Make current rows only send requests through
 * the model, and the list changes when the model publishes new state.
 */
package com.talbevo.android.ui.staff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talbevo.android.ui.live.LiveHeader
import com.talbevo.android.ui.live.LiveViewModel
import com.talbevo.android.ui.live.NextRace
import com.talbevo.android.ui.theme.SsmBackground
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType
import com.talbevo.android.ui.theme.ssmBubbleCard

/** Race-day tools: the live race day of [meetId] with the staff's calls to move its current race. */
@Composable
fun StaffRaceDayScreen(meetId: String) {
    val model: LiveViewModel = viewModel()
    val state by model.uiState.collectAsStateWithLifecycle()
    // Keyed on meetId: a new id runs onDispose for the old one, so stop always comes before the
    // next start and only one meet is followed at a time.
    DisposableEffect(meetId) {
        model.start(meetId)
        onDispose { model.stop() }
    }
    SsmBackground {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(SsmSpacing.md),
            verticalArrangement = Arrangement.spacedBy(SsmSpacing.sm),
        ) {
            val data = state.data
            data?.let { item { LiveHeader(it) } }
            data?.next?.let { item { NextRace(it) } }
            // The notice waits for loading to end, so it does not flash before the first answer
            // arrives.
            if (data == null && !state.isLoading) item { Text("Nothing live right now.", color = SsmColors.muted, style = SsmType.body) }
            state.message?.let { item { Text(it, color = SsmColors.danger, style = SsmType.body) } }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(SsmSpacing.sm)) {
                    Row(Modifier.weight(1f)) { PrimaryAction("◀ Previous", busy = false) { model.stepRace("prev") } }
                    Row(Modifier.weight(1f)) { PrimaryAction("Next ▶", busy = false) { model.stepRace("next") } }
                }
            }
            // With no data this is an empty list; keys are race ids, so they must be unique within
            // the list or LazyColumn throws.
            items(data?.coming.orEmpty(), key = { it.id }) { race ->
                Text(
                    "${race.label} · Make current",
                    modifier = Modifier.fillMaxWidth().ssmBubbleCard().clickable { model.setCurrentRace(race.id) }.padding(SsmSpacing.md),
                    style = SsmType.body,
                )
            }
        }
    }
}

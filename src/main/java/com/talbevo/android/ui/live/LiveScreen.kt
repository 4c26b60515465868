/*
 * Compose screens for following one meet live. With no meet id, LiveScreen shows the shared meet
 * picker, and tapping a meet navigates to "live/{id}", which comes back here with an id. With an
 * id, a LiveViewModel is started for that meet while the screen is composed and stopped when it
 * leaves. Its state then becomes a spinner, a message, or a scrolling list of header, next race,
 * coming races and recent results. LaneList, LaneRow and PickerRow are shared row builders for
 * race lanes and meet cards.
 */
package com.talbevo.android.ui.live

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.talbevo.android.network.LaneEntry
import com.talbevo.android.network.LiveRaceDayResponse
import com.talbevo.android.network.MeetSummary
import com.talbevo.android.network.RaceDayItem
import com.talbevo.android.ui.meets.MeetsViewModel
import com.talbevo.android.ui.meets.friendlyDate
import com.talbevo.android.ui.theme.SsmBackground
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType
import com.talbevo.android.ui.theme.ssmBubbleCard

/**
 * Live — pick a meet, then show its live race day while the screen is open.
 */
@Composable
fun LiveScreen(navController: NavHostController, meetId: String?, meetName: String?) {
    // The early return keeps picker mode from creating or starting a LiveViewModel.
    if (meetId == null) {
        MeetPickerList(navController, routePrefix = "live", header = "Live")
        return
    }

    val model: LiveViewModel = viewModel()
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // This effect is keyed on meetId. When the id changes, onDispose stops the old meet before
    // start runs for the new one, and leaving the screen also calls stop.
    DisposableEffect(meetId) {
        model.start(meetId)
        onDispose { model.stop() }
    }

    SsmBackground {
        when {
            // The spinner shows only while nothing has loaded yet. Later loads keep the last data
            // on screen instead of blanking it.
            uiState.isLoading && uiState.data == null -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = SsmColors.sky)
                }
            }
            // This branch is reached when there is no data and no load is running. It shows the
            // model's message, or the fallback text when the message is null.
            uiState.data == null -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(uiState.message ?: "Nothing live right now.", color = SsmColors.muted, style = SsmType.body)
                }
            }
            else -> LiveContent(checkNotNull(uiState.data))
        }
    }
}

@Composable
private fun LiveContent(response: LiveRaceDayResponse) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(SsmSpacing.md),
        verticalArrangement = Arrangement.spacedBy(SsmSpacing.sm),
    ) {
        // Only the header is always present. The next race appears only when non-null, and the
        // coming and recent sections only when their lists are non-empty.
        item { LiveHeader(response) }
        response.next?.let { next -> item { NextRace(next) } }
        if (response.coming.isNotEmpty()) item { ComingList(response) }
        if (response.recentResults.isNotEmpty()) item { RecentResults(response) }
    }
}

/** Numbered lanes with skater or team names. */
@Composable
internal fun LaneList(item: RaceDayItem) {
    Column(verticalArrangement = Arrangement.spacedBy(SsmSpacing.xs)) {
        for (entry in item.displayLanes) {
            LaneRow(item, entry)
        }
    }
}

@Composable
private fun LaneRow(item: RaceDayItem, entry: LaneEntry) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(30.dp).clip(CircleShape).background(SsmColors.orange), contentAlignment = Alignment.Center) {
            Text("${entry.lane}", style = SsmType.body)
        }
        Spacer(Modifier.size(SsmSpacing.sm))
        Column(modifier = Modifier.weight(1f)) {
            // A relay headline is the team name, or "Lane 3" for lane 3 when the team is blank. An
            // individual race headlines the skater name.
            val headline = if (item.isRelayRace) entry.team.ifBlank { "Lane ${entry.lane}" } else entry.skaterName
            Text(headline, style = SsmType.body)
            // The team is left out for relays because it is already the headline. For example, a
            // non-relay entry with helmet "12", team "Blue" and no division gives "#12 · Blue". If
            // every part is blank, the list is empty and no caption is drawn.
            val meta = buildList {
                if (!entry.helmetNumber.isNullOrBlank()) add("#${entry.helmetNumber}")
                if (!item.isRelayRace && entry.team.isNotBlank()) add(entry.team)
                if (!entry.division.isNullOrBlank()) add(entry.division)
            }.joinToString(" · ")
            if (meta.isNotEmpty()) Text(meta, style = SsmType.caption)
        }
    }
}

/** Shared meet picker shown when no meet is chosen. */
@Composable
fun MeetPickerList(
    navController: NavHostController,
    routePrefix: String,
    header: String,
    model: MeetsViewModel = viewModel(),
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    SsmBackground {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(SsmSpacing.md),
            verticalArrangement = Arrangement.spacedBy(SsmSpacing.sm),
        ) {
            item { MeetPickerHeader(header) }
            val meets = uiState.meets
            // Meet ids serve as item keys, so they must be unique within the list, since
            // LazyColumn rejects duplicate keys.
            items(meets, key = { it.id }) { meet ->
                PickerRow(meet) { navController.navigate("$routePrefix/${meet.id}") }
            }
            // The empty notice waits until loading has finished, so it does not appear during the
            // first fetch.
            if (!uiState.isLoading && uiState.meets.isEmpty()) item { MeetPickerEmpty() }
        }
    }
}

@Composable
internal fun PickerRow(summary: MeetSummary, onClick: () -> Unit) {
    // Because clickable comes before padding, the whole card including its padding is tappable.
    // Meets that are live now get the mint card accent; others pass null.
    Column(
        modifier = Modifier.fillMaxWidth()
            .ssmBubbleCard(if (summary.isLiveNow) SsmColors.mint else null)
            .clickable { onClick() }
            .padding(SsmSpacing.md),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(summary.meetName, style = SsmType.headline, modifier = Modifier.weight(1f))
            if (summary.isLiveNow) Text("LIVE NOW", color = SsmColors.mint, style = SsmType.label)
        }
        // The date and location lines are omitted when blank, so a card can shrink to just its
        // name.
        if (summary.date.isNotBlank()) Text(summary.date.friendlyDate(), color = SsmColors.sky, style = SsmType.caption)
        if (summary.location.isNotBlank()) Text(summary.location, style = SsmType.caption)
    }
}

/*
 * Cards of the live race-day screen, each built on LiveCard: a header with progress, the next race
 * with its lanes, the races coming up and recent results. Also here are the heading and empty text
 * of the meet picker. They only read the response they are given.
 */
package com.talbevo.android.ui.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.talbevo.android.network.LiveRaceDayResponse
import com.talbevo.android.network.RaceDayItem
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType
import com.talbevo.android.ui.theme.ssmBubbleCard

/**
 * Every live card shares this frame; only the heading's text and colour tell them apart.
 */
@Composable
private fun LiveCard(heading: String, color: Color, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().ssmBubbleCard().padding(SsmSpacing.md),
        verticalArrangement = Arrangement.spacedBy(SsmSpacing.xs),
    ) {
        Text(heading, color = color, style = SsmType.label)
        content()
    }
}

/** The meet's name and how many of its races are done. */
@Composable
internal fun LiveHeader(response: LiveRaceDayResponse) {
    LiveCard("LIVE", SsmColors.mint) {
        Text(response.meetName, style = SsmType.title)
        // For example, completed 4 and total 12 read "4 of 12 races done".
        Text("${response.progress.completed} of ${response.progress.total} races done", color = SsmColors.muted, style = SsmType.caption)
    }
}

@Composable
internal fun NextRace(next: RaceDayItem) {
    LiveCard("NEXT RACE", SsmColors.orange) {
        Text(next.label, style = SsmType.headline)
        LaneList(next)
    }
}

@Composable
internal fun ComingList(response: LiveRaceDayResponse) {
    LiveCard("COMING UP", SsmColors.sky) {
        // Only labels are shown here; an empty coming list leaves a card with just its heading.
        for (race in response.coming) Text(race.label, style = SsmType.body)
    }
}

/** Finished races, newest first; a skater without a place shows a dash. */
@Composable
internal fun RecentResults(response: LiveRaceDayResponse) {
    LiveCard("RECENT RESULTS", SsmColors.peach) {
        for (section in response.recentResults) {
            Text("${section.groupLabel} — ${section.distanceLabel}", style = SsmType.headline)
            // For example, place 2 gives "2", two spaces, then name · team; a null place puts "—"
            // in that spot.
            for (row in section.results) Text("${row.place ?: "—"}  ${row.skaterName} · ${row.team}", style = SsmType.caption)
        }
    }
}

@Composable
internal fun MeetPickerHeader(header: String) {
    // Padding below separates the heading from the list that follows.
    Column(Modifier.padding(bottom = SsmSpacing.sm)) {
        Text(header, style = SsmType.title)
        Text("Pick a meet", color = SsmColors.muted, style = SsmType.caption)
    }
}

@Composable
internal fun MeetPickerEmpty() {
    Text("No meets to show yet.", color = SsmColors.muted, style = SsmType.body)
}

/*
 * Shows a meet's results. With no meet id it shows the meet picker instead. Otherwise it asks
 * ResultsViewModel to load that meet and renders its state as a spinner, a message, or a scrolling
 * list of cards. The list shows standard standings, then a Quadrathlon section, then an Open
 * section. Each section is built from lists filtered to drop groups with no rows.
 */
package com.talbevo.android.ui.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.talbevo.android.network.OpenResultsSection
import com.talbevo.android.network.ResultsResponse
import com.talbevo.android.network.StandardResultsSection
import com.talbevo.android.ui.live.MeetPickerList
import com.talbevo.android.ui.theme.SsmBackground
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType
import com.talbevo.android.ui.theme.ssmBubbleCard

@Composable
fun ResultsScreen(
    navController: NavHostController,
    meetId: String?,
    meetName: String?
) {
    // A null meet id returns before the view model is fetched, so picker mode never triggers a
    // load.
    if (meetId == null) {
        MeetPickerList(navController, "results", "Results")
        return
    }

    val model = viewModel<ResultsViewModel>()
    val state by model.uiState.collectAsStateWithLifecycle()
    // Keyed on meetId, the load runs on first composition and again only when the id changes, not
    // on every recomposition.
    LaunchedEffect(meetId) { model.load(meetId) }

    SsmBackground {
        val data = state.data
        // Branch order matters: isLoading wins even when older data is present, and a finished
        // load with null data shows the state's message or the default text.
        when {
            state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = SsmColors.sky)
            }
            data == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(state.message ?: "No results yet.", color = SsmColors.muted, style = SsmType.body)
            }
            else -> ResultsContent(data)
        }
    }
}

@Composable
private fun ResultsContent(data: ResultsResponse) {
    // Sections with no rows are dropped here, so no card or header is drawn for an empty group.
    val standard = data.standard.filter { it.standings.isNotEmpty() }
    val quad = data.quad.filter { it.standings.isNotEmpty() }
    val open = data.open.filter { it.results.isNotEmpty() }

    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(SsmSpacing.md),
        verticalArrangement = Arrangement.spacedBy(SsmSpacing.sm)
    ) {
        // The empty state appears only when all three filtered lists are empty.
        if (standard.isEmpty() && quad.isEmpty() && open.isEmpty()) {
            item { MeetEmptyState("No results yet.", "Check back after the meet posts standings.") }
        }
        // The s-, q- and o- prefixes keep keys apart when standard and quad share a group and
        // division. Two entries in one list with the same label pair would make the LazyColumn
        // reject the duplicate key.
        items(standard, key = { "s-${it.groupLabel}-${it.division}" }) { StandingsCard(it) }
        // Standard cards have no header, while the Quadrathlon and Open blocks each get one only
        // when they have rows.
        if (quad.isNotEmpty()) {
            item { SsmSectionHeader("Quadrathlon", Modifier.padding(top = SsmSpacing.sm)) }
            items(quad, key = { "q-${it.groupLabel}-${it.division}" }) { StandingsCard(it) }
        }
        if (open.isNotEmpty()) {
            item { SsmSectionHeader("Open", Modifier.padding(top = SsmSpacing.sm)) }
            items(open, key = { "o-${it.groupLabel}-${it.distanceLabel}" }) { OpenCard(it) }
        }
    }
}

@Composable
private fun StandingsCard(section: StandardResultsSection) {
    Column(Modifier.fillMaxWidth().ssmBubbleCard().padding(SsmSpacing.md)) {
        // A blank division adds no suffix. Otherwise only its first character is upper-cased, for
        // example group "U12" with division "junior" gives "U12 — Junior".
        val divPart = if (section.division.isBlank()) "" else " — " +
            section.division.replaceFirstChar { it.uppercase() }
        Text(section.groupLabel + divPart, color = SsmColors.mint, style = SsmType.headline)
        Spacer(Modifier.height(SsmSpacing.xs))
        for (row in section.standings) {
            Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                // The fixed 30dp place column and the weighted name keep the team and points
                // pushed to the right edge on every row.
                Text("${row.place}", color = SsmColors.sky, style = SsmType.body, modifier = Modifier.width(30.dp))
                Text(row.skaterName, style = SsmType.body, modifier = Modifier.weight(1f))
                Text(row.team, style = SsmType.caption, modifier = Modifier.padding(end = SsmSpacing.sm))
                Text(trimPoints(row.totalPoints), color = SsmColors.peach, style = SsmType.body)
            }
        }
    }
}

@Composable
private fun OpenCard(section: OpenResultsSection) {
    Column(Modifier.fillMaxWidth().ssmBubbleCard().padding(SsmSpacing.md)) {
        Text(
            "${section.groupLabel} — ${section.distanceLabel}",
            color = SsmColors.mint,
            style = SsmType.headline
        )
        Spacer(Modifier.height(SsmSpacing.xs))
        for (r in section.results) {
            Row(Modifier.fillMaxWidth()) {
                // A missing place is shown as a dash so the column stays aligned.
                val place = r.place ?: "—"
                Text(place, color = SsmColors.sky, style = SsmType.body, modifier = Modifier.width(30.dp))
                Text(r.skaterName, style = SsmType.body, modifier = Modifier.weight(1f))
                Text(r.team, style = SsmType.caption)
            }
        }
    }
}

/**
 * toLong truncates toward zero, so the value counts as whole only if nothing was cut off. For
 * example, 12.0 gives "12" and 7.5 gives "7.5". String.format uses the default locale, so the
 * decimal separator can differ by device.
 */
private fun trimPoints(p: Double): String {
    val i = p.toLong()
    return if (p == i.toDouble()) "$i" else "%.1f".format(p)
}

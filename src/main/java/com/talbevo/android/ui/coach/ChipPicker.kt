/*
 * Draws a captioned row of chips and turns taps into selection changes reported through onSelect.
 * The selection itself is held by the caller and passed back in as selectedId.
 */
package com.talbevo.android.ui.coach

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmRadius
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType

/**
 * A horizontal row (LazyRow) of selectable label chips for id/label pairs. Tapping the selected
 * chip clears the selection when [clearable] is true.
 * The [label] stands above the row.
 */
@Composable
internal fun ChipPicker(
    label: String,
    items: List<Pair<String, String>>,
    selectedId: String,
    clearable: Boolean = false,
    onSelect: (String) -> Unit,
) {
    // The caption and the row are emitted side by side, so the caller's layout decides how they
    // stack.
    Text(label, style = SsmType.caption, color = SsmColors.muted)
    // No spacing is set, so the chips sit edge to edge.
    LazyRow {
        // No key is given, so chips are tracked by position and a reorder rebinds state by index.
        items(items) { (id, label) ->
            val selected = id == selectedId
            // Clipping comes before the background so the fill follows the rounded corners, and
            // clickable comes before padding so the whole padded chip takes the tap. A chip is
            // selected only when its id equals selectedId, so an empty selectedId shows none
            // selected.
            Box(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(SsmRadius.sm))
                        .background(if (selected) SsmColors.sky else SsmColors.cardSoft)
                        .clickable {
                            // An empty string tells the caller the selection was cleared. With
                            // clearable false, tapping the selected chip just sends its id again.
                            if (selected && clearable) onSelect("") else onSelect(id)
                        }.padding(horizontal = SsmSpacing.sm, vertical = SsmSpacing.sm),
            ) {
                // Selected text takes the background colour so it stays readable on the sky fill.
                Text(label, style = SsmType.caption, color = if (selected) SsmColors.background else SsmColors.textPrimary)
            }
        }
    }
}

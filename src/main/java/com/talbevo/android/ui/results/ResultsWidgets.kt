/*
 * Small shared pieces of the results screens: an empty-state card and an orange section heading.
 */
package com.talbevo.android.ui.results

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType
import com.talbevo.android.ui.theme.ssmBubbleCard

/**
 * A headline with a muted subtitle below it, on a full-width bubble card.
 */
@Composable
internal fun MeetEmptyState(title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().ssmBubbleCard().padding(SsmSpacing.md)) {
        Text(title, style = SsmType.headline)
        Text(subtitle, color = SsmColors.muted, style = SsmType.caption)
    }
}

/**
 * The modifier lets callers pad or place the heading; the colour and label style stay fixed.
 */
@Composable
internal fun SsmSectionHeader(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier = modifier, color = SsmColors.orange, style = SsmType.label)
}

/*
 * Small shared pieces of the coach screens: the staff field colours and action button reused under
 * coach names, and the card that marks report-tab reasons. The card reads and writes state the
 * caller owns, so marks last as long as that state does.
 */
package com.talbevo.android.ui.coach

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.talbevo.android.network.ProtestReason
import com.talbevo.android.ui.staff.PrimaryAction
import com.talbevo.android.ui.staff.staffFieldColors
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType
import com.talbevo.android.ui.theme.ssmBubbleCard

@Composable
internal fun coachFieldColors() = staffFieldColors()

/**
 * enabled is passed on inverted as busy, so a disabled button shows as busy.
 */
@Composable
internal fun BigButton(text: String, enabled: Boolean, onClick: () -> Unit) = PrimaryAction(text, busy = !enabled, onClick)

/**
 * One reason of the report tab; a tap marks or unmarks it. Category 2 and 6 marks are kept in
 * [category2Ids] and [category6Choices], all others in [answers]. Category 5 reasons show one line
 * until [category5Expanded]. Without an official contact at the meet a marked reason says so.
 */
@Composable
internal fun ProtestReasonCard(
    reason: ProtestReason,
    answers: MutableState<ProtestAnswers>,
    hasOfficialContact: Boolean,
    category2Ids: MutableState<Set<String>>,
    category5Expanded: MutableState<Boolean>,
    category6Choices: MutableState<Set<String>>,
) {
    // Null means the reason's mark lives in answers rather than in a category set.
    val picks = when (reason.categoryNumber) {
        2 -> category2Ids
        6 -> category6Choices
        else -> null
    }
    val marked = reason.id in (picks?.value ?: answers.value.marked)
    fun Set<String>.toggled() = if (reason.id in this) this - reason.id else this + reason.id
    // Sets are immutable, so a tap stores a new set or a new ProtestAnswers, which is what makes
    // the MutableState report a change.
    Column(
        Modifier.fillMaxWidth()
            .ssmBubbleCard(if (marked) SsmColors.mint else null)
            .clickable { if (picks != null) picks.value = picks.value.toggled() else answers.value = ProtestAnswers(answers.value.marked.toggled()) }
            .padding(SsmSpacing.md),
    ) {
        // category5Expanded is one flag for every category 5 card, so one tap expands or collapses
        // them all.
        val collapsed = reason.categoryNumber == 5 && !category5Expanded.value
        Text(reason.text, style = SsmType.body, maxLines = if (collapsed) 1 else Int.MAX_VALUE)
        if (reason.categoryNumber == 5) {
            // The inner clickable takes this tap, so it toggles expansion without marking the
            // reason.
            Text(
                if (collapsed) "More" else "Less",
                modifier = Modifier.clickable { category5Expanded.value = collapsed },
                color = SsmColors.sky,
                style = SsmType.caption,
            )
        }
        if (marked) Text("✓ Marked", color = SsmColors.good, style = SsmType.caption)
        if (marked && !hasOfficialContact) Text("No official contact at this meet yet", color = SsmColors.muted, style = SsmType.caption)
    }
}

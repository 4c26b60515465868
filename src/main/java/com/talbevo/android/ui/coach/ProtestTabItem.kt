/*
 * Renders a protest-filing card inside a lazy list item, with category chips, a race picker, an
 * optional skater picker and a statement field, all bound to MutableState holders owned by the
 * caller. Choosing a category that isn't race-specific clears the race. The button resolves the
 * race label from form.races and passes every value to viewModel.fileProtest. A successful
 * callback resets all four fields to empty. Feedback text comes from state.flash and
 * state.message, and the button is disabled while state.isWorking is true.
 */
package com.talbevo.android.ui.coach

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talbevo.android.network.CoachProtestForm
import com.talbevo.android.network.ProtestCategoryOption
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType
import com.talbevo.android.ui.theme.ssmBubbleCard

@Composable
internal fun LazyItemScope.ProtestTabItem(
    form: CoachProtestForm,
    selectedCategory: ProtestCategoryOption?,
    state: CoachToolsUiState,
    viewModel: CoachToolsViewModel,
    meetId: String,
    category: MutableState<String>,
    raceId: MutableState<String>,
    registrationId: MutableState<String>,
    statement: MutableState<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().ssmBubbleCard().padding(SsmSpacing.md),
        verticalArrangement = Arrangement.spacedBy(SsmSpacing.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("FILE A PROTEST", color = SsmColors.peach, style = SsmType.label)

        ChipPicker(
            "Category",
            form.categories.map { it.name to it.name },
            category.value,
        ) { newCategory ->
            category.value = newCategory
            // A race only applies to race-specific categories.
            val opt = form.categories.firstOrNull { it.name == newCategory }
            // A name that matches no option is handled the same way, so raceId is cleared in that
            // case too.
            if (opt == null || !opt.raceSpecific) raceId.value = ""
        }
        // Visibility follows the selectedCategory parameter rather than a lookup of category.value
        // here.
        if (selectedCategory?.raceSpecific == true) {
            ChipPicker(
                "Race",
                form.races.map { it.id to it.label },
                raceId.value,
            ) { raceId.value = it }
        }
        // Keys are skater ids, which are stored in registrationId, and the labels are skater
        // names.
        ChipPicker(
            "Skater (optional)",
            form.skaters.map { it.id to it.name },
            registrationId.value,
            clearable = true,
        ) { registrationId.value = it }

        OutlinedTextField(
            value = statement.value,
            onValueChange = { statement.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Statement") },
            minLines = 3,
            colors = coachFieldColors(),
        )
        // The success flash and the error message are separate checks, so both can show at once.
        state.flash?.let { Text("✓ $it", color = SsmColors.good, style = SsmType.caption) }
        state.message?.let { Text(it, color = SsmColors.danger, style = SsmType.caption) }
        BigButton("File Protest", enabled = !state.isWorking) {
            // If no race is chosen (raceId is "") or the id isn't in form.races, the label falls
            // back to "".
            val label = form.races.firstOrNull { it.id == raceId.value }?.label ?: ""
            viewModel.fileProtest(
                meetId,
                category.value,
                raceId.value,
                label,
                registrationId.value,
                statement.value,
            ) { ok ->
                if (ok) {
                    // The fields are cleared only when ok is true, so a failed filing keeps what
                    // was entered.
                    category.value = ""
                    raceId.value = ""
                    registrationId.value = ""
                    statement.value = ""
                }
            }
        }
    }
}

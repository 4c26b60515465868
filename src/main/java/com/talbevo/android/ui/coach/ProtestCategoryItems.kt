/*
 * Adds one protest-reason category to an enclosing lazy list as a header item followed by one
 * keyed item per reason. Every reason card receives the same hoisted MutableState holders that
 * this function was given. As a result, all cards read and write shared answers and shared
 * category-specific selections instead of keeping their own state.
 */
package com.talbevo.android.ui.coach

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

import com.talbevo.android.network.CoachProtestForm
import com.talbevo.android.network.ProtestCategoryOption
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType

/**
 * Lazy-list items for one protest-reason group: a category header, its description hint, and one
 * card per reason stacked full-width.
 */
internal fun LazyListScope.protestCategoryItems(
    form: CoachProtestForm,
    category: ProtestCategoryOption,
    uiState: CoachToolsUiState,
    viewModel: CoachToolsViewModel,
    contactId: String,
    answers: MutableState<ProtestAnswers>,
    category2Ids: MutableState<Set<String>>,
    category5Expanded: MutableState<Boolean>,
    category6Choices: MutableState<Set<String>>,
) {
    // Lazy-list keys must be unique across the whole list, so each category passed in needs a
    // distinct categoryNumber; the distinct prefixes keep header keys from colliding with reason
    // keys.
    item(key = "protest-cat-header-${category.categoryNumber}") {
        Column(verticalArrangement = Arrangement.spacedBy(SsmSpacing.xs)) {
            Text(category.name, style = SsmType.caption.copy(fontWeight = FontWeight.Bold), color = SsmColors.orange)
            Text(category.description, style = SsmType.caption, color = SsmColors.muted)
        }
    }
    // Reason ids must likewise be unique across all categories. The shared contentType lets reason
    // cards be reused while scrolling. Each card is told whether an official contact exists only
    // when contactId is non-empty.
    items(
        items = category.reasons,
        key = { "protest-reason-${it.id}" },
        contentType = { "protest-reason" },
    ) { reason ->
        ProtestReasonCard(
            reason = reason,
            answers = answers,
            hasOfficialContact = contactId.isNotEmpty(),
            category2Ids = category2Ids,
            category5Expanded = category5Expanded,
            category6Choices = category6Choices,
        )
    }
}

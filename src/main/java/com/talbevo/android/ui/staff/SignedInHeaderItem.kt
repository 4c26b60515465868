/*
 * Draws the signed-in card at the top of the staff list, showing who is signed in, their roles and
 * a sign-out link. The name and roles come from the UI state, and tapping the link calls the view
 * model's signOut.
 */
package com.talbevo.android.ui.staff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType
import com.talbevo.android.ui.theme.ssmBubbleCard

@Composable
internal fun LazyItemScope.SignedInHeaderItem(
    state: StaffUiState,
    model: StaffViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .ssmBubbleCard(color = SsmColors.sky)
            .padding(SsmSpacing.md),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("SIGNED IN", style = SsmType.label, color = SsmColors.sky)
        // Prefers the account's display name, then the PIN identity, then the fallback Staff.
        val name = state.user?.displayName ?: state.pinIdentity ?: "Staff"
        Text(name, style = SsmType.title)
        // An empty roles list becomes null, so no empty roles line is drawn.
        val roles = state.user?.roles?.takeIf { it.isNotEmpty() }
        if (roles != null) {
            // Roles such as meet_admin and coach render as MEET ADMIN · COACH.
            Text(
                roles.joinToString(" · ") { it.replace('_', ' ').uppercase() },
                style = SsmType.label, color = SsmColors.orange
            )
        }
        Spacer(Modifier.height(SsmSpacing.sm))
        // Only this text is clickable, not the whole card.
        Text(
            "Sign out",
            color = SsmColors.danger, style = SsmType.body,
            modifier = Modifier.clickable { model.signOut() }
        )
    }
}

/*
 * Renders one tappable card in a lazy list for a meet where the coach has skaters, taking the
 * row's CoachMeet by index from the list given at construction. The card shows the meet name, a
 * friendly date when one is present, and a line with the skater and protest counts. Tapping the
 * card navigates to the coach meet route for that meet id.
 */
package com.talbevo.android.ui.staff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.talbevo.android.network.CoachMeet
import com.talbevo.android.ui.meets.friendlyDate
import com.talbevo.android.ui.nav.Screen
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.ssmBubbleCard
import com.talbevo.android.ui.theme.SsmType

// Lazy list row for a meet where the signed-in coach has skaters entered.
internal class CoachMeetItem(
	private val items: List<CoachMeet>,
	private val navController: NavHostController,
) {
	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int,
	) {
		// An index outside items throws, so the list's item count must come from this same items
		// list.
		val m = items[index]
		// Clickable comes before padding, so taps on the padded area also register.
		val cardModifier = Modifier
			.fillMaxWidth()
			.ssmBubbleCard(SsmColors.peach)
			.clickable { navController.navigate(Screen.CoachSkaterTab.coachMeetRoute(m.meetId)) }
			.padding(SsmSpacing.md)
		// Example: a count of 1 gives " · 1 protest" and 3 gives " · 3 protests"; a count of zero
		// or less adds nothing.
		val protestNote = if (m.myProtestCount > 0) {
			" · ${m.myProtestCount} protest${if (m.myProtestCount != 1) "s" else ""}"
		} else {
			""
		}
		Column(
			modifier = cardModifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Text(
				text = m.meetName,
				style = SsmType.headline,
			)
			// A blank date leaves out the date line entirely.
			if (m.date.isNotBlank()) {
				Text(
					text = m.date.friendlyDate(),
					style = SsmType.caption,
					color = SsmColors.sky,
				)
			}
			Text(
				text = "${m.mySkaterCount} of your skaters$protestNote · Protests & relays →",
				style = SsmType.caption,
				color = SsmColors.peach,
			)
		}
	}
}

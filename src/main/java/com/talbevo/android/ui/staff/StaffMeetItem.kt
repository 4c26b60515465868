/*
 * Renders one tappable card in a lazy list for a staffed meet, taking the row's StaffMeet by index
 * from the list given at construction. The card shows the meet name beside the user's role, a
 * friendly date when one is present, and a race day tools hint. Tapping the card navigates to the
 * race day hub route built from the meet id and name.
 */
package com.talbevo.android.ui.staff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.talbevo.android.network.StaffMeet
import com.talbevo.android.ui.meets.friendlyDate
import com.talbevo.android.ui.nav.Screen
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.ssmBubbleCard
import com.talbevo.android.ui.theme.SsmType

// Lazy list row for a meet the signed-in user staffs; tapping it opens the race day tools.
internal class StaffMeetItem(
	private val items: List<StaffMeet>,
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
		val cardModifier = Modifier
			.fillMaxWidth()
			.ssmBubbleCard()
			.clickable { navController.navigate(Screen.StaffRaceDayHub.raceDayHubRoute(m.meetId, m.meetName)) }
			.padding(SsmSpacing.md)
		Column(
			modifier = cardModifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Row(
				verticalAlignment = Alignment.CenterVertically,
			) {
				// Weight 1 gives the name the row's leftover width, which keeps the role label at
				// its natural size on the right.
				Text(
					text = m.meetName,
					style = SsmType.headline,
					modifier = Modifier.weight(1f),
				)
				// Underscores become spaces and letters are uppercased, so "race_judge" displays
				// as "RACE JUDGE".
				Text(
					text = m.role.replace('_', ' ').uppercase(),
					style = SsmType.label,
					color = SsmColors.orange,
				)
			}
			if (m.date.isNotBlank()) {
				Text(
					text = m.date.friendlyDate(),
					style = SsmType.caption,
					color = SsmColors.sky,
				)
			}
			Text(
				text = "Race day tools →",
				style = SsmType.caption,
				color = SsmColors.mint,
			)
		}
	}
}

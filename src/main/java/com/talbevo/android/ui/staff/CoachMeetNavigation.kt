/*
 * Opens the coach route for a meet, passing its id and name.
 */
package com.talbevo.android.ui.staff

import androidx.navigation.NavHostController
import com.talbevo.android.network.CoachMeet

private fun CoachMeetNavigation(navController: NavHostController, meet: CoachMeet) =
    navController.navigate("coach/${meet.meetId}?name=${meet.meetName}")

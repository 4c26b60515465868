/*
 * Opens the staff day route for a meet, passing its id and name.
 */
package com.talbevo.android.ui.staff

import androidx.navigation.NavHostController
import com.talbevo.android.network.StaffMeet

private fun StaffMeetNavigation(navController: NavHostController, meet: StaffMeet) =
    navController.navigate("staffday/${meet.meetId}?name=${meet.meetName}")

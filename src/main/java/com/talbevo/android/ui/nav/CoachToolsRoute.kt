/*
 * Shows the coach tools screen for one meet inside DetailScaffold. The title and the meet id both
 * come from the back stack entry's arguments.
 */
package com.talbevo.android.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talbevo.android.ui.coach.CoachToolsScreen

/** The coach tools destination, titled by its `name` argument. */
class CoachToolsRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing arguments bundle or a missing `name` both become an empty string, so `ifEmpty`
        // falls back to "Coach Tools".
        val name = entry.arguments?.getString("name").orEmpty()
        DetailScaffold(title = name.ifEmpty { "Coach Tools" }, navController = navController) {
            // An absent `meetId` reaches the screen as an empty string, not null.
            CoachToolsScreen(meetId = entry.arguments?.getString("meetId").orEmpty())
        }
    }
}

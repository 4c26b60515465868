/*
 * Shows LiveScreen for one meet inside DetailScaffold. The entry's `meetId` and `name` arguments
 * are passed through to the screen.
 */
package com.talbevo.android.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talbevo.android.ui.live.LiveScreen

/** The live destination for one meet, titled by its `name` argument. */
class LiveDetailRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Null arguments or a missing `name` both yield "", which the next line turns into the
        // title "Live".
        val name = entry.arguments?.getString("name").orEmpty()
        DetailScaffold(title = name.ifEmpty { "Live" }, navController = navController) {
            // The screen gets the raw nullable arguments. An absent `name` therefore reaches it as
            // null, even though the title shows "Live".
            LiveScreen(
                navController = navController,
                meetId = entry.arguments?.getString("meetId"),
                meetName = entry.arguments?.getString("name"),
            )
        }
    }
}

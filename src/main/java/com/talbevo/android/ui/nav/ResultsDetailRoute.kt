/*
 * Shows ResultsScreen for one meet inside DetailScaffold. The entry's `meetId` and `name`
 * arguments are forwarded to the screen.
 */
package com.talbevo.android.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talbevo.android.ui.results.ResultsScreen

/** The results destination for one meet, titled by its `name` argument. */
class ResultsDetailRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing bundle or a missing `name` gives "", so the title falls back to "Results" on
        // the next line.
        val name = entry.arguments?.getString("name").orEmpty()
        DetailScaffold(title = name.ifEmpty { "Results" }, navController = navController) {
            // The screen receives the nullable arguments unchanged. An absent `name` arrives as
            // null here, while the title uses the fallback.
            ResultsScreen(
                navController = navController,
                meetId = entry.arguments?.getString("meetId"),
                meetName = entry.arguments?.getString("name"),
            )
        }
    }
}

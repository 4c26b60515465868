/*
 * Shows ResultsScreen directly, with no DetailScaffold, and ignores the entry's arguments.
 */
package com.talbevo.android.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talbevo.android.ui.results.ResultsScreen

/** The top-level results destination, with no meet selected. */
class ResultsRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Null for both the meet id and the name marks this as the top-level view rather than the
        // per-meet ResultsDetailRoute.
        ResultsScreen(navController = navController, meetId = null, meetName = null)
    }
}

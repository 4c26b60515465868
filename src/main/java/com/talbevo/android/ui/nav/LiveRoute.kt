/*
 * Shows LiveScreen directly, without DetailScaffold, and reads nothing from the back stack entry.
 */
package com.talbevo.android.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talbevo.android.ui.live.LiveScreen

/** The top-level live destination, with no meet selected. */
class LiveRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Passing null for both the meet id and the name is what separates this top-level view
        // from the per-meet LiveDetailRoute.
        LiveScreen(navController = navController, meetId = null, meetName = null)
    }
}

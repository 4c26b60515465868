/*
 * Shows StaffScreen with the shared NavHostController and reads nothing from the back stack entry.
 */
package com.talbevo.android.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talbevo.android.ui.staff.StaffScreen

/** The staff destination. */
class StaffRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unlike the detail routes, this screen takes no arguments and is not wrapped in
        // DetailScaffold.
        StaffScreen(navController = navController)
    }
}

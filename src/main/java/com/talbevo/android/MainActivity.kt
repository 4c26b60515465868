/*
 * Starts the app in a dark Material theme and wires up its navigation: a bottom bar of three tabs
 * sits over one NavHost, which maps every route pattern of Screen to its screen. Tab taps and the
 * detail screens share the one controller, so back presses and tab selection both follow its back
 * stack.
 */
package com.talbevo.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.talbevo.android.ui.nav.CoachToolsRoute
import com.talbevo.android.ui.nav.DetailScaffold
import com.talbevo.android.ui.nav.LiveDetailRoute
import com.talbevo.android.ui.nav.LiveRoute
import com.talbevo.android.ui.nav.ResultsDetailRoute
import com.talbevo.android.ui.nav.ResultsRoute
import com.talbevo.android.ui.nav.Screen
import com.talbevo.android.ui.nav.StaffRoute
import com.talbevo.android.ui.staff.StaffRaceDayScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every screen inherits the dark colour scheme from here.
        setContent { MaterialTheme(colorScheme = darkColorScheme()) { TalbeVoApp() } }
    }
}

/** The bottom bar's Live, Results and Staff tabs over the NavHost of every destination. */
@Composable
private fun TalbeVoApp() {
    val nav = rememberNavController()
    // The entry is read as state, so a change of destination recomposes the bar and moves the
    // selected tab.
    val entry by nav.currentBackStackEntryAsState()
    Scaffold(
        bottomBar = {
            NavigationBar {
                // A tab is selected when the current route starts with its route. For example,
                // "live/{meetId}?name={name}" lights Live, and "staffday/…" lights Staff because
                // it starts with "staff"; "coach/…" lights none. A tap pops back to Live and, with
                // launchSingleTop, reuses a tab already on top instead of stacking another copy.
                for (tab in listOf(Screen.Live, Screen.Results, Screen.Staff)) {
                    NavigationBarItem(
                        selected = entry?.destination?.route?.startsWith(tab.route) == true,
                        onClick = { nav.navigate(tab.route) { popUpTo(Screen.Live.route); launchSingleTop = true } },
                        icon = {},
                        label = { Text(tab.label) },
                    )
                }
            }
        },
    ) { padding ->
        NavHost(nav, Screen.Live.route, Modifier.padding(padding)) {
            // Each route helper is built with the controller and then called with this
            // destination's scope and back-stack entry.
            composable(Screen.Live.route) { LiveRoute(nav)(this, it) }
            composable(Screen.LiveDetail.route) { LiveDetailRoute(nav)(this, it) }
            composable(Screen.Results.route) { ResultsRoute(nav)(this, it) }
            composable(Screen.ResultsDetail.route) { ResultsDetailRoute(nav)(this, it) }
            composable(Screen.Staff.route) { StaffRoute(nav)(this, it) }
            composable(Screen.CoachSkaterTab.route) { CoachToolsRoute(nav)(this, it) }
            // A missing or empty name argument gives the title "Race Day"; a missing meetId
            // reaches the screen as an empty string.
            composable(Screen.StaffRaceDayHub.route) { entry ->
                DetailScaffold(entry.arguments?.getString("name").orEmpty().ifEmpty { "Race Day" }, nav) {
                    StaffRaceDayScreen(entry.arguments?.getString("meetId").orEmpty())
                }
            }
        }
    }
}

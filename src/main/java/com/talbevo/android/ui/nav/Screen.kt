/*
 * Names every destination once, so NavHost registration and navigation calls share the same route
 * text.
 */
package com.talbevo.android.ui.nav

import android.net.Uri

/** The app's destinations: [route] is the pattern the NavHost registers, [label] a bottom-bar tab's. */
sealed class Screen(val route: String, val label: String = "") {
    object Live : Screen("live", "Live")
    object LiveDetail : Screen("live/{meetId}?name={name}")
    object Results : Screen("results", "Results")
    object ResultsDetail : Screen("results/{meetId}?name={name}")
    object Staff : Screen("staff", "Staff")

    object CoachSkaterTab : Screen("coach/{meetId}?name={name}") {
        /**
         * Gives for example "coach/42" with no name, so the optional name argument is absent.
         */
        fun coachMeetRoute(meetId: String) = "coach/$meetId"
    }

    object StaffRaceDayHub : Screen("staffday/{meetId}?name={name}") {
        /**
         * The name is URI-encoded, so spaces or & in it cannot break the query.
         */
        fun raceDayHubRoute(meetId: String, meetName: String) = "staffday/$meetId?name=${Uri.encode(meetName)}"
    }
}

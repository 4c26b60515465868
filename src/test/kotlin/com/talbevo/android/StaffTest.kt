/*
 * Covers Staff sign-in by email and by meet PIN, the coach view, and the race day tools moving a
 * meet's current race.
 */
package com.talbevo.android

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import org.junit.Test

class StaffTest : AppTest() {
    @Test
    fun emailSignInShowsUserAndMeetsUntilSignOut() {
        tab("Staff")
        // The server refuses blank fields with a message; the device does not check them.
        tap("Log In")
        waitFor("Enter your email and password")
        type("Email", "rita@rink.test")
        type("Password", "wrong")
        tap("Log In")
        waitFor("Wrong email or password")
        // The typed email survives the failed login, since it lives in the screen's remembered
        // state, which the reload does not touch.
        rule.onNodeWithText("rita@rink.test").assertExists()

        // performTextInput appends, so the wrong password is cleared first.
        rule.onNodeWithText("Password").performTextClearance()
        type("Password", "ice-123")
        tap("Log In")
        waitFor("Rita Reyes")
        rule.onNodeWithText("MEET ADMIN · REFEREE").assertExists()
        rule.onNodeWithText("HEAD REFEREE").assertExists()
        rule.onNodeWithText("Race day tools →").assertExists()

        // The session lives on the server: the app opened again is still signed in.
        rule.activityRule.scenario.recreate()
        // The tab is picked again after recreation, and the screen then reloads the session from
        // auth/me.
        tab("Staff")
        waitFor("Rita Reyes")
        tap("Sign out")
        waitFor("Log In")
    }

    @Test
    fun pinSignInTakesTheMeetsPin() {
        tab("Staff")
        tap("Winter Open")
        type("Meet PIN", "1111")
        tap("Sign in with PIN")
        waitFor("Wrong PIN")
        rule.onNodeWithText("Meet PIN").performTextClearance()
        type("Meet PIN", "4321")
        tap("Sign in with PIN")
        waitFor("PIN · Winter Open")
        rule.onNodeWithText("PIN STAFF").assertExists()
    }

    @Test
    fun coachSeesTeamLabelAndCoachMeets() {
        signIn("cole@rink.test", "skate-9")
        waitFor("COACH — BLUE BLADES")
        rule.onNodeWithText("2 of your skaters · Protests & relays →").assertExists()
    }

    @Test
    fun raceDayToolsMoveTheCurrentRaceAndLiveFollows() {
        signIn("rita@rink.test", "ice-123")
        tap("Race day tools →")
        waitFor("Race 3 · Juvenile girls 777m")
        // Previous moves the current race back one, so Race 3 joins the coming races with a Make
        // current row.
        tap("◀ Previous")
        waitFor("Race 3 · Juvenile girls 777m · Make current")
        // Making race 4 current sets index 3, counted as three done.
        tap("Race 4 · Relay 2000m · Make current")
        waitFor("3 of 4 races done")

        tab("Live")
        // The Live tab reads the same server state that the staff tools changed.
        tap("Winter Open")
        waitFor("3 of 4 races done")
        rule.onNodeWithText("Race 4 · Relay 2000m").assertExists()
    }
}

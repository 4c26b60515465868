/*
 * Drives the coach tools against StubServer while signed in as a coach: filing a protest through
 * its checks, and marking reasons on the report tab.
 */
package com.talbevo.android

import androidx.compose.ui.test.onNodeWithText
import org.junit.Test

class CoachToolsTest : AppTest() {
    private fun openCoachTools() {
        signIn("cole@rink.test", "skate-9")
        // The row counts the coach's team skaters at the meet; before any protest it shows no
        // protest count.
        tap("2 of your skaters · Protests & relays →")
        waitFor("Fee \$25 · file within 30 min of the race")
    }

    @Test
    fun protestIsCheckedFiledAndCounted() {
        openCoachTools()
        tap("File Protest")
        waitFor("Choose a category")

        // Race chips show for a race-specific category; another category hides them and drops the race.
        tap("Interference")
        tap("Race 2 · Open 1000m")
        tap("Eligibility")
        rule.onNodeWithText("Race 2 · Open 1000m").assertDoesNotExist()
        tap("Interference")
        type("Statement", "Cut off on the last turn")
        // Filing without a race fails with the server's message, and the typed statement is kept.
        tap("File Protest")
        waitFor("Choose a race for Interference")
        rule.onNodeWithText("Cut off on the last turn").assertExists()

        tap("Race 2 · Open 1000m")
        tap("Ana Lima")
        tap("File Protest")
        // A fresh server numbers protests from 1, and the count covers open protests at this meet.
        waitFor("✓ Protest #1 filed · 1 open")
        rule.onNodeWithText("Cut off on the last turn").assertDoesNotExist()

        tap("←")
        // Back on Staff, the coach meet row reloads and now counts the filed protest.
        waitFor("2 of your skaters · 1 protest · Protests & relays →")
    }

    @Test
    fun reportTabMarksReasons() {
        openCoachTools()
        tap("Report")
        waitFor("Something in a race cost a skater.")
        tap("Impeded on the pass")
        waitFor("✓ Marked")
        rule.onNodeWithText("No official contact at this meet yet").assertExists()
        tap("Impeded on the pass")
        rule.onNodeWithText("✓ Marked").assertDoesNotExist()
        tap("More")
        waitFor("Less")
    }
}

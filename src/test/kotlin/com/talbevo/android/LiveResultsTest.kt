/*
 * Checks the Live and Results tabs against StubServer's meet data. It includes a reload driven by
 * Robolectric's clock and a fetch against a stopped server.
 */
package com.talbevo.android

import android.os.Looper
import androidx.compose.ui.test.onNodeWithText
import java.time.Duration
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LiveResultsTest : AppTest() {
    @Test
    fun liveRaceDayShowsRacesAndFollowsTheServer() {
        tap("Winter Open")
        waitFor("2 of 4 races done")
        // Race numbers are list positions plus one, so the race at index 2 is labelled Race 3.
        rule.onNodeWithText("Race 3 · Juvenile girls 777m").assertExists()
        rule.onNodeWithText("Bea Cho").assertExists()
        rule.onNodeWithText("#7 · Ice Hawks · girls").assertExists()
        rule.onNodeWithText("Race 4 · Relay 2000m").assertExists()
        // Recent results, newest first; Bea did not finish the open race and has no place.
        rule.onNodeWithText("Open — 1000m").assertExists()
        rule.onNodeWithText("1  Cy Dunn · Blue Blades").assertExists()
        rule.onNodeWithText("—  Bea Cho · Ice Hawks").assertExists()

        // The timer reloads: the relay becomes the next race, its lanes headed by team.
        stub.data.meets[0].current = 3
        // The server's data was changed in place; 11 seconds of paused main-looper time then pass
        // at once, so any reload posted within that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        waitFor("3 of 4 races done")
        // Relay lanes hold team names rather than skater ids, so each lane shows only a team.
        rule.onNodeWithText("Blue Blades").assertExists()
        rule.onNodeWithText("Ice Hawks").assertExists()
    }

    @Test
    fun liveSaysWhenNothingIsLive() {
        tap("Spring Classic")
        waitFor("Nothing live right now.")
    }

    @Test
    fun resultsShowStandingsQuadAndOpen() {
        tab("Results")
        tap("Winter Open")
        waitFor("Juvenile — Girls")
        // Whole points print without decimals.
        rule.onNodeWithText("34").assertExists()
        rule.onNodeWithText("Open").assertExists()
        rule.onNodeWithText("Open — 1000m").assertExists()
        rule.onNodeWithText("—").assertExists()

        tab("Results")
        tap("Fall Quad")
        waitFor("Quadrathlon")
        rule.onNodeWithText("Masters — Men").assertExists()

        tab("Results")
        tap("Spring Classic")
        // This meet has no current race, so no race counts as done and every section is empty.
        waitFor("No results yet.")
    }

    @Test
    fun resultsShowTheErrorOfAFailedLoad() {
        tab("Results")
        waitFor("Winter Open")
        // The server is stopped after the picker has loaded, so only the detail fetch fails, and
        // its exception message shows.
        stub.stop()
        tap("Winter Open")
        waitFor("Connection refused")
    }
}

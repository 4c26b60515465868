/*
 * Checks the first screen: the three selectable tabs, the meet picker's rows, and the empty notice
 * when no meets arrive.
 */
package com.talbevo.android

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Test

class MainActivityTest : AppTest() {
    /** The start: the tabs and the Live tab's meet picker, printed as the screen shows them. */
    @Test
    fun startsWithTabsAndMeetPicker() {
        for (label in listOf("Live", "Results", "Staff")) rule.onNode(hasText(label) and isSelectable()).assertExists()
        waitFor("Winter Open")
        rule.onNodeWithText("Tue, Dec 15, 2026").assertExists()
        rule.onNodeWithText("North Rink").assertExists()
        // Only Winter Open is under way: Spring Classic has not started and Fall Quad is done.
        rule.onNodeWithText("LIVE NOW").assertExists()
        // Prints the semantics tree to the test output; it asserts nothing.
        println(rule.onRoot().printToString())
    }

    @Test
    fun pickerShowsEmptyNoticeWithoutMeets() {
        // With the server stopped, the Results tab's meet fetch fails and the picker shows its
        // empty notice.
        stub.stop()
        tab("Results")
        waitFor("No meets to show yet.")
    }
}

/*
 * Base for the app's UI tests. Its helpers wait for text, tap once a node is enabled, pick a tab
 * and type into a labelled field, and signIn chains them through the Staff tab.
 */
package com.talbevo.android

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talbevo.android.network.SsmApi
import org.junit.After
import org.robolectric.annotation.Config
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Each test gets a fresh stand-in server on 127.0.0.1 and the app started against it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
abstract class AppTest {
    /**
     * Field initialisers run before the rule launches MainActivity, so baseUrl points at this
     * server before the app's first call.
     */
    val stub = StubServer().start().also { SsmApi.baseUrl = it.url }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopStub() = stub.stop()

    fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    fun tap(text: String) {
        // Waiting for an enabled match lets a tap follow a busy period instead of hitting a
        // disabled button; after 5 s the wait fails.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text).performClick()
    }

    /**
     * isSelectable picks the tab over other text with the same label.
     */
    fun tab(label: String) = rule.onNode(hasText(label) and isSelectable()).performClick()

    fun type(field: String, text: String) = rule.onNodeWithText(field).performTextInput(text)

    fun signIn(email: String, password: String) {
        tab("Staff")
        type("Email", email)
        type("Password", password)
        tap("Log In")
    }
}

package com.talbevo.android.ui.staff

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

// Builds the staff screen's lazy list content from the captured state holders.
class StaffScreenListContent(
    private val state: StaffUiState,
    private val model: StaffViewModel,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
    private val pinMeetId: MutableState<String>,
    private val pin: MutableState<String>,
    private val navController: NavHostController,
) : Function1<LazyListScope, Any?> {
    /**
     * Passes the scope and all seven captured values straight through; the result is whatever the
     * content builder returns.
     */
    override fun invoke(scope: LazyListScope): Any? =
        staffScreenLazyListContent(state, model, email, password, pinMeetId, pin, navController, scope)
}

/*
 * Builds the Staff tab: a sign-in form while signed out, the meets to staff, and for a coach the
 * meets to coach. StaffScreen owns the view model and four remembered text states. It passes them,
 * with the state, to StaffScreenListContent, which is invoked at once with the LazyColumn's scope
 * and calls staffScreenLazyListContent. The branches follow StaffUiState only: signedIn picks the
 * form or the lists, pinMeets gates the PIN section and isCoach the coach list.
 */
package com.talbevo.android.ui.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.talbevo.android.ui.theme.SsmBackground
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType

/** Staff: sign in by email or meet PIN; signed in, the meets to staff and, for a coach, to coach. */
@Composable
fun StaffScreen(navController: NavHostController) {
    val model: StaffViewModel = viewModel()
    val state by model.uiState.collectAsStateWithLifecycle()
    // Each visit reloads the session, so counts changed elsewhere show on return.
    LaunchedEffect(Unit) { model.refresh() }
    // Plain remember: the typed text outlives recompositions but not the screen leaving
    // composition, and reloading the session does not clear it.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val pinMeetId = remember { mutableStateOf("") }
    val pin = remember { mutableStateOf("") }
    SsmBackground {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(SsmSpacing.md),
            verticalArrangement = Arrangement.spacedBy(SsmSpacing.sm),
        ) { StaffScreenListContent(state, model, email, password, pinMeetId, pin, navController)(this) }
    }
}

/** The staff list, with the typed email, password, chosen PIN meet and PIN. */
internal fun staffScreenLazyListContent(
    state: StaffUiState,
    model: StaffViewModel,
    email: MutableState<String>,
    password: MutableState<String>,
    pinMeetId: MutableState<String>,
    pin: MutableState<String>,
    navController: NavHostController,
    scope: LazyListScope,
) = with(scope) {
    // An error message shows first, in both branches.
    state.message?.let { item { Text(it, color = SsmColors.danger, style = SsmType.body) } }
    if (!state.signedIn) {
        item { SignedOutItemContent(state, model, email, password) }
        if (state.pinMeets.isNotEmpty()) {
            item { Text("OR SIGN IN WITH A MEET PIN", color = SsmColors.sky, style = SsmType.label) }
            SignedOutMeetItems(state, pinMeetId)
            item { StaffField("Meet PIN", pin.value, KeyboardType.NumberPassword) { pin.value = it } }
            // Sends whatever pinMeetId holds, which is the empty string if no meet chip was
            // chosen.
            item { PrimaryAction("Sign in with PIN", busy = state.isWorking) { model.pinLogin(pinMeetId.value, pin.value) } }
        }
        // Ends the builder, so a signed-out screen never lists meets.
        return@with
    }
    item { SignedInHeaderItem(state, model) }
    // Both meet lists sit in one LazyColumn, so the prefixes keep keys apart when a meet is in
    // both: meet m1 gives "staff-m1" and "coach-m1".
    items(
        count = state.staffMeets.size,
        key = ItemKeyLambda({ "staff-${it.meetId}" }, state.staffMeets),
        contentType = ItemContentTypeLambda({ "staff-meet" }, state.staffMeets),
    ) { StaffMeetItem(state.staffMeets, navController)(this, it) }
    // A PIN session has no user, so it never reaches the coach section.
    if (state.isCoach) {
        item { CoachLabelItem(state) }
        items(
            count = state.coachMeets.size,
            key = ItemKeyLambda({ "coach-${it.meetId}" }, state.coachMeets),
            contentType = ItemContentTypeLambda({ "coach-meet" }, state.coachMeets),
        ) { CoachMeetItem(state.coachMeets, navController)(this, it) }
    }
}

/*
 * Keeps the Staff tab's state and fetches it from the server's auth, staff and coach endpoints.
 * Every action runs through work, which marks the state busy, runs its call and then replaces the
 * whole state with what load builds. The screen therefore shows only what the session reports.
 * load asks auth/me first; signed out, it fetches the PIN meet options, and signed in, the staff
 * meets plus, for a coach, the coach meets and team.
 */
package com.talbevo.android.ui.staff

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talbevo.android.network.CoachMeet
import com.talbevo.android.network.CurrentUser
import com.talbevo.android.network.LoginRequest
import com.talbevo.android.network.MeResponse
import com.talbevo.android.network.MeetPinLoginRequest
import com.talbevo.android.network.MeetPinMeetOption
import com.talbevo.android.network.MyStaffMeetsResponse
import com.talbevo.android.network.SimpleOkResponse
import com.talbevo.android.network.SsmApi
import com.talbevo.android.network.StaffMeet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Signed in when there is a user or a PIN identity; the meet lists belong to that session. */
data class StaffUiState(
    val user: CurrentUser? = null,
    val pinIdentity: String? = null,
    val isWorking: Boolean = false,
    val message: String? = null,
    val pinMeets: List<MeetPinMeetOption> = emptyList(),
    val staffMeets: List<StaffMeet> = emptyList(),
    val coachMeets: List<CoachMeet> = emptyList(),
    val coachTeam: String? = null,
) {
    val signedIn get() = user != null || pinIdentity != null
    /**
     * Matches the exact role string "coach"; a null user gives an empty list, so false.
     */
    val isCoach get() = user?.roles.orEmpty().contains("coach")
}

/** Staff sign-in and the signed-in lists, all kept by the server's session. */
class StaffViewModel : ViewModel() {
    /**
     * Starts busy, so the PIN button is disabled until the first load replaces this state with
     * isWorking false.
     */
    private val state = MutableStateFlow(StaffUiState(isWorking = true))
    val uiState: StateFlow<StaffUiState> = state

    /**
     * An empty call, so only the reload runs.
     */
    fun refresh() = work {}

    fun login(email: String, password: String) =
        work { SsmApi.post<LoginRequest, SimpleOkResponse>("/api/auth/login", LoginRequest(email, password)) }

    fun pinLogin(meetId: String, pin: String) =
        work { SsmApi.post<MeetPinLoginRequest, SimpleOkResponse>("/api/auth/pin", MeetPinLoginRequest(meetId, pin)) }

    fun signOut() = work { SsmApi.call("POST", "/api/auth/logout", null) }

    // Runs the call, then reloads the session; a refused call's message shows.
    private fun work(call: suspend () -> Unit) {
        state.update { it.copy(isWorking = true, message = null) }
        viewModelScope.launch {
            // A throwing call does not stop the reload. Its message goes on the fresh state, so a
            // refused login still shows the signed-out form and PIN meets, plus the error.
            val failure = runCatching { call() }.exceptionOrNull()
            // If load itself throws, the state resets to defaults, which reads as signed out with
            // load's message. If the call also failed, the call's message wins.
            state.value = runCatching { load() }.getOrElse { StaffUiState(message = it.message) }
                .let { if (failure != null) it.copy(message = failure.message) else it }
        }
    }

    private suspend fun load(): StaffUiState {
        val me = SsmApi.get<MeResponse>("/api/auth/me")
        if (!me.loggedIn) return StaffUiState(pinMeets = SsmApi.get("/api/auth/pin-meets"))
        // For a user-less session the names also form pinIdentity, joined with the default ", "
        // separator: a single meet Winter Open gives "PIN · Winter Open".
        val meets = SsmApi.get<MyStaffMeetsResponse>("/api/staff/meets").meets
        // A PIN session has no user: it is named by the meets its PIN opens.
        val signedIn = StaffUiState(
            user = me.user,
            pinIdentity = if (me.user == null) "PIN · " + meets.joinToString { it.meetName } else null,
            staffMeets = meets,
        )
        if (!signedIn.isCoach) return signedIn
        return signedIn.copy(coachMeets = SsmApi.get("/api/coach/meets"), coachTeam = me.user?.team)
    }
}

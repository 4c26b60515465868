/*
 * Polls one meet's live race day and lets staff move its current race. start launches a loop that
 * reloads every ten seconds until stop or the next start cancels it. Staff calls post and then
 * reload outside that loop, and every reload replaces the whole UI state.
 */
package com.talbevo.android.ui.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talbevo.android.network.LiveRaceDayResponse
import com.talbevo.android.network.SetCurrentRaceRequest
import com.talbevo.android.network.SimpleOkResponse
import com.talbevo.android.network.SsmApi
import com.talbevo.android.network.StepRaceRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class LiveUiState(val isLoading: Boolean = true, val data: LiveRaceDayResponse? = null, val message: String? = null)

/** A meet's live race day, reloaded every [RELOAD_MS] between [start] and [stop]. */
class LiveViewModel : ViewModel() {
    private val state = MutableStateFlow(LiveUiState())
    val uiState: StateFlow<LiveUiState> = state
    private var job: Job? = null
    private var meetId = ""

    fun start(meetId: String) {
        this.meetId = meetId
        // Only one poll runs at a time, and resetting the state keeps the previous meet's data
        // from showing.
        job?.cancel()
        state.value = LiveUiState()
        job = viewModelScope.launch {
            while (true) {
                reload()
                // The wait follows each reload, so the period is the request time plus ten
                // seconds.
                delay(RELOAD_MS)
            }
        }
    }

    fun stop() {
        job?.cancel()
        // meetId is kept, so staff calls after stop still go to the last meet.
        job = null
    }

    /** Staff: moves the current race one back ("prev") or on ("next"). */
    fun stepRace(direction: String) = staffCall("step", StepRaceRequest(direction))

    /** Staff: makes [raceId] the current race. */
    fun setCurrentRace(raceId: String) = staffCall("current", SetCurrentRaceRequest(raceId))

    private inline fun <reified B> staffCall(action: String, body: B) {
        viewModelScope.launch {
            val failure = runCatching { SsmApi.post<B, SimpleOkResponse>("/api/staff/meets/$meetId/$action", body) }.exceptionOrNull()
            // Reloads whether or not the post worked. The failure message is set afterwards
            // because reload replaces the whole state and would wipe it.
            reload()
            failure?.let { e -> state.update { it.copy(message = e.message) } }
        }
    }

    // Nothing live (ok false) leaves data null; a refused call keeps its message.
    private suspend fun reload() {
        val result = runCatching { SsmApi.get<LiveRaceDayResponse>("/api/meets/$meetId/live") }
        // runCatching also catches cancellation, so this check stops a poll cancelled mid-request
        // from writing a stale result.
        currentCoroutineContext().ensureActive()
        state.value = result.fold({ LiveUiState(false, it.takeIf { it.ok }) }, { LiveUiState(false, message = it.message) })
    }

    private companion object {
        const val RELOAD_MS = 10_000L
    }
}

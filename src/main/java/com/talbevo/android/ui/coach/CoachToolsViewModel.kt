/*
 * Holds one coach's protest form and filing state as a single StateFlow. load fetches the form and
 * replaces the state wholesale. fileProtest marks the state busy, posts a new protest, and reports
 * the outcome both in the state and to its callback.
 */
package com.talbevo.android.ui.coach

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talbevo.android.network.CoachProtestForm
import com.talbevo.android.network.Protest
import com.talbevo.android.network.ProtestActionResponse
import com.talbevo.android.network.SsmApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** [flash] tells of a filed protest, [message] of a refusal or a failed load. */
data class CoachToolsUiState(
    val form: CoachProtestForm? = null,
    val isWorking: Boolean = false,
    val flash: String? = null,
    val message: String? = null,
)

/** The marked reasons of the report tab. */
data class ProtestAnswers(val marked: Set<String> = emptySet())

/** A coach's protest form for one meet, and filing protests with the server. */
class CoachToolsViewModel : ViewModel() {
    private val state = MutableStateFlow(CoachToolsUiState())
    val uiState: StateFlow<CoachToolsUiState> = state

    fun load(meetId: String) {
        viewModelScope.launch {
            // A failure leaves form null, so the screen shows the message instead of either tab.
            state.value = runCatching { SsmApi.get<CoachProtestForm>("/api/coach/meets/$meetId/protest-form") }
                .fold({ CoachToolsUiState(form = it) }, { CoachToolsUiState(message = it.message) })
        }
    }

    /** Files the protest; [done] hears whether the server took it. */
    fun fileProtest(
        meetId: String,
        category: String,
        raceId: String,
        raceLabel: String,
        registrationId: String,
        statement: String,
        done: (Boolean) -> Unit,
    ) {
        // This is set before the coroutine starts, so the busy flag shows at once and any stale
        // flash or message is gone.
        state.update { it.copy(isWorking = true, flash = null, message = null) }
        viewModelScope.launch {
            // id and status keep their defaults. Since the shared Json omits default values, they
            // and any empty field are left out of the body.
            val protest = Protest(category = category, raceId = raceId, raceLabel = raceLabel, registrationId = registrationId, statement = statement)
            val result = runCatching { SsmApi.post<Protest, ProtestActionResponse>("/api/coach/meets/$meetId/protests", protest) }
            state.update { s ->
                result.fold(
                    { s.copy(isWorking = false, flash = "Protest #${it.protest.id} filed · ${it.unresolvedCount} open") },
                    { s.copy(isWorking = false, message = it.message) },
                )
            }
            done(result.isSuccess)
        }
    }
}

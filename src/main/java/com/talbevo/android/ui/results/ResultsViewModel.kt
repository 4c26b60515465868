/*
 * Loads one meet's results on request and exposes them with a loading flag and any error message.
 */
package com.talbevo.android.ui.results

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talbevo.android.network.ResultsResponse
import com.talbevo.android.network.SsmApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class ResultsUiState(val isLoading: Boolean = true, val data: ResultsResponse? = null, val message: String? = null)

/** One meet's results; a refused or failed load leaves its message and no data. */
class ResultsViewModel : ViewModel() {
    private val state = MutableStateFlow(ResultsUiState())
    val uiState: StateFlow<ResultsUiState> = state

    fun load(meetId: String) {
        // Resetting first shows loading instead of the previous meet's results.
        state.value = ResultsUiState()
        viewModelScope.launch {
            state.value = runCatching { SsmApi.get<ResultsResponse>("/api/meets/$meetId/results") }
                .fold({ ResultsUiState(false, it) }, { ResultsUiState(false, message = it.message) })
        }
    }
}

/*
 * Fetches the meets list when the ViewModel is created and exposes it with a loading flag.
 */
package com.talbevo.android.ui.meets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talbevo.android.network.MeetSummary
import com.talbevo.android.network.MeetsResponse
import com.talbevo.android.network.SsmApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class MeetsUiState(val isLoading: Boolean = true, val meets: List<MeetSummary> = emptyList())

/** Loads the server's meets once; a failed load leaves the list empty. */
class MeetsViewModel : ViewModel() {
    private val state = MutableStateFlow(MeetsUiState())
    val uiState: StateFlow<MeetsUiState> = state

    init {
        viewModelScope.launch {
            // Any failure becomes an empty list with no message, so it looks the same as a server
            // with no meets.
            val meets = runCatching { SsmApi.get<MeetsResponse>("/api/meets").meets }.getOrDefault(emptyList())
            state.value = MeetsUiState(isLoading = false, meets = meets)
        }
    }
}

package com.talbevo.android.ui.staff

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

// Builds the staff screen's lazy list content from the captured state holders.
class ExternalSyntheticLambda0(
    private val state: StaffUiState,
    private val model: StaffViewModel,
    private val s1: MutableState<*>,
    private val s2: MutableState<*>,
    private val s3: MutableState<*>,
    private val s4: MutableState<*>,
    private val navController: NavHostController,
) : Function1<LazyListScope, Any?> {
    /**
     * Passes the scope and all seven captured values straight through; the result is whatever the
     * content builder returns.
     */
    override fun invoke(it: LazyListScope): Any? =
        staffScreenLazyListContent(state, model, s1, s2, s3, s4, navController, it)
}

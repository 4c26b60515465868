/*
 * Frames screens opened below a tab with a titled top bar whose back arrow returns along the
 * shared back stack.
 */
package com.talbevo.android.ui.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

/** A destination below a tab: a top bar with [title] and a back arrow, then [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailScaffold(title: String, navController: NavHostController, content: @Composable () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Text("←") } },
            )
        },
    ) { padding -> Box(Modifier.padding(padding)) { content() } }
}

/*
 * Renders the signed-out part of the staff list. One card holds email and password fields, which
 * write into state owned by the caller, and a button that passes both values to the view model's
 * login. One list item is added per PIN meet option, and its chip sets the selected meet id.
 */
package com.talbevo.android.ui.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.ssmBubbleCard

/**
 * The field text lives in the MutableState holders passed in rather than in this item, so typed
 * values outlive recomposition of this list item.
 */
@Composable
internal fun LazyItemScope.SignedOutItemContent(
    state: StaffUiState,
    viewModel: StaffViewModel,
    email: MutableState<String>,
    password: MutableState<String>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .ssmBubbleCard()
            .padding(SsmSpacing.md),
        verticalArrangement = Arrangement.spacedBy(SsmSpacing.sm),
    ) {
        StaffField("Email", email.value, KeyboardType.Email) {
            email.value = it
        }
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Password") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            colors = staffFieldColors(),
        )
        // The click lambda reads email.value and password.value when pressed, not when composed,
        // so login always receives the text last typed.
        PrimaryAction("Log In", busy = state.isWorking) {
            viewModel.login(email.value, password.value)
        }
    }
}

internal fun LazyListScope.SignedOutMeetItems(
    state: StaffUiState,
    pinMeetId: MutableState<String>,
) {
    // Key and content type are worked out per index from state.pinMeets, so each item's key is its
    // meet id; these ids must be distinct, because Compose rejects duplicate keys in one lazy
    // list.
    items(
        count = state.pinMeets.size,
        key = SignedOutMeetItemsKey({ it.id }, state.pinMeets),
        contentType = SignedOutMeetItemsContentType(SignedOutMeetItemsNullContentType, state.pinMeets),
    ) { index ->
        SignedOutMeetItemContent(index, state.pinMeets, pinMeetId)
    }
}

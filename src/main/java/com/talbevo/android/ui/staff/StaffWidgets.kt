/*
 * Shared controls for the staff screens in the app's dark theme. None holds state: StaffField and
 * PinMeetChip show values and a selection the caller keeps, and they report edits and taps through
 * callbacks. PrimaryAction runs onClick only while not busy.
 */
package com.talbevo.android.ui.staff

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import com.talbevo.android.network.MeetPinMeetOption
import com.talbevo.android.ui.theme.SsmColors
import com.talbevo.android.ui.theme.SsmRadius
import com.talbevo.android.ui.theme.SsmSpacing
import com.talbevo.android.ui.theme.SsmType

/**
 * Composable because OutlinedTextFieldDefaults.colors is; focus swaps muted for sky on the border
 * and the label.
 */
@Composable
internal fun staffFieldColors() = OutlinedTextFieldDefaults.colors(
    focusedTextColor = SsmColors.textPrimary,
    unfocusedTextColor = SsmColors.textPrimary,
    focusedBorderColor = SsmColors.sky,
    unfocusedBorderColor = SsmColors.muted,
    focusedLabelColor = SsmColors.sky,
    unfocusedLabelColor = SsmColors.muted,
    cursorColor = SsmColors.sky,
)

@Composable
internal fun StaffField(label: String, value: String, keyboardType: KeyboardType, onValueChange: (String) -> Unit) {
    // Controlled field: it shows only value, so typing has no effect unless onValueChange writes
    // the new text back to the caller's state.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        colors = staffFieldColors(),
    )
}

/** A full-width orange button, disabled while [busy]. */
@Composable
internal fun PrimaryAction(text: String, busy: Boolean, onClick: () -> Unit) {
    // A disabled Button ignores taps, so a second press while work runs is dropped.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = !busy,
        colors = ButtonDefaults.buttonColors(containerColor = SsmColors.orange, contentColor = SsmColors.background),
    ) { Text(text, style = SsmType.headline) }
}

/** One meet that takes a PIN; the selected chip is filled sky blue. */
@Composable
internal fun PinMeetChip(option: MeetPinMeetOption, selected: Boolean, onClick: () -> Unit) {
    // Modifier order matters: clip before background rounds the fill and the ripple, and padding
    // after clickable keeps the whole padded area tappable. Selected text switches to the
    // background colour on the sky fill.
    Text(
        option.meetName,
        modifier = Modifier.clip(RoundedCornerShape(SsmRadius.sm))
            .background(if (selected) SsmColors.sky else SsmColors.cardSoft)
            .clickable(onClick = onClick)
            .padding(horizontal = SsmSpacing.md, vertical = SsmSpacing.sm),
        color = if (selected) SsmColors.background else SsmColors.textPrimary,
        style = SsmType.body,
    )
}

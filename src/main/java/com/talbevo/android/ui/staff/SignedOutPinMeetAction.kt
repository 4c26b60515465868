/*
 * A click action that selects a meet by writing its id into the shared pinMeetId state, which any
 * chip comparing against that state then reflects.
 */
package com.talbevo.android.ui.staff

import androidx.compose.runtime.MutableState
import com.talbevo.android.network.MeetPinMeetOption

internal class SignedOutPinMeetAction(
    private val meet: MeetPinMeetOption,
    private val pinMeetId: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        pinMeetId.value = meet.id
    }
}

/*
 * Draws one PIN meet chip by index and marks it selected when its id equals the shared pinMeetId
 * value.
 */
package com.talbevo.android.ui.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.talbevo.android.network.MeetPinMeetOption

@Composable
internal fun LazyItemScope.SignedOutMeetItemContent(
    index: Int,
    items: List<MeetPinMeetOption>,
    pinMeetId: MutableState<String>,
) {
    val item = items[index]
    PinMeetChip(
        option = item,
        selected = pinMeetId.value == item.id,
        onClick = remember(item) {
            SignedOutPinMeetAction(item, pinMeetId)
        },
    )
}

/*
 * Shows the protest fee and the filing deadline from the form as one caption line.
 */
package com.talbevo.android.ui.coach

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.talbevo.android.network.CoachProtestForm
import com.talbevo.android.ui.theme.SsmType

/**
 * The protest tab's fee and filing-deadline notice.
 */
@Composable
internal fun ProtestTabFeeItem(form: CoachProtestForm) {
    // Rounds half-up to a whole amount, so 12.5 becomes 13.
    val fee = "%.0f".format(form.protestFee)
    Text(
        "Fee \$$fee \u00b7 file within ${form.protestDeadlineMinutes} min of the race",
        style = SsmType.caption,
    )
}

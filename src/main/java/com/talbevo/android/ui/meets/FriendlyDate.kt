package com.talbevo.android.ui.meets

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** "2026-12-15" reads "Tue, Dec 15, 2026"; text that is no ISO date stays as it is. */
fun String.friendlyDate(): String =
    runCatching { LocalDate.parse(this).format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.US)) }.getOrDefault(this)

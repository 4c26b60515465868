package com.talbevo.android.ui.staff

/**
 * Returns null for every row, so all meet rows share one content type.
 */
internal object SignedOutMeetItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}

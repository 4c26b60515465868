/*
 * Passed where a row content-type function is wanted; its argument is ignored.
 */
package com.talbevo.android.ui.staff

/**
 * Returns null for every row, so all meet rows share one content type.
 */
internal object SignedOutMeetItemsNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

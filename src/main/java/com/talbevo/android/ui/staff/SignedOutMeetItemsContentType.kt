/*
 * Turns a per-item content type function into the index-based form that lazy list items take.
 */
package com.talbevo.android.ui.staff

internal class SignedOutMeetItemsContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}

/*
 * Maps a list index to that item's key through the given key function.
 */
package com.talbevo.android.ui.staff

internal class SignedOutMeetItemsKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}

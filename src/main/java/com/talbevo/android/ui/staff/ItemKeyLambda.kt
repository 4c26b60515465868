package com.talbevo.android.ui.staff

// Maps a lazy list index to the key of the item at that index.
internal class ItemKeyLambda<T>(
	private val key: (T) -> Any,
	private val items: List<T>,
) : Function1<Int, Any> {
	/**
	 * Keys must be unique across the list; index must be in range.
	 */
	override fun invoke(index: Int): Any {
		return key(items[index])
	}
}

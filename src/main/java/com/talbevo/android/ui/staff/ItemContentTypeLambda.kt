package com.talbevo.android.ui.staff

// Maps a lazy list index to the content type of the item at that index.
internal class ItemContentTypeLambda<T>(
	private val contentType: (T) -> Any,
	private val items: List<T>,
) : Function1<Int, Any> {
	/**
	 * Items sharing a content type can reuse each other's compositions.
	 */
	override fun invoke(index: Int): Any {
		return contentType(items[index])
	}
}

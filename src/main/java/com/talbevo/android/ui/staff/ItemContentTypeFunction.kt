package com.talbevo.android.ui.staff

// Maps a list index to the content type of the item at that index.
private fun ItemContentTypeFunction(contentType: (Any?) -> Any?, items: List<Any?>, index: Int): Any? =
    contentType(items[index])

package com.talbevo.android.ui.staff

// Maps a list index to the key of the item at that index.
private fun ItemKeyFunction(key: (Any?) -> Any, items: List<Any?>, i: Int): Any =
    key(items[i])

/*
 * Maps an index to a key by applying key to the item there.
 */
package com.talbevo.android.ui.coach

private class ProtestTabItemKey(private val key: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> { override operator fun invoke(index: Int): Any? = key(items[index]) }

/*
 * Looks up the item at an index and returns contentType applied to it.
 */
package com.talbevo.android.ui.coach

private class ProtestTabItemContentType(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> { override operator fun invoke(index: Int): Any? = contentType(items[index]) }

/*
 * Maps any item to a null content type, whatever it is.
 */
package com.talbevo.android.ui.coach

private object ProtestTabDefaultContentType : Function1<Any?, Nothing?> { override operator fun invoke(item: Any?): Nothing? = null }

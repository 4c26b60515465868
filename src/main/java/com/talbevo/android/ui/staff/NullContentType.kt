/*
 * Content-type lambda that gives every item the same null type.
 */
package com.talbevo.android.ui.staff

private fun NullContentType(item: Any?): Nothing? =
    null

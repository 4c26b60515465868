package com.talbevo.android.ui.staff

// Per-item lambda for lazy lists that always yields null.
internal object NoItemKey : Function1<Any?, Nothing?> {
	/**
	 * A null key makes the lazy list key items by position.
	 */
	override fun invoke(item: Any?): Nothing? {
		return null
	}
}

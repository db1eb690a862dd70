/*
 * When invoked, nulls the repository's disabled-entity callback.
 */
package com.velsalin.fireworklibrary.chat.data

internal class ChatRepositoryImplGetDisabledEntityClosure1x2(private val impl: ChatRepositoryImpl) : () -> Unit {
	override fun invoke() {
		impl.disabledEntityCallback = null
	}
}

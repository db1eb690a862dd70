/*
 * When invoked, nulls the repository's enabled-entity callback.
 */
package com.velsalin.fireworklibrary.chat.data

internal class ChatRepositoryImplGetEnabledEntityClosure1x2(private val impl: ChatRepositoryImpl) : () -> Unit {
	override fun invoke() {
		impl.enabledEntityCallback = null
	}
}

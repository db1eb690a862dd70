/*
 * Pushes entities received through the repository callback into a producer channel.
 */
package com.velsalin.fireworklibrary.chat.data

import com.velsalin.fireworklibrary.data.Entity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking

class ChatRepositoryImplGetEnabledEntityClosure1x1(scope: ProducerScope<Entity>) : ChatRepositoryImpl.EntityCallback{
	private val producerScope = scope

	override fun onNext(entity: Entity) {
		// Blocks the calling thread until there is buffer room. A failed send, such as to a closed
		// channel, drops the entity.
		val result = producerScope.trySendBlocking(entity)
		if (result.isFailure) {
			// send failures are ignored
			result.onFailure {
			}
		}
	}

	override fun onCompleted(): Boolean {
		// close() returns false if the channel was already closed.
		return producerScope.channel.close()
	}

}

/*
 * Suspending function object that, when invoked, fetches livestream details from the repository
 * and passes them to the view model's consume; the scope argument is not used.
 */
package com.velsalin.fireworklibrary.livestream.viewmodels

import com.velsalin.fireworklibrary.livestream.data.LivestreamRepositoryImpl
import com.velsalin.fireworklibrary.livestream.data.model.Livestream

import kotlinx.coroutines.CoroutineScope

internal class LivestreamViewModelClosure2(
    private val impl: LivestreamRepositoryImpl,
    private val model: LivestreamViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch suspends until it finishes, and if it throws, consume is never called.
        val livestream: Livestream = impl.getLivestreamDetails()
        model.consume(livestream)
    }
}

/*
 * Flow collector that, for each emitted entity, enables the product with that entity's id on the
 * view model's video view model.
 */
package com.velsalin.fireworklibrary.livestream.viewmodels

import com.velsalin.fireworklibrary.data.Entity

import kotlinx.coroutines.flow.FlowCollector

internal class LivestreamViewModelInvokeSuspendInlinedCollectClosure4x1(private val model: LivestreamViewModel) : FlowCollector<Entity> {
    override suspend fun emit(value: Entity) {
        model.videoViewModel.enableProduct(value.id)
    }
}

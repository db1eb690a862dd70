/*
 * Holds one shared, lazily built instance of each mapper. Each instance is created on first access
 * under Kotlin's default synchronized lazy lock. Reading productMapper or livestreamMapper first
 * builds the mappers they are given, so the mappers nested inside them are the same instances
 * exposed here.
 */
package com.velsalin.fireworklibrary.utils

internal object MapperFactory {
    val messageMapper: MessageMapper by lazy { MessageMapper() }

    val unitMapper: ProductUnitMapper by lazy { ProductUnitMapper() }

    val imageMapper: ProductImageMapper by lazy { ProductImageMapper() }

    val productMapper: ProductMapper by lazy { ProductMapper(imageMapper, unitMapper) }

    val entityMapper: EntityMapper by lazy { EntityMapper() }

    val replayMapper: ReplayMapper by lazy { ReplayMapper() }

    val insightsMapper: InsightsMapper by lazy { InsightsMapper() }

    val livestreamMapper: LivestreamMapper by lazy {
        LivestreamMapper(productMapper, entityMapper, replayMapper, insightsMapper)
    }

    val pinnedMessageMapper: PinnedMessageMapper by lazy { PinnedMessageMapper() }

    val payloadEntityMapper: PayloadEntityMapper by lazy { PayloadEntityMapper() }
}

/*
 * Binds a repository to one livestream id at construction, then loads that livestream's DTO from
 * the data source and converts it to the domain model.
 */
package com.velsalin.fireworklibrary.livestream.data

import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.utils.MapperFactory

internal class LivestreamRepositoryImpl(
    private val livestreamId: String,
    private val livestreamDataSource: LivestreamDataSource
) : LivestreamRepository {

    /**
     * The mapper is read from the factory once, when each repository instance is created.
     */
    private val livestreamMapper = MapperFactory.livestreamMapper

    /**
     * Each call makes a fresh fetch; nothing is cached between calls.
     */
    override suspend fun getLivestreamDetails(): Livestream =
        livestreamMapper.map(livestreamDataSource.getLivestreamDetails(livestreamId))
}

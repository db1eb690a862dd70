/*
 * Declares the contract for fetching a livestream's details as a DTO, given its id.
 */
package com.velsalin.fireworklibrary.livestream.data

import com.velsalin.fireworklibrary.livestream.api.model.LivestreamDto

internal interface LivestreamDataSource {
    suspend fun getLivestreamDetails(livestreamId: String): LivestreamDto
}

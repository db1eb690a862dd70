/*
 * Builds repositories for a given stream id. Both wire their remote API clients to the shared host
 * value.
 */
package com.velsalin.fireworklibrary.chat.data

import com.velsalin.fireworklibrary.ServiceLocator
import com.velsalin.fireworklibrary.api.ChatRemoteDataSourceHelper
import com.velsalin.fireworklibrary.api.RetrofitImplProvider
import com.velsalin.fireworklibrary.chat.WebsocketSource
import com.velsalin.fireworklibrary.livestream.data.LivestreamRemoteDataSource
import com.velsalin.fireworklibrary.livestream.data.LivestreamRepositoryImpl

/**
 * Read at each factory call, so a reassignment affects only repositories created afterwards.
 */
var host : String = "https://api.vendor.example"

/**
 * Combines a websocket source and a REST helper, both tied to the same stream id.
 */
fun getChatRepository(streamId : String) : ChatRepositoryImpl {
	return ChatRepositoryImpl(WebsocketSource(ServiceLocator.provideChatService(), streamId),
		ChatRemoteDataSourceHelper(RetrofitImplProvider.getChatApiImpl(host)), streamId)
}

internal fun getLivestreamRepository(streamId: String):LivestreamRepositoryImpl{
	return LivestreamRepositoryImpl(streamId,
		LivestreamRemoteDataSource(RetrofitImplProvider.getLivestreamApiImpl(host)))
}

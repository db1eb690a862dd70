package com.velsalin.fireworkplayer

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener

// The player's data sources: HTTP with the player's user agent (ExoPlayer's OkHttp extension is not served, so the
// HTTP source is ExoPlayer's own), local files and content URIs through DefaultDataSourceFactory.
class OkHttpDataSourceFactoryProvider(private val context: Context) : DataSourceFactoryProvider {
    override fun provide(userAgent: String?, listener: TransferListener?): DataSource.Factory {
        val httpFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(listener)
        return DefaultDataSourceFactory(context, listener, httpFactory)
    }
}

/*
 * Defines a hook that returns an ExoPlayer DataSource.Factory, possibly null, built from an
 * optional user agent and transfer listener.
 */
package com.velsalin.fireworkplayer

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener

interface DataSourceFactoryProvider {
    fun provide(userAgent: String?, listener: TransferListener?): DataSource.Factory?
}

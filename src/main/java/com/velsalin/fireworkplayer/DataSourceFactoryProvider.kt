package com.velsalin.fireworkplayer

import com.firework.android.exoplayer2.upstream.DataSource
import com.firework.android.exoplayer2.upstream.TransferListener

interface DataSourceFactoryProvider {
    fun provide(userAgent: String?, listener: TransferListener?): DataSource.Factory?
}

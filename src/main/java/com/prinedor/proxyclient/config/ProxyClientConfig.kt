package com.prinedor.proxyclient.config

/** [center]: the mall's code (the app scheme), sent with every request with [appVersion]. */
data class ProxyClientConfig(
    val center: String,
    val appVersion: String
)

package com.velsalin.fireworklibrary.data.model

data class PinnedMessage(val text: String)

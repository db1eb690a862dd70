package com.velsalin.fireworklibrary.models

data class VideoFile(val width: Int, val height: Int, val fileUrl: String)

package com.velsalin.fireworklibrary.models

data class VideoFeed(val paging: Paging?, var videos: ArrayList<Video>)

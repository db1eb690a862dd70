package com.velsalin.fireworklibrary.models

// One page of PlaybackViewAdapter: the adapter holds a list of them and inflates a player page for each.
class VideoMetaData

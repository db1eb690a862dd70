package com.velsalin.fireworklibrary.vast.model;

/** The VAST linear tracking events (the values of a Tracking element's "event" attribute). */
public enum TRACKING_EVENTS_TYPE {
    creativeView, start, firstQuartile, midpoint, thirdQuartile, complete, mute, unmute, pause, resume, progress
}

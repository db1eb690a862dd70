/*
 * Declares StreamingVideoFragment as an empty class with no members.
 */
package com.velsalin.fireworklibrary.views

class StreamingVideoFragment

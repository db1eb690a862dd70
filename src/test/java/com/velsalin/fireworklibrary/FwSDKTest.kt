package com.velsalin.fireworklibrary

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FwSDKTest {

    @Test
    fun initializeAuthorizesTheClientWithTheServer() {
        FwSDKTestServer.initializeSdk()

        assertEquals(listOf(SdkStatus.Initialized), FwSDKTestServer.statuses)
        assertTrue(FwSDK.userId.startsWith("guest-"))
    }
}

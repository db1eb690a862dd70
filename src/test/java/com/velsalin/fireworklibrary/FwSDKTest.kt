package com.velsalin.fireworklibrary

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.velsalin.fireworklibrary.api.FireworkRepository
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

    @Test
    fun theServerRefusesAnUnknownClientId() {
        FwSDKTestServer.initializeSdk()

        val error = runCatching {
            FireworkRepository.authorize(FwSDKTestServer.server.baseUrl("video") + "oauth/token", "OTHER_CLIENT_ID", "guest", null)
        }.exceptionOrNull()

        assertEquals("{\"error\":401}", error?.message)
    }
}

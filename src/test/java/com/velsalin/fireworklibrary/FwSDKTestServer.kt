package com.velsalin.fireworklibrary

import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.io.File
import java.nio.file.Files

/** The stand-in video server, its data folder, and FwSDK initialized against it once per test JVM. */
object FwSDKTestServer {
    const val CLIENT_ID = "YOUR_FIREWORK_CLIENT_ID"

    val dataDir: File = Files.createTempDirectory("video-data").toFile()
    val server: StandInServer = StandInServer.start(dataDir, 0)
    val statuses = ArrayList<SdkStatus>()

    fun write(name: String, json: String) {
        val file = File(server.dataDir("video"), name)
        file.parentFile.mkdirs()
        file.writeText(json)
    }

    /** Points the app's "Firework:Host" (the manifest meta-data the SDK reads its server from) at the stand-in. */
    fun pointTheAppAtTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val metaData = Bundle()
        metaData.putString("Firework:Host", server.baseUrl("video"))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = metaData
    }

    /** Points the app at the stand-in and initializes FwSDK (the app's call), once. */
    fun initializeSdk() {
        pointTheAppAtTheServer()
        val app = RuntimeEnvironment.getApplication()
        if (FwSDK.initialized) return
        write("clients.json", """{"clients": ["$CLIENT_ID"]}""")
        FwSDK.initialize(app, CLIENT_ID, "user-1", object : FwSDK.SdkStatusListener {
            override fun currentStatus(status: SdkStatus, extra: String) {
                statuses.add(status)
            }
        })
        FwSDK.onAppForegrounded()
        idleUntil { statuses.isNotEmpty() }
    }

    /** Runs the main looper (where FwSDK's coroutines resume) until [done] or 10 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

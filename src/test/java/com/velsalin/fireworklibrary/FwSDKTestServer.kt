package com.velsalin.fireworklibrary

import android.os.Looper
import com.URApplication
import com.pritalia.AppScreens
import com.pritalia.ui.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.io.File
import java.nio.file.Files

/**
 * The stand-in video server of the test JVM and its data folder: the app's launches point the video SDK at it, and the
 * SDK (one per test JVM, as it keeps its web service) initialises against it on the first launch.
 */
object FwSDKTestServer {
    /** The client id that URApplication initialises the SDK with */
    const val CLIENT_ID = "YOUR_FIREWORK_CLIENT_ID"

    val dataDir: File = Files.createTempDirectory("video-data").toFile()
    val server: StandInServer = StandInServer.start(dataDir, 0)

    init {
        write("clients.json", """{"clients": ["$CLIENT_ID"]}""")
    }

    fun write(name: String, json: String) {
        val file = File(server.dataDir("video"), name)
        file.parentFile.mkdirs()
        file.writeText(json)
    }

    /** Points the app's "Firework:Host" (the manifest meta-data the SDK reads its server from) at the stand-in. */
    fun pointTheAppAtTheServer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
            .putString("Firework:Host", server.baseUrl("video"))
    }

    /** Starts the app from its launcher pointed at the stand-in, unless the SDK is initialised, and waits until it is. */
    fun initializeSdk() {
        pointTheAppAtTheServer()
        if (URApplication.fwInitialized.value == true) return
        AppScreens.installProviders()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { URApplication.fwInitialized.value == true }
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

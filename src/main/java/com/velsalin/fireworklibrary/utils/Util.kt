package com.velsalin.fireworklibrary.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.util.Log
import com.velsalin.fireworklibrary.FwSDK
import java.math.BigInteger
import java.security.MessageDigest
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object Util {

    private const val SDK_VERSION = "5.0.0"

    /** The SDK's server, from the app's manifest meta-data "Firework:Host" (no trailing '/'). */
    @JvmStatic
    fun getHost(): String {
        val context = FwSDK.applicationContext
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return (metaData?.getString("Firework:Host") ?: "").trimEnd('/')
    }

    val host: String
        @JvmName("host") get() = getHost()

    /** The live chat's websocket, on the SDK's server. */
    @JvmStatic
    fun getChatSocketUrl(): String = getHost().replaceFirst("http", "ws") + "/socket/websocket"

    @JvmStatic
    fun getGuestId(pref: SharedPreferences): String {
        var guestId = pref.getString("guest_id", null)
        if (guestId == null) {
            guestId = UUID.randomUUID().toString()
            pref.edit().putString("guest_id", guestId).apply()
        }
        return guestId
    }

    @JvmStatic
    fun getUserAgentInfo(context: Context, packageName: String): String {
        val appVersion = try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return "$packageName/$appVersion (Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) " +
            "${getProductName()}/${getVersion()}"
    }

    @JvmStatic
    fun getAcceptLanguage(): String = Locale.getDefault().toLanguageTag()

    @JvmStatic
    fun logger(level: String, tag: String, message: String, upload: Boolean) {
        if (level == "e") Log.e(tag, message) else Log.v(tag, message)
    }

    @JvmStatic
    fun getProductName(): String = "fw_android_sdk"

    @JvmStatic
    fun getVersion(): String = SDK_VERSION

    @JvmStatic
    fun getFireowrkSDKVersion(): String = SDK_VERSION

    @JvmStatic
    fun getOS(): String = "android"

    @JvmStatic
    fun getPlatform(): String = "android"

    @JvmStatic
    fun getTrackVersion(): String = "2.0"

    @JvmStatic
    fun getCurrentLanguage(): String = Locale.getDefault().language

    @JvmStatic
    fun getCountryCode(): String = FwSDK.countryCode ?: Locale.getDefault().country

    @JvmStatic
    fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getNowTimeISO(): String = isoFormat(TimeZone.getTimeZone("UTC")).format(Date())

    @JvmStatic
    fun getNowTimeISOLocal(): String = isoFormat(TimeZone.getDefault()).format(Date())

    val nowTimeISOLocal: String
        @JvmName("nowTimeISOLocal") get() = getNowTimeISOLocal()

    val countryCode: String
        @JvmName("countryCode") get() = getCountryCode()

    val androidVersion: String
        @JvmName("androidVersion") get() = getAndroidVersion()

    /** A new id for one play of a video. */
    @JvmStatic
    fun getPlayUid(): String = UUID.randomUUID().toString()

    /** The media stream's volume (0 when muted). */
    @JvmStatic
    fun getCurrentVolume(context: Context): Int =
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)

    /** Seconds with two decimals, as the events carry them. */
    @JvmStatic
    fun format(seconds: Double): String = String.format(Locale.US, "%.2f", seconds)

    private fun isoFormat(zone: TimeZone) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT).apply { timeZone = zone }

    @JvmStatic
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return String.format("%032x", BigInteger(1, digest))
    }

    /** The VAST tag with its cache-busting correlator set to now. */
    @JvmStatic
    fun getVastTagUrlWithCorrelator(adTag: String): String? {
        if (adTag.isBlank()) return null
        val correlator = System.currentTimeMillis().toString()
        return if (adTag.contains("correlator=")) {
            adTag.replace(Regex("correlator=[^&]*"), "correlator=$correlator")
        } else {
            adTag + (if (adTag.contains("?")) "&" else "?") + "correlator=" + correlator
        }
    }

    @JvmStatic
    fun getPriceLocaleFormatter(amount: Double, currencyCode: String): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        try {
            format.currency = Currency.getInstance(currencyCode)
        } catch (e: IllegalArgumentException) {
        }
        return format.format(amount)
    }

    /** A number printed with "%f", shortened to one decimal without a trailing ".0" (1.500000 -> 1.5, 2.000000 -> 2). */
    @JvmStatic
    fun formatString(number: String): String {
        val dot = number.indexOf('.')
        if (dot < 0) return number
        val shortened = number.substring(0, minOf(number.length, dot + 2))
        return if (shortened.endsWith(".0") || shortened.endsWith(".")) shortened.substring(0, dot) else shortened
    }
}

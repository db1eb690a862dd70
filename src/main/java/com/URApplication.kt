/*
 * Sets up process-wide services when the app starts. ProxyClient is initialized, the Dagger
 * component injects the DataManager, stored smart-map and smart-park flags are reset, and the
 * locally cached configuration is handed to ProxyClient. A center configuration is then fetched on
 * an IO thread; on success it replaces the ProxyClient configuration, is saved as JSON in
 * preferences, and triggers the notification setup, which reads its salesforce section. FwSDK
 * setup runs separately and publishes its state through a shared LiveData, and the class also
 * resolves strings, preferring a stored lexical map over packaged resources.
 */
package com

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex

import com.google.gson.Gson
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.SdkStatus
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.pritalia.Const
import com.pritalia.R
import com.pritalia.datas.DataManager
import com.pritalia.helper.Logger
import com.pritalia.helper.UBSharedPreferencesHelper
import com.pritalia.injection.component.ApplicationComponent
import com.pritalia.injection.component.DaggerApplicationComponent
import com.pritalia.injection.module.ApplicationModule
import com.pritalia.ui.utils.LocaleUtils
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.config.ProxyClientConfig

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class URApplication : Application() {
    @Inject
    lateinit var mDataManager: DataManager

    lateinit var component: ApplicationComponent

    /**
     * Secure ANDROID_ID, read once on first use and passed to FwSDK as the user identifier.
     */
    private val hashedUserId: String by lazy {
        Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    override fun onCreate() {
        super.onCreate()
        ProxyClient.initialize(
            this,
            if (Const.BuildType.PROD.toString() == "release") "prod" else "debug",
            ProxyClientConfig(getString(R.string.app_scheme), "5.86.5")
        )
        ProxyClient.setLang("fr-FR")
        val thisInstance = this
        component = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
        // Injection must come before the DataManager calls below, since reading the lateinit
        // mDataManager before it is set throws UninitializedPropertyAccessException.
        component!!.inject(this)
        // Set only after injection, so code that reaches the app through instance finds
        // mDataManager already populated.
        instance = thisInstance
        mDataManager!!.resetSmartMapInterstitialDisplayed()
        mDataManager!!.resetSmartMapLaunched()
        mDataManager!!.resetSmartParkInterstitialDisplayed()
        mDataManager!!.resetSmartParkLaunched()
        // The cached local configuration gives ProxyClient a value before the network response
        // arrives; a successful response overwrites it.
        ProxyClient.setAppConfiguration(mDataManager!!.localConfig)
        ProxyClient.getApiEndpoint()!!.getCenterConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { configuration ->
                runBlocking {
                    // Because of observeOn, this block runs on the main thread, and runBlocking
                    // completes its body before the subscriber returns.
                    ProxyClient.setAppConfiguration(configuration.data)
                    val gson = Gson()
                    val configString = gson.toJson(configuration.data)
                    UBSharedPreferencesHelper.setConfig(configString)
                    // Called only after the fetched configuration is set, because
                    // initNotificationsSDK reads it back from ProxyClient; if the fetch fails, the
                    // error is only logged and this setup never runs.
                    initNotificationsSDK()
                }
            }, { error: Throwable ->
                Log.e("NOT WORKING", error.localizedMessage ?: "No message")
            })
        // Not chained to the configuration fetch, so it starts while that request may still be
        // pending.
        initFireworkVideoSDK()
    }

    private fun initFireworkVideoSDK() {
        FwSDK.initialize(this, "YOUR_FIREWORK_CLIENT_ID", this.hashedUserId, object : FwSDK.SdkStatusListener {
            override fun currentStatus(status: SdkStatus, extra: String) {
                // Every status other than Initialized, including one reported after a success,
                // sets the flag back to false.
                when(status){
                    SdkStatus.Initialized -> {
                        fwInitialized.value = true
                    }
                    else -> fwInitialized.value = false
                }
            }
        })
    }

    /**
     * Proceeds only when a configuration with a non-null salesforce appId exists, otherwise it
     * logs an error; the remaining salesforce fields are not checked here, but initSalesForce
     * needs them non-null.
     */
    fun initNotificationsSDK() {
        val salesforceConf = ProxyClient.getAppConfiguration()?.salesforce
        salesforceConf?.appId?.let {
            LOGGER.d(
                "Initiate SalesForce: $it, " +
                        "${salesforceConf.appId}, " +
                        "${salesforceConf.fcmSenderId}"
            )
            initSalesForce()
        } ?: LOGGER.e("Cannot initiate SalesForce because the config ")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun attachBaseContext(base: Context) {
        // The locale is applied to the base context before it is attached, so resources resolve in
        // that locale from the start.
        super.attachBaseContext(LocaleUtils.setLocale(base))
        MultiDex.install(this)
    }

    companion object {
        var instance: URApplication? = null
            private set

        /**
         * Casts the application context, so it throws ClassCastException if the process
         * Application is not a URApplication.
         */
        fun get(context: Context): URApplication {
            return context.applicationContext as URApplication
        }

        val LOGGER = Logger.getLogger(URApplication::class.java)

        /**
         * Shared across the process; starts false and is updated only by the FwSDK status
         * listener.
         */
        val fwInitialized: MutableLiveData<Boolean> = MutableLiveData(false)
    }

    private fun initSalesForce() {
        // The customization callback returns this same id for every message, so all pushes are
        // posted to this channel.
        val channelId = "salesforce_channel"
        // Notification channel required for Android 8 and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            val channel =
                NotificationChannel(
                    channelId,
                    "Salesforce Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationManager.createNotificationChannel(channel)
        }

        // Exceptions thrown out of SFMCSdk.configure are caught and logged here, so they do not
        // propagate out of the success callback.
        try {
            SFMCSdk.configure(this, SFMCSdkModuleConfig.build {
                pushModuleConfig = MarketingCloudConfig.builder().apply {
                    setApplicationId(ProxyClient.getAppConfiguration()!!.salesforce.appId!!)
                    setAccessToken(ProxyClient.getAppConfiguration()!!.salesforce.accessToken!!)
                    setSenderId(ProxyClient.getAppConfiguration()!!.salesforce.fcmSenderId!!)
                    setMarketingCloudServerUrl(
                        ProxyClient.getAppConfiguration()!!.salesforce.marketingCloudServerUrl!!
                    )
                    setMid(ProxyClient.getAppConfiguration()!!.salesforce.mId!!)
                    setNotificationCustomizationOptions(
                        NotificationCustomizationOptions.create(R.drawable.icon, null) { context, notificationMessage ->
                            channelId
                        }
                    )
                    setGeofencingEnabled(true)
                    setProximityEnabled(true)
                    setAnalyticsEnabled(true)
                    setPiAnalyticsEnabled(true)
                }.build(applicationContext)
            }) { initStatus ->
                // -1: configuration failed, 1: ready
                when (initStatus.status) {
                    -1 -> LOGGER.e("Salesforce SDK configuration failed with status $initStatus")
                    1 -> LOGGER.i("Salesforce SDK ready to work")
                }
            }
        } catch (exc: Exception) {
            LOGGER.e(exc.localizedMessage ?: "No error message found.")
        }
    }

    /**
     * Looks the key up in the stored lexical map first; a missing map or key falls back to the
     * resource with that name. Stored text goes through String.format after each % not followed by
     * a digit is doubled, so only positional specifiers are substituted: "Save 10% on %1$s" with
     * "shoes" gives "Save 10% on shoes".
     */
    fun getString(key: String, vararg formatArgs: Any?): String {
        val localizedStrings = UBSharedPreferencesHelper.getLexical()
        if (localizedStrings != null) {
            // This fallback ignores formatArgs, so the resource text is returned unformatted.
            val content = localizedStrings[key] ?: return getResourceString(key)
            return String.format(content.replace("""%([^\d])""".toRegex(), "%%$1"), *formatArgs)
        }

        return getResourceString(key)
    }

    fun getResourceString(stringResId: String): String {
        // For an unknown name getIdentifier returns 0, so getString then throws NotFoundException,
        // which is logged and turned into an empty string.
        val id = resources.getIdentifier(stringResId, "string", packageName)

        try {
            return resources.getString(id)
        } catch (e: Resources.NotFoundException) {
            LOGGER.e(e.localizedMessage ?: "No error message found.")
        }

        return ""
    }
}

package com.prinedor.proxyclient

import android.content.Context
import android.net.ConnectivityManager
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.config.ProxyClientConfig
import com.prinedor.proxyclient.model.remote.AppHomepage
import com.prinedor.proxyclient.model.remote.CenterLexical
import com.prinedor.proxyclient.model.remote.CenterLoyaltyConfig
import com.prinedor.proxyclient.model.remote.ConfigurationData
import com.prinedor.proxyclient.model.remote.Visits
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/** The content API client: its endpoint, and the content that the app keeps once loaded. */
object ProxyClient {
    lateinit var context: Context
    lateinit var environment: String
    lateinit var config: ProxyClientConfig

    /** The content API's base URL, read by [initialize]; defaults to the system property `proxyclient.baseUrl`. */
    var baseUrl: String? = System.getProperty("proxyclient.baseUrl")

    var customerId: String = ""
    var appHomepage: AppHomepage? = null
    var loyaltyConfig: CenterLoyaltyConfig? = null
    var centerLexical: CenterLexical? = null
    var visits: Visits? = null

    private var language: String = ""
    val lang: String get() = language

    private var configuration: ConfigurationData? = null
    val appConfiguration: ConfigurationData? @JvmName("appConfiguration") get() = configuration

    private var endpoint: ApiEndpoint? = null
    val apiEndpoint: ApiEndpoint? @JvmName("apiEndpoint") get() = endpoint

    fun initialize(context: Context, environment: String, config: ProxyClientConfig) {
        this.context = context
        this.environment = environment
        this.config = config
        val client = OkHttpClient.Builder()
                .cache(Cache(File(context.cacheDir, "proxyclient"), 10L * 1024 * 1024))
                .addInterceptor(ProxyClientRefreshAPIQueryParamsInterceptorClosure)
                .addInterceptor(ProxyClientRefreshAPIOfflineFallbackDataProxyInterceptorClosure)
                .build()
        endpoint = Retrofit.Builder()
                .baseUrl(baseUrl!!)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiEndpoint::class.java)
    }

    fun getApiEndpoint(): ApiEndpoint? = endpoint

    fun setLang(lang: String) {
        language = lang
    }

    fun getAppConfiguration(): ConfigurationData? = configuration

    fun setAppConfiguration(configuration: ConfigurationData?) {
        this.configuration = configuration
    }

    fun hasNetwork(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}

// Stand-in for the Salesforce Marketing Cloud SDK's SFMCSdk entry point (not served): hands the push module's config
// to MarketingCloudSdk and reports the initialization status (1 ready, -1 no push module configured).
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context

import com.salesforce.marketingcloud.MarketingCloudSdk

data class InitializationStatus(val status: Int)

class SFMCSdk private constructor() {
    companion object {
        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, onInitialized: (InitializationStatus) -> Unit) {
            val pushConfig = config.pushModuleConfig
            if (pushConfig == null) {
                onInitialized(InitializationStatus(-1))
                return
            }
            MarketingCloudSdk.init(context, pushConfig)
            onInitialized(InitializationStatus(1))
        }
    }
}

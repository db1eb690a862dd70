// Stand-in for the Salesforce Marketing Cloud SDK's SFMCSdkModuleConfig (not served): keeps the push module's config.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {

    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): SFMCSdkModuleConfig {
            val builder = Builder().apply(block)
            return SFMCSdkModuleConfig(builder.pushModuleConfig)
        }
    }
}

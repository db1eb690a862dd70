/*
 * Declares ProxyConfigurationMapper, a Mapper subclass whose mapFrom takes an AppConfiguration and
 * returns ConfigurationData.
 */
package com.pritalia.ui.mappers

import com.prinedor.proxyclient.model.common.Mapper
import com.prinedor.proxyclient.model.remote.AppConfiguration
import com.prinedor.proxyclient.model.remote.ConfigurationData

class ProxyConfigurationMapper : Mapper<AppConfiguration, ConfigurationData>() {
    override fun mapFrom(from: AppConfiguration): ConfigurationData {
        TODO("not implemented")
    }


}

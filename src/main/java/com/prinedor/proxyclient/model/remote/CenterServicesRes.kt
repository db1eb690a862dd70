/*
 * Pairs a response's meta block with a list of center services.
 */
package com.prinedor.proxyclient.model.remote

data class CenterServicesRes(
        val meta: MetaResponse,
        val data: List<CenterService>
)

/*
 * Pairs a response's meta block with one service's detail record.
 */
package com.prinedor.proxyclient.model.remote

data class CenterServiceDetail(
        val meta: MetaResponse,
        val data: CenterServiceDetailInformation
)

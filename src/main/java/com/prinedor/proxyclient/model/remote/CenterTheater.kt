/*
 * Pairs a response's meta block with one theater's information record.
 */
package com.prinedor.proxyclient.model.remote

data class CenterTheater(
        val meta: MetaResponse,
        val data: CenterTheaterInformation
)

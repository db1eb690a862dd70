/*
 * Pairs a response's meta block with a list of Artwork entries.
 */
package com.prinedor.proxyclient.model.remote

data class CenterSmartArt(
        val meta: MetaResponse,
        val data: List<Artwork>
)

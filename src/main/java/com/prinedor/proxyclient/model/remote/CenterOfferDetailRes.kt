/*
 * Pairs one decoded offer with the response's metadata.
 */
package com.prinedor.proxyclient.model.remote

class CenterOfferDetailRes(
    val meta: MetaResponse,
    val data: CenterOffer,
)

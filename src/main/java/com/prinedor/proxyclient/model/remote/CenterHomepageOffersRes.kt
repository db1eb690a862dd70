/*
 * Response envelope that pairs metadata with a single offers payload under the data key.
 */
package com.prinedor.proxyclient.model.remote

data class CenterHomepageOffersRes(
	val meta: MetaResponse,
	val data: CenterHomepageOffer,
)

/*
 * Response wrapper pairing metadata with a single CenterOffers payload.
 */
package com.prinedor.proxyclient.model.remote

class CenterOffersRes(
  val meta: MetaResponse,
  val data: CenterOffers
)

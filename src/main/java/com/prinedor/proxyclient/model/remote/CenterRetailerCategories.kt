/*
 * Response wrapper pairing metadata with a list of retailer categories.
 */
package com.prinedor.proxyclient.model.remote

data class CenterRetailerCategories(
  val meta: MetaResponse,
  val data: List<RetailerCategory>
)

/*
 * Bundles the offer categories with the list of offer operations.
 */
package com.prinedor.proxyclient.model.remote

data class CenterOffers(
    val categories: List<CenterOffersCategory>,
    val items: List<CenterOffersOperation>,
)

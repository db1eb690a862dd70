/*
 * Wraps a homepage top-brand payload with its response metadata; it is not a data class.
 */
package com.prinedor.proxyclient.model.remote

class CenterTopBrandsRes(val meta: MetaResponse, val data: CenterHomepageTopBrand)

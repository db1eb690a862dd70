/*
 * Wraps a list of service categories with response metadata, matched by property name.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep

@Keep
data class CenterServiceCategories(
    val meta: MetaResponse,

    val data: List<ServiceCategory>
)

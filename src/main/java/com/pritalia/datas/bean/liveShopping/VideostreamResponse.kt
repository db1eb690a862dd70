/*
 * Wraps an array of Videostream entries together with an errors value and paging Meta.
 */
package com.pritalia.datas.bean.liveShopping

import java.io.Serializable

data class VideostreamResponse(
    val data: Array<Videostream>,
    val errors: Any,
    val meta: Meta
) : Serializable {

    /**
     * Hashes the array by its contents, since an array's own hashCode is based on identity.
     */
    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + errors.hashCode()
        result = 31 * result + meta.hashCode()
        return result
    }
}

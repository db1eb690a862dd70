package com.pritalia.datas.datasource.retailer

import com.pritalia.datas.datasource.PagedDataSource
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterRetailer

import io.reactivex.disposables.CompositeDisposable

/** The retailers of [retailerType], of the category [categoryId] and matching [filter] when given. */
class RetailerDataSource(
    private val apiEndpoint: ApiEndpoint?,
    compositeDisposable: CompositeDisposable,
    private val retailerType: String,
    private val categoryId: String?,
    private val filter: String?
) : PagedDataSource<CenterRetailer>(compositeDisposable) {

    override fun page(page: Int, limit: Int) =
        apiEndpoint!!.getCenterRetailers(limit, page, retailerType, categoryId, false, false, filter)
            .map { Pair(it.meta, it.data) }
}

package com.pritalia.datas.datasource.retailer

import com.pritalia.datas.datasource.PagedDataSource
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.RetailerCategory

import io.reactivex.disposables.CompositeDisposable

/** The categories of the retailers of [retailerType]. */
class RetailerCategoriesDataSource(
    private val apiEndpoint: ApiEndpoint?,
    compositeDisposable: CompositeDisposable,
    private val retailerType: String
) : PagedDataSource<RetailerCategory>(compositeDisposable) {

    override fun page(page: Int, limit: Int) =
        apiEndpoint!!.getCenterRetailersCategories(retailerType, null, limit, page).map { Pair(it.meta, it.data) }
}

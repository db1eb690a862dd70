package com.pritalia.datas.datasource.news

import com.pritalia.datas.datasource.PagedDataSource
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterNews

import io.reactivex.disposables.CompositeDisposable

/** The news and events, of the categories of [categoriesFilter] when given. */
class NewsDataSource(
    private val apiEndpoint: ApiEndpoint?,
    compositeDisposable: CompositeDisposable,
    private val categoriesFilter: String?
) : PagedDataSource<CenterNews>(compositeDisposable) {

    override fun page(page: Int, limit: Int) =
        apiEndpoint!!.getCenterNews(categoriesFilter, limit, page).map { Pair(it.meta, it.data) }
}

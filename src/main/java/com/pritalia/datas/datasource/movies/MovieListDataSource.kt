package com.pritalia.datas.datasource.movies

import com.pritalia.datas.datasource.PagedDataSource
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterMovie

import io.reactivex.disposables.CompositeDisposable

/** The cinema's films of [released] ("old": on now, else coming soon). */
class MovieListDataSource(
    private val apiEndpoint: ApiEndpoint?,
    compositeDisposable: CompositeDisposable,
    private val released: String
) : PagedDataSource<CenterMovie>(compositeDisposable) {

    override fun page(page: Int, limit: Int) =
        apiEndpoint!!.getCenterMovies(released, limit, page).map { Pair(it.meta, it.data) }
}

package com.pritalia.datas.datasource.movies

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterMovie

import io.reactivex.disposables.CompositeDisposable

class MoviesListDataSourceFactory(
    private val apiEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val released: String
) : DataSource.Factory<Int, CenterMovie>() {

    val latestDataSourceLiveData = MutableLiveData<MovieListDataSource>()

    override fun create(): DataSource<Int, CenterMovie> {
        val dataSource = MovieListDataSource(apiEndpoint, compositeDisposable, released)
        latestDataSourceLiveData.postValue(dataSource)
        return dataSource
    }
}

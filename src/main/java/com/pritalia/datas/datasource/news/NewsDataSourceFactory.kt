package com.pritalia.datas.datasource.news

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterNews

import io.reactivex.disposables.CompositeDisposable

class NewsDataSourceFactory(
    private val apiEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val categoriesFilter: String?
) : DataSource.Factory<Int, CenterNews>() {

    val newsDataSourceLiveData = MutableLiveData<NewsDataSource>()

    override fun create(): DataSource<Int, CenterNews> {
        val dataSource = NewsDataSource(apiEndpoint, compositeDisposable, categoriesFilter)
        newsDataSourceLiveData.postValue(dataSource)
        return dataSource
    }
}

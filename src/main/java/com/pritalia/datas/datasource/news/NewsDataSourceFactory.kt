package com.pritalia.datas.datasource.news

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterNews

import io.reactivex.disposables.CompositeDisposable

class NewsDataSourceFactory(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val categoryId: String?
) : DataSource.Factory<Int, CenterNews>() {

    val newsDataSourceLiveData = MutableLiveData<NewsDataSource>()

    override fun create(): DataSource<Int, CenterNews> {
        val newsDataSource = NewsDataSource(proxyEndpoint, compositeDisposable, categoryId)
        newsDataSourceLiveData.postValue(newsDataSource)
        return newsDataSource
    }
}

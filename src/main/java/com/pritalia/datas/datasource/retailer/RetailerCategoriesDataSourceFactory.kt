package com.pritalia.datas.datasource.retailer

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.RetailerCategory

import io.reactivex.disposables.CompositeDisposable

class RetailerCategoriesDataSourceFactory(
    private val apiEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val retailerType: String
) : DataSource.Factory<Int, RetailerCategory>() {

    val storeCategoriesDataSourceLiveData = MutableLiveData<RetailerCategoriesDataSource>()

    override fun create(): DataSource<Int, RetailerCategory> {
        val dataSource = RetailerCategoriesDataSource(apiEndpoint, compositeDisposable, retailerType)
        storeCategoriesDataSourceLiveData.postValue(dataSource)
        return dataSource
    }
}

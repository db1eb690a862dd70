package com.pritalia.datas.datasource.retailer

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterRetailer

import io.reactivex.disposables.CompositeDisposable

class RetailerDataSourceFactory(
    private val apiEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val retailerType: String,
    private val categoryId: String?,
    private val filter: String?
) : DataSource.Factory<Int, CenterRetailer>() {

    private val retailerListDataSourceLiveData = MutableLiveData<RetailerDataSource>()

    fun getRetailerListDataSourceLiveData(): MutableLiveData<RetailerDataSource> = retailerListDataSourceLiveData

    override fun create(): DataSource<Int, CenterRetailer> {
        val dataSource = RetailerDataSource(apiEndpoint, compositeDisposable, retailerType, categoryId, filter)
        retailerListDataSourceLiveData.postValue(dataSource)
        return dataSource
    }
}

/*
 * Builds a new ServicesDataSource each time paging asks for one and publishes it, so callers can
 * reach the current source's state and retry().
 */
package com.pritalia.datas.datasource.service

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.ServiceCategory

import io.reactivex.disposables.CompositeDisposable

class ServicesDataSourceFactory(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable
) : DataSource.Factory<Int, ServiceCategory>() {

    val servicesDataSourceLiveData = MutableLiveData<ServicesDataSource>()

    override fun create(): DataSource<Int, ServiceCategory> {
        // Uses ProxyClient.apiEndpoint rather than this factory's proxyEndpoint, and shares the
        // factory's CompositeDisposable.
        val servicesDataSource =
            ServicesDataSource(ProxyClient.apiEndpoint, compositeDisposable)
        servicesDataSourceLiveData.postValue(servicesDataSource)
        return servicesDataSource
    }
}

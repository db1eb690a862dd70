/*
 * Builds a paged list of service categories from a data source factory, with pages of five items,
 * placeholders on and an initial load of ten. Load state and retry both go through the factory's
 * LiveData of its current data source. The disposable container handed to that factory is disposed
 * when the view model is cleared.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.pritalia.datas.datasource.service.ServicesDataSourceFactory
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.ServiceCategory

import io.reactivex.disposables.CompositeDisposable

class ServicesListViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val pageSize = 5
    private val servicesDataSourceFactory: ServicesDataSourceFactory

    var servicesList: LiveData<PagedList<ServiceCategory>>

    init {
        servicesDataSourceFactory =
            ServicesDataSourceFactory(ProxyClient.getApiEndpoint(), compositeDisposable)
        val config = PagedList.Config.Builder().setPageSize(pageSize)
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(pageSize * 2)
            .build()

        servicesList = LivePagedListBuilder(servicesDataSourceFactory, config).build()
    }

    /**
     * Each read of this property builds a new switchMap, so an observer should keep one reference;
     * it follows whichever data source the factory last published.
     */
    val state: LiveData<State>
        get() = Transformations.switchMap(
            servicesDataSourceFactory.servicesDataSourceLiveData
        ) { dataSource -> dataSource.state }

    fun retry() {
        // Null until the factory has created a data source, and then retry does nothing.
        val listing = servicesDataSourceFactory.servicesDataSourceLiveData.value
        listing?.retry()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun listIsEmpty(): Boolean {
        // Counts as empty when no paged list has been delivered yet.
        return servicesList.value?.isEmpty() ?: true
    }
}

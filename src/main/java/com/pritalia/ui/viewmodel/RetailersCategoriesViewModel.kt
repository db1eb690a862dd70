/*
 * Exposes a paged list of retailer categories for one retailer type, plus the load state of the
 * data source feeding it. Pages are pulled through a factory built on the API endpoint. State and
 * retry reach the factory's current data source. The disposable shared with the factory is
 * disposed when the view model is cleared.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.pritalia.datas.datasource.retailer.RetailerCategoriesDataSource
import com.pritalia.datas.datasource.retailer.RetailerCategoriesDataSourceFactory
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.RetailerCategory

import io.reactivex.disposables.CompositeDisposable

class RetailersCategoriesViewModel(storeType: String? = "store") : ViewModel() {

    private val pageSize = 5
    private val compositeDisposable = CompositeDisposable()
    private val categoriesDataSourceFactory: RetailerCategoriesDataSourceFactory

    var categoryList: LiveData<PagedList<RetailerCategory>>

    init {
        val apiEndpoint = ProxyClient.getApiEndpoint()
        // The !! throws if null is passed explicitly, which the "store" default does not guard
        // against.
        categoriesDataSourceFactory = RetailerCategoriesDataSourceFactory(apiEndpoint, compositeDisposable, storeType!!)

        // Pages of 5 rows, a first load of 10 rows, and no placeholders for rows not yet loaded.
        val config = PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 2)
                .setEnablePlaceholders(false)
                .build()

        categoryList = LivePagedListBuilder(categoriesDataSourceFactory, config).build()
    }

    fun getState(): LiveData<State> {
        return Transformations.switchMap<RetailerCategoriesDataSource, State>(categoriesDataSourceFactory.storeCategoriesDataSourceLiveData, RetailerCategoriesDataSource::state)
    }

    fun retry() {
        categoriesDataSourceFactory.storeCategoriesDataSourceLiveData.value?.retry()
    }

    fun listIsEmpty(): Boolean {
        // Also true before any list has been delivered.
        return categoryList.value?.isEmpty() ?: true
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}

/*
 * Builds a paged feed of center news and a separate list of news categories for the UI.
 * initDataSource creates a data source factory bound to the current category filter and the shared
 * disposable container, then wraps it in a LivePagedListBuilder. Because initDataSource replaces
 * both the factory and centerNewsListLiveData, observers of the old LiveData stop getting updates
 * and must observe the new one. Every subscription goes into one CompositeDisposable, which is
 * disposed in onCleared.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.pritalia.datas.datasource.news.NewsDataSource
import com.pritalia.datas.datasource.news.NewsDataSourceFactory
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNews
import com.prinedor.proxyclient.model.remote.CenterNewsCategoryRes
import com.prinedor.proxyclient.model.remote.GenericCategory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NewsListViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    lateinit var centerNewsListLiveData: LiveData<PagedList<CenterNews>>
    lateinit var newsDataSourceFactory: NewsDataSourceFactory

    /**
     * Read only when initDataSource builds the factory, so setting it has no effect on the list
     * until initDataSource runs again.
     */
    var categoriesFilterParam: String? = null
    private val pageSize = 5

    init {
        initDataSource()
    }

    fun initDataSource() {

        newsDataSourceFactory = NewsDataSourceFactory(
            ProxyClient.apiEndpoint,
            compositeDisposable,
            categoriesFilterParam
        )

        // With pageSize 5 the first load asks for about 10 items, then pages of 5; placeholders
        // are off, so the list size grows only as items arrive.
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize * 2)
            .setEnablePlaceholders(false)
            .build()

        centerNewsListLiveData = LivePagedListBuilder(newsDataSourceFactory, config).build()
        // Does nothing when the factory's LiveData has no data source yet.
        retry()
    }

    // Follows the state of whichever data source the current factory has created
    val state: LiveData<State>
        get() = Transformations.switchMap<NewsDataSource, State>(
            newsDataSourceFactory.newsDataSourceLiveData, NewsDataSource::state
        )

    fun retry() {
        newsDataSourceFactory.newsDataSourceLiveData.value?.retry()
    }

    fun listIsEmpty(): Boolean {
        // Before the first PagedList arrives the value is null, which counts as empty and returns
        // true.
        return centerNewsListLiveData.value?.isEmpty() ?: true
    }

    var centerNewsCategoriesLiveData: MutableLiveData<List<GenericCategory?>> = MutableLiveData()

    fun loadAvailableNewsCategories() {
        ProxyClient.apiEndpoint!!
            .getCenterNewsCategories()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { res: CenterNewsCategoryRes ->
                    centerNewsCategoriesLiveData.postValue(res.data)
                },
                { error: Throwable? -> }
            ).let {
                compositeDisposable.add(it)
            }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}

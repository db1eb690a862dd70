package com.pritalia.datas.datasource.news

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterNews

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * Pages of the center news, 10 a page (of one category when [categoryId] is set)
 */
class NewsDataSource(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val categoryId: String?
) : PageKeyedDataSource<Int, CenterNews>() {

    private val pageSize = 10
    var totalPageCount = 1
    var state: MutableLiveData<State> = MutableLiveData()
    private var retryCompletable: Completable? = null

    private fun updateState(state: State) {
        this.state.postValue(state)
    }

    fun retry() {
        retryCompletable?.let {
            compositeDisposable.add(
                it.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }

    private fun setRetry(action: Action?) {
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, CenterNews>
    ) {
        updateState(State.LOADING)
        compositeDisposable.add(
            proxyEndpoint!!
                .getCenterNews(categoryId, pageSize, 1)
                .subscribe(
                    { response ->
                        totalPageCount = response.meta.pagination.totalPages
                        updateState(State.DONE)
                        setRetry(null)
                        callback.onResult(response.data, null, 2)
                    },
                    {
                        updateState(State.ERROR)
                        setRetry { loadInitial(params, callback) }
                    }
                )
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>, callback: LoadCallback<Int, CenterNews>
    ) {
    }

    override fun loadAfter(
        params: LoadParams<Int>, callback: LoadCallback<Int, CenterNews>
    ) {
        if (params.key > totalPageCount) {
            updateState(State.DONE)
            return
        }
        updateState(State.LOADING)
        compositeDisposable.add(
            proxyEndpoint!!
                .getCenterNews(categoryId, pageSize, params.key)
                .subscribe(
                    { response ->
                        updateState(State.DONE)
                        setRetry(null)
                        callback.onResult(response.data, params.key + 1)
                    },
                    {
                        updateState(State.ERROR)
                        setRetry { loadAfter(params, callback) }
                    }
                )
        )
    }
}

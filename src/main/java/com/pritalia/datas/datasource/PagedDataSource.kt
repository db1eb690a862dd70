package com.pritalia.datas.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.model.remote.MetaResponse

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * A list of the content API read a page at a time: [page] gives one page (its items and the paging of its meta),
 * [state] follows the loading, [retry] loads again the page that failed.
 */
abstract class PagedDataSource<T>(private val compositeDisposable: CompositeDisposable) : PageKeyedDataSource<Int, T>() {

    var totalPageCount = 1
    var state: MutableLiveData<State> = MutableLiveData()
    private var retryCompletable: Completable? = null

    protected abstract fun page(page: Int, limit: Int): Single<Pair<MetaResponse, List<T>>>

    fun retry() {
        retryCompletable?.let {
            compositeDisposable.add(it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe())
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        load(1, params.requestedLoadSize, Action { loadInitial(params, callback) }) { items ->
            callback.onResult(items, null, 2)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        if (params.key > totalPageCount) {
            state.postValue(State.DONE)
            return
        }
        load(params.key, params.requestedLoadSize, Action { loadAfter(params, callback) }) { items ->
            callback.onResult(items, params.key + 1)
        }
    }

    private fun load(page: Int, limit: Int, again: Action, result: (List<T>) -> Unit) {
        state.postValue(State.LOADING)
        compositeDisposable.add(
            page(page, limit).subscribe(
                { (meta, items) ->
                    totalPageCount = meta.pagination.totalPages
                    retryCompletable = null
                    state.postValue(State.DONE)
                    result(items)
                },
                {
                    state.postValue(State.ERROR)
                    retryCompletable = Completable.fromAction(again)
                }
            )
        )
    }
}

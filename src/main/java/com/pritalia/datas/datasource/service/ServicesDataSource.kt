/*
 * Feeds a paged list of service categories from the proxy API in two levels: each page of
 * categories is fetched, and then every category on it gets its own request for its nested
 * services. Load progress is posted to the state LiveData as LOADING, DONE or ERROR. A failed load
 * stores a Completable that retry() can replay with the same params and callback. Page keys are
 * integers: the initial load returns 2 as the next key, each later load returns key + 1, and
 * totalPageCount ends the paging.
 */
package com.pritalia.datas.datasource.service

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.ServiceCategory

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class ServicesDataSource(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable
) : PageKeyedDataSource<Int, ServiceCategory>() {

    /**
     * Set from the pagination metadata of the first page. For example, with 3 pages, keys 2 and 3
     * load, and key 4 only posts DONE.
     */
    var totalPageCount = 1
    var state: MutableLiveData<State> = MutableLiveData()
    /**
     * Stays null until a load fails and is not cleared afterwards, so retry() replays the most
     * recent failing call.
     */
    private var retryCompletable: Completable? = null

    private fun updateState(state: State) {
        // postValue lets the Rx callbacks, which may run off the main thread, update the state.
        this.state.postValue(state)
    }

    /**
     * Does nothing unless a load has failed. Otherwise it re-runs that load on the io scheduler,
     * and the load posts its own new state.
     */
    fun retry() {
        retryCompletable?.let {
            compositeDisposable.add(
                retryCompletable!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
            ProxyClient.apiEndpoint
        }
    }

    private fun setRetry(action: Action?) {
        // fromAction defers the lambda until subscription, so the load runs again only when
        // retry() subscribes.
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ServiceCategory>
    ) {
        updateState(State.LOADING)
        compositeDisposable.add(
            proxyEndpoint!!
                .getCenterServiceCategories(2, 1)
                .subscribe(
                    { response ->
                        totalPageCount = response.meta.pagination.totalPages
                        // Nested services are filled into each category as they arrive
                        response.data.map { serviceCat ->
                            proxyEndpoint!!.getCenterServices(
                                20,
                                1,
                                serviceCat.id
                            ).subscribe(
                                { serviceRes ->
                                    serviceCat.nestedServices = serviceRes.data
                                },
                                {
                                    // A failure in any one category's nested request marks the
                                    // whole load as ERROR and makes the entire initial load the
                                    // retry target, even though the categories may already have
                                    // been delivered.
                                    updateState(State.ERROR)
                                    setRetry { loadInitial(params, callback) }
                                }
                            )
                        }
                        // DONE and the result are posted without waiting for the nested requests,
                        // so nestedServices can still be filled in after the list is shown.
                        updateState(State.DONE)
                        // There is no previous key because loadBefore loads nothing. The next key
                        // is 2 because this call fetched page 1.
                        callback.onResult(response.data, null, 2)
                    },
                    {
                        updateState(State.ERROR)
                        setRetry { loadInitial(params, callback) }
                    }
                )
        )
    }

    /**
     * Left empty, so the list only grows forward from the initial page.
     */
    override fun loadBefore(
        params: LoadParams<Int>, callback: LoadCallback<Int, ServiceCategory>
    ) {
    }

    override fun loadAfter(
        params: LoadParams<Int>, callback: LoadCallback<Int, ServiceCategory>
    ) {
        // For keys past the page count, no request is made and the callback is not invoked.
        if (params.key > totalPageCount) {
            updateState(State.DONE)
            return
        }
        updateState(State.LOADING)
        compositeDisposable.add(
            proxyEndpoint!!
                .getCenterServiceCategories(2, params.key)
                .subscribe(
                    { response ->
                        response.data.map { serviceCat ->
                            proxyEndpoint!!.getCenterServices(
                                20,
                                1,
                                serviceCat.id
                            ).subscribe(
                                { serviceRes ->
                                    serviceCat.nestedServices = serviceRes.data
                                },
                                {
                                    updateState(State.ERROR)
                                    setRetry { loadAfter(params, callback) }
                                }
                            )
                        }
                        updateState(State.DONE)
                        // The next key is key + 1, and the range check at the top of this method
                        // decides when paging stops.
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

/*
 * Fetches store and restaurant retailers, merges them into one list sorted by name, and publishes
 * it through LiveData. Single.zip runs the combiner only once both responses have arrived, and a
 * failure of either request fails the combined Single. Failures post State.ERROR to status.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.stores.RetailerTypeEnum
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterRetailer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LinePassViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Filled from a worker thread inside the zip combiner, so the success callback of subscribe
     * has nothing left to do.
     */
    var retailerAllListLiveData = MutableLiveData<List<CenterRetailer>>()
    var status = MutableLiveData<State>()

    fun loadAllRetailers() {
        // Each request asks for page 1 with a limit of 1000, so at most 1000 stores and 1000
        // restaurants are combined.
        compositeDisposable.add(
            Single.zip(
                ProxyClient.apiEndpoint?.getCenterRetailers(
                    limit = 1000,
                    page = 1,
                    type = RetailerTypeEnum.STORE.label,
                    categoryId = null,
                    onlyNew = false
                ),
                ProxyClient.apiEndpoint?.getCenterRetailers(
                    limit = 1000,
                    page = 1,
                    type = RetailerTypeEnum.RESTAURANT.label,
                    categoryId = null,
                    onlyNew = false
                ),
                { stores, restaurants ->
                    val retailerList = arrayListOf<CenterRetailer>()
                    retailerList.addAll(stores.data)
                    retailerList.addAll(restaurants.data)
                    // Names are lower-cased so case does not affect the order, and nullsFirst puts
                    // unnamed retailers ahead. For example, "apple", null and "Bravo" come out as
                    // null, "apple", "Bravo".
                    retailerAllListLiveData.postValue(
                        retailerList.sortedWith(compareBy(nullsFirst()) { it.name?.toLowerCase() })
                    )
                })
                .onErrorReturn {
                    // onErrorReturn turns a failure of either request or of the combiner into a
                    // normal value, so the chain below it completes without an error.
                    status.postValue(State.ERROR)
                    Log.e("Error loadSearchListMap", it.localizedMessage ?: "No message")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnError { e: Throwable? ->
                    status.postValue(State.ERROR)
                    Log.e("Error fetching offers", e?.localizedMessage ?: "No message")
                }
                .subscribe({}, { e: Throwable? ->
                    Log.e("Error fetching offers", e?.localizedMessage ?: "No message")
                })
        )
    }


}

/*
 * Loads the retailers of one category by merging two endpoint requests that differ only in
 * retailer type, store or restaurant, and publishes them through LiveData. Results build up across
 * both responses, so observers first see one type's retailers and then the combined list. A
 * failure of either request posts an error state. The subscription's disposable container is
 * disposed when the view model is cleared.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.stores.RetailerTypeEnum
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterRetailer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ServicesSpacesViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    lateinit var retailersLiveData: MutableLiveData<List<CenterRetailer>>
    lateinit var status: MutableLiveData<State>

    init {
        retailersLiveData = MutableLiveData()
        status = MutableLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadRetailersByCategory(categoryId: String) {
        // Created on each call, so each load starts from an empty list; the subscriber appends to
        // it on every emission.
        val retailers = mutableListOf<CenterRetailer>()
        compositeDisposable.add(
            ProxyClient.getApiEndpoint()!!.getCenterRetailers(
                1_000,
                1, RetailerTypeEnum.STORE.label, categoryId, false,
                null, null
            )
                .mergeWith(
                    ProxyClient.getApiEndpoint()!!.getCenterRetailers(
                        1_000,
                        1, RetailerTypeEnum.RESTAURANT.label, categoryId, false,
                        null, null
                    )
                )
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response with null data adds nothing but still reposts the current list;
                    // toList posts a copy, so later appends don't change a value already
                    // delivered.
                    it.data?.let { list -> retailers.addAll(list) }
                    retailersLiveData.postValue(retailers.toList())
                },
                    {
                        // A response posted before the error stays in the retailers LiveData.
                        status.postValue(State.ERROR)
                        Log.e("Error fetching retailer", it.localizedMessage ?: "No message")
                    })
        )
    }
}

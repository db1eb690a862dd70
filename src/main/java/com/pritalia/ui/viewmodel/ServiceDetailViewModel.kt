/*
 * Fetches one service's detail by id and publishes it through one LiveData, or ERROR through
 * another on failure. The subscription is disposed when the view model is cleared.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterServiceDetailInformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ServiceDetailViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    lateinit var serviceDetailLiveData: MutableLiveData<CenterServiceDetailInformation>
    lateinit var status: MutableLiveData<State>

    init {
        serviceDetailLiveData = MutableLiveData()
        status = MutableLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadServiceDetail(serviceId: String) {
        // The !! throws at call time if no endpoint is available, before any subscription exists,
        // so that case never reaches the error callback below.
        compositeDisposable.add(ProxyClient.getApiEndpoint()!!.getCenterServiceById(serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    serviceDetailLiveData.postValue(data.data)
                }, { error ->
                    Log.e("NOT WORKING", error.localizedMessage ?: "No message")
                    // Only failures touch status; a success leaves it unchanged.
                    status.postValue(State.ERROR)
                }))
    }
}

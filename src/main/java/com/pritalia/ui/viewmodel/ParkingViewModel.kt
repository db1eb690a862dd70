/*
 * Loads the center parkings from the proxy API on an io thread and posts the list to
 * parkingLiveData, or State.ERROR to status on failure. The subscription is tracked in
 * compositeDisposable, which onCleared disposes.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterParking

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * [ParkingViewModel] for loading the center parkings.
 */
class ParkingViewModel : ViewModel() {

    /**
     * The current status.
     */
    @JvmField var status: MutableLiveData<State> = MutableLiveData()

    @JvmField var parkingLiveData: MutableLiveData<List<CenterParking>> = MutableLiveData()

    /**
     * A [CompositeDisposable] tracking all the on-going background requests.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Clear the [CompositeDisposable].
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Load the parkings.
     */
    fun loadParking(){
        // There is no observeOn, so both callbacks run on the io thread, which is why they use
        // postValue rather than setValue.
        compositeDisposable.add(
                ProxyClient.getApiEndpoint()!!.getCenterParking()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { parkingLiveData.postValue(it.data) },
                                { status.postValue(State.ERROR) }
                        )
        )
    }
}

/*
 * Fetches the centre schedule and exposes either the schedule or an error state through LiveData,
 * disposing the request when the ViewModel is cleared.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterSchedule
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CenterInfoViewModel : ViewModel(){

    private val compositeDisposable = CompositeDisposable()

    /**
     * Set to State.ERROR only when the schedule request fails; success fills schedulesLiveData
     * instead.
     */
    var status = MutableLiveData<State>()
    @JvmField var schedulesLiveData = MutableLiveData<CenterSchedule>()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadSchedules() {
        // With no observeOn, both callbacks run on an IO thread, where LiveData may only be
        // updated through postValue.
        compositeDisposable.add(ProxyClient.apiEndpoint!!.getCenterSchedule()
            .subscribeOn(Schedulers.io())
            .subscribe({ res-> schedulesLiveData.postValue(res.data) },
                { error ->
                    status.postValue(State.ERROR)
                })
        )
    }


}

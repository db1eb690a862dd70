/*
 * Fetches center notices on each loadNotices call, running the request on the io scheduler and
 * delivering on the main thread. The result goes to noticesLiveData and a failure to status. The
 * subscription is kept in a CompositeDisposable that onCleared disposes, so a request still
 * running then never delivers.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNotices
import com.prinedor.proxyclient.model.remote.CenterNoticesRes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NoticesViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    @JvmField
    var noticesLiveData: MutableLiveData<CenterNotices> = MutableLiveData()
    var status: MutableLiveData<State> = MutableLiveData()

    fun loadNotices() {
        ProxyClient.apiEndpoint!!
            .getCenterNotices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: CenterNoticesRes ->
                    noticesLiveData.postValue(res.data)
                },
                { error: Throwable ->
                    Log.e("NOT WORKING", error.localizedMessage ?: "No message")
                    // status is written only here, so a later successful load leaves an earlier
                    // ERROR in place.
                    status.postValue(State.ERROR)
                }
            ).let {
                compositeDisposable.add(it)
            }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}

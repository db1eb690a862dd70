/*
 * Loads the detail of one center offer by id, running the request on the io scheduler and
 * delivering on the main thread. The offer goes to offerDetailLiveData and a failure sets status
 * to ERROR. Subscriptions are collected in a CompositeDisposable that onCleared disposes.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterOffer
import com.prinedor.proxyclient.model.remote.CenterOfferDetailRes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OfferDetailViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    @JvmField var offerDetailLiveData: MutableLiveData<CenterOffer> = MutableLiveData()
    @JvmField var status: MutableLiveData<State> = MutableLiveData()

    /**
     * Each call starts a new request, and earlier ones are not cancelled, so their results may
     * arrive in any order.
     */
    fun loadOfferDetail(offerId: String) {
        ProxyClient.apiEndpoint!!
            .getCenterOfferDetail(offerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: CenterOfferDetailRes ->
                    offerDetailLiveData.postValue(res.data)
                },
                { error: Throwable ->
                    Log.e("NOT WORKING", error.localizedMessage ?: "No message")
                    // Only failures write status; success never resets it.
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

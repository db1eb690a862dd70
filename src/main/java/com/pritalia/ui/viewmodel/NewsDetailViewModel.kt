/*
 * Loads one news item and a title-sorted list of offers from ProxyClient on an IO thread, and
 * posts the results to LiveData on the main thread. A failed news request also posts State.ERROR
 * to status, while a failed offers request is only logged. All subscriptions share one
 * CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNewsDetail
import com.prinedor.proxyclient.model.remote.CenterOffer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class NewsDetailViewModel : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    lateinit var newsDetailLiveData : MutableLiveData<CenterNewsDetail>
    lateinit var offersLiveData:MutableLiveData<List<CenterOffer>>
    lateinit var status:MutableLiveData<State>
    init {
        newsDetailLiveData = MutableLiveData()
        offersLiveData = MutableLiveData()
        status = MutableLiveData()
    }


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        // After disposal these two fields point to new empty LiveData objects, not the ones
        // observers were given.
        offersLiveData = MutableLiveData()
        status = MutableLiveData()
    }

    fun loadNewsDetail(newsId: String){
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterNewsById(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                   newsDetailLiveData.postValue(it.data)
                },{
                    Log.e("NOT WORKING",it.localizedMessage ?: "No message")
                    status.postValue(State.ERROR)
                })
        )
    }

    fun loadNewsOfferList(offerId: String?){
        // Built fresh on each call, so repeated loads do not pile up offers from earlier
        // responses.
        val offersResult = mutableListOf<CenterOffer>()
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterOffers(offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Flattens each group's items into one list and skips groups whose items are
                    // null.
                    it.data.items.map {outer->
                        outer.items?.let { offersResult.addAll(it)}
                    }
                    // The launched sort finishes before runBlocking returns, and postValue
                    // delivers later on the main thread, so observers get the list already sorted
                    // by title.
                    runBlocking {
                        launch {
                            offersResult.sortBy { it.title }
                        }
                        offersLiveData.postValue(offersResult)
                    }
                },{
                    Log.e("NOT WORKING",it.localizedMessage ?: "No message")
                })
        )
    }

}

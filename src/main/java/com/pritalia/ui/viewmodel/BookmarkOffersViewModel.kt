/*
 * Fetches offers for an offerId through the proxy client's endpoint on an IO thread. On the main
 * thread it gathers the offers nested under each returned group into one list, sorts them by title
 * and publishes them via offersLiveData. Subscriptions go into compositeDisposable, which
 * onCleared disposes when the ViewModel ends. A failed request is only logged, so offersLiveData
 * keeps its previous value.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterOffer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * ViewModel that loads bookmarked offers.
 */
class BookmarkOffersViewModel : ViewModel() {

    lateinit var offersLiveData: MutableLiveData<List<CenterOffer>>

    private var compositeDisposable = CompositeDisposable()

    init {
        offersLiveData = MutableLiveData()
    }

    /** Loads offers list, sorted by title. */
    fun loadBookmarkOfferList(offerId: String?) {

        // Filled from inside the subscriber; a group whose items is null adds nothing.
        val centerOffersList = ArrayList<CenterOffer>()

        val apiData = ProxyClient.getApiEndpoint()!!

        compositeDisposable.add(
            apiData.getCenterOffers(
                offerId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    val data = it

                    // Flattens the offers of every operation into one list
                    val mapData = data.data.items.map { list ->

                        list.items?.let { items ->

                            centerOffersList.addAll(items)

                        }
                    }

                    // runBlocking waits for the launched sort, which reorders the same list object
                    // that postValue hands to observers.
                    runBlocking {
                        launch {
                            if (centerOffersList.size > 1) {
                                centerOffersList.sortBy {
                                    it.title
                                }
                            }
                        }
                        offersLiveData.postValue(centerOffersList)
                    }

                }, {
                    Log.e("NOT WORKING", it.localizedMessage ?: "No message")
                })


        )

    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

}

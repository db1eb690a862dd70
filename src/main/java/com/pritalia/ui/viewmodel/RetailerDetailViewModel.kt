/*
 * Loads one retailer's detail, news, offers and related retailers through ProxyClient's API
 * endpoint and exposes each result in its own LiveData for the screen to observe. Each load method
 * runs its request on the IO scheduler, delivers on the main thread and registers the subscription
 * in one shared CompositeDisposable. The four loads are independent, so callers may fire them in
 * any order. ProxyClient.apiEndpoint must be set before any load is called, because the non-null
 * assertion throws otherwise.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNews
import com.prinedor.proxyclient.model.remote.CenterOffer
import com.prinedor.proxyclient.model.remote.CenterRelatedRetailer
import com.prinedor.proxyclient.model.remote.CenterRetailerDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RetailerDetailViewModel : ViewModel() {
    @JvmField var retailerDetailLiveData = MutableLiveData<CenterRetailerDetail>()
    @JvmField var newsRetailerLiveData = MutableLiveData<List<CenterNews>>()
    @JvmField var offersRetailerLiveData = MutableLiveData<List<CenterOffer>>()
    @JvmField var relatedRetailerLiveData = MutableLiveData<List<CenterRelatedRetailer>>()
    /**
     * Set only to State.ERROR, and only when the retailer detail request fails; the other three
     * loads never touch it.
     */
    @JvmField var status = MutableLiveData<State>()

    /**
     * Holds every request started here, so that onCleared can cancel any still in flight together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Disposing stops pending callbacks from posting into LiveData once the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Failure here is the only one reported through status, on top of the log line.
     */
    fun loadRetailerDetail(retailerId: String) {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!
                .getCenterRetailerById(retailerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    retailerDetailLiveData.postValue(it.data)
                }, {
                    status.postValue(State.ERROR)
                    Log.e("NOT WORKING", it.localizedMessage ?: "No message")
                })
        )
    }

    fun loadNewsByRetailer(retailerId: String) {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!
                .getCenterNews(null,100, 1, null,retailerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    newsRetailerLiveData.postValue(it.data)
                }, {
                    // A failed news load only logs, so newsRetailerLiveData keeps whatever value
                    // it had before.
                    Log.e("NOT WORKING", it.localizedMessage ?: "No message")
                })
        )
    }

    fun loadOffersByRetailer(retailerId: String) {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!
                .getCenterOffers(null, retailerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val tempList: ArrayList<CenterOffer> = arrayListOf()

                    // Flattens the grouped response into a single list, skipping any group whose
                    // items are null; for example, groups holding 2, null and 3 offers yield a
                    // list of 5.
                    for (e in it.data.items) {
                        e.items?.let { items ->
                            tempList.addAll(items)
                        }
                    }

                    offersRetailerLiveData.postValue(tempList)
                }, {
                    Log.e("NOT WORKING", it.localizedMessage ?: "No message")
                })
        )
    }

    fun loadRelatedByRetailer(retailerId: String) {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!
                .getCenterRetailerRelatedById(retailerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A failed related-retailer load only logs, so observers are not told about
                    // the error.
                    relatedRetailerLiveData.postValue(it.data)
                }, {
                    Log.e("NOT WORKING", it.localizedMessage ?: "No message")
                })
        )
    }

}

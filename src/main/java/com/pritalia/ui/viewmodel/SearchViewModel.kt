/*
 * Loads the data for the search screens by combining five API calls with Single.zip and posting
 * the combined result into a LiveData. Each loader subscribes on the IO scheduler and never
 * switches threads, so results and errors go out through postValue rather than setValue. Both
 * loaders share one status LiveData that only ever receives ERROR. Every subscription is added to
 * a composite disposable that is disposed when the view model is cleared.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.stores.RetailerTypeEnum
import com.pritalia.ui.model.SearchList
import com.pritalia.ui.model.SearchListMap
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterOffer
import com.prinedor.proxyclient.model.remote.CenterOffersRes
import com.prinedor.proxyclient.model.remote.CenterRetailerCategories
import com.prinedor.proxyclient.model.remote.CenterRetailerFullRes
import com.prinedor.proxyclient.model.remote.CenterRetailersRes
import com.prinedor.proxyclient.model.remote.CenterServicesRes
import com.prinedor.proxyclient.model.remote.CenterSmartArt

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Assigned in init, so these are ready as soon as the view model exists.
     */
    lateinit var searchListLiveData: MutableLiveData<SearchList>
    lateinit var searchListMapLiveData: MutableLiveData<SearchListMap>
    lateinit var status: MutableLiveData<State>

    init {
        searchListLiveData = MutableLiveData()
        searchListMapLiveData = MutableLiveData()
        status = MutableLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadSearchList() {
        // Zip emits once all five responses have arrived, each requested as page 1 with up to 1000
        // items. The first failure ends the whole call, so no partial SearchList is posted.
        compositeDisposable.add(Single.zip<CenterRetailerCategories, CenterRetailerCategories, CenterRetailersRes, CenterRetailersRes, CenterServicesRes, Unit>(
                ProxyClient.getApiEndpoint()?.getCenterRetailersCategories(RetailerTypeEnum.STORE.label, null, 1000, 1),
                ProxyClient.getApiEndpoint()?.getCenterRetailersCategories(RetailerTypeEnum.RESTAURANT.label, null, 1000, 1),
                ProxyClient.getApiEndpoint()?.getCenterRetailers(1000, 1, RetailerTypeEnum.STORE.label, null, false, null, null),
                ProxyClient.getApiEndpoint()?.getCenterRetailers(1000, 1, RetailerTypeEnum.RESTAURANT.label, null, false, null, null),
                ProxyClient.getApiEndpoint()?.getCenterServices(1000, 1, null, null),
                io.reactivex.functions.Function5<CenterRetailerCategories, CenterRetailerCategories, CenterRetailersRes, CenterRetailersRes, CenterServicesRes,
                        Unit> { storeCategory, restaurantCategory, storeRetailer, restaurantRetailer, service ->

                    searchListLiveData.postValue(SearchList(storeCategory.data, restaurantCategory.data, storeRetailer.data, restaurantRetailer.data, service.data))
                })
                .onErrorReturn {
                    // Turns the upstream error into a Unit value after reporting it, so the
                    // subscriber below sees a success, and the doOnError and error callback only
                    // see errors raised by this handler itself.
                    status.postValue(State.ERROR)
                    Log.e("Error loadSearchList", it.localizedMessage ?: "No message")
                }
                .subscribeOn(Schedulers.io())
                .doOnError {
                    status.postValue(State.ERROR)
                }
                .subscribe({
                    // NOTHING HERE
                }, {
                    status.postValue(State.ERROR)
                }))
    }

    fun loadSearchListMap() {
        // Uses the same page 1 and 1000-item limit, while offers and smart art take no paging
        // arguments. The zip function here builds a SearchListMap.
        compositeDisposable.add(Single.zip<CenterRetailerFullRes, CenterRetailerFullRes, CenterServicesRes, CenterOffersRes, CenterSmartArt, Unit>(
                ProxyClient.getApiEndpoint()?.getCenterRetailerFull(1000, 1, RetailerTypeEnum.STORE.label),
                ProxyClient.getApiEndpoint()?.getCenterRetailerFull(1000, 1, RetailerTypeEnum.RESTAURANT.label),
                ProxyClient.getApiEndpoint()?.getCenterServices(1000, 1, null, null),
                ProxyClient.getApiEndpoint()?.getCenterOffers(null, null),
                ProxyClient.getApiEndpoint()?.getCenterSmartArt(),
                io.reactivex.functions.Function5<CenterRetailerFullRes, CenterRetailerFullRes, CenterServicesRes, CenterOffersRes, CenterSmartArt,
                        Unit> { stores, restaurants, services, offers, centerSmartArt ->

                    val offersData: MutableList<CenterOffer> = ArrayList()
                    // Flattens the offer groups into one list and skips groups whose items are
                    // null; groups of 2 and 3 offers give 5 entries.
                    offers.data.items.forEach {
                        it.items?.forEach { offer ->
                            offersData.add(offer)
                        }
                    }
                    // Offer categories are passed through as received, alongside the flattened
                    // offers.
                    searchListMapLiveData.postValue(SearchListMap(stores.data, restaurants.data, services.data, offersData, offers.data.categories, centerSmartArt.data))
                })
                .onErrorReturn {
                    status.postValue(State.ERROR)
                    Log.e("Error loadSearchListMap", it.localizedMessage ?: "No message")
                }
                .subscribeOn(Schedulers.io())
                .doOnError {
                    status.postValue(State.ERROR)
                }
                .subscribe({
                    // NOTHING HERE
                }, {
                    status.postValue(State.ERROR)
                }))
    }
}

/*
 * Loads the retailers whose ids are given and publishes them, sorted by name, to a LiveData list.
 * The request runs on the IO scheduler and its result is handled on the main thread. The
 * subscription is held in a CompositeDisposable that is disposed when the ViewModel is cleared, so
 * a late response is then dropped.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterRetailer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BookmarkRetailersViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    @JvmField
    var retailersLiveData = MutableLiveData<MutableList<CenterRetailer>>()

    /**
     * Asks only for page 1 with a limit of 100. A failure is just logged and leaves
     * retailersLiveData unchanged.
     */
    fun loadRetailerList(storeIds: String, retailerType: String) {
        val retailerTempList = arrayListOf<CenterRetailer>()

        compositeDisposable.add(
            ProxyClient.apiEndpoint!!
                .getCenterRetailers(
                    limit = 100,
                    page = 1,
                    type = retailerType,
                    categoryId = null,
                    onlyNew = false,
                    custom = false,
                    filter = null,
                    particularIds = storeIds
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ centerRetailerRes ->
                    retailerTempList.addAll(centerRetailerRes.data)
                    // runBlocking returns only after the launched sort has run. postValue hands
                    // over that same list object and delivers it on a later main-thread pass, so
                    // observers receive it sorted.
                    runBlocking {
                        launch {
                            retailerTempList.sortBy { it.name }
                        }
                        retailersLiveData.postValue(retailerTempList)
                    }
                }, { error ->
                    Log.e("NOT WORKING", error.localizedMessage ?: "No message")
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

}

/*
 * Fetches the center's smart art from the endpoint and publishes either the whole list through one
 * LiveData or a single artwork, looked up by id, through another. Both loads run on the io
 * scheduler with no switch back to the main thread, which is why results are set with postValue. A
 * failed request posts an error state.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.Artwork

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SmartArtViewModel : ViewModel() {
    lateinit var artworksListLiveData: MutableLiveData<List<Artwork>>
    lateinit var artworkLiveData: MutableLiveData<Artwork>
    lateinit var status: MutableLiveData<State>
    private val compositeDisposable = CompositeDisposable()

    init {
        artworksListLiveData = MutableLiveData()
        artworkLiveData = MutableLiveData()
        status = MutableLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadSmartArts() {
        compositeDisposable.add(
            ProxyClient.getApiEndpoint()!!.getCenterSmartArt()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    artworksListLiveData.postValue(it.data)
                }, {
                    status.postValue(State.ERROR)
                })
        )
    }

    fun loadSmartArtById(id: String) {
        // Fetches the full list again and keeps the first artwork whose id matches; first() throws
        // when none does.
        compositeDisposable.add(
            ProxyClient.getApiEndpoint()!!.getCenterSmartArt()
                .subscribeOn(Schedulers.io())
                .subscribe({ centerArtworkRes ->
                    artworkLiveData.postValue(centerArtworkRes.data.filter { it.id == id }.first())
                }, {
                    status.postValue(State.ERROR)
                })
        )
    }
}

/*
 * Loads a movie's detail and the theater information through the ProxyClient API endpoint on an IO
 * thread, and posts the data field of each response into its own LiveData. The two requests are
 * independent and share one CompositeDisposable, which onCleared disposes. Only a failed detail
 * load changes status, setting it to ERROR; nothing here posts LOADING or DONE.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterMovieDetailInformation
import com.prinedor.proxyclient.model.remote.CenterTheaterInformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MovieDetailViewModel : ViewModel() {

    lateinit var status: MutableLiveData<State>
    lateinit var movieDetailLiveData: MutableLiveData<CenterMovieDetailInformation>
    lateinit var cinemaLiveData: MutableLiveData<CenterTheaterInformation>
    private val compositeDisposable = CompositeDisposable()

    init {
        movieDetailLiveData = MutableLiveData()
        cinemaLiveData = MutableLiveData()
        status = MutableLiveData()

    }

    fun loadMovieDetail(movieId: String)
    {
        // A null endpoint makes !! throw on the caller's thread before any request starts.
        val apiEndpoint: ApiEndpoint = ProxyClient.getApiEndpoint()!!
        compositeDisposable.add(apiEndpoint.getCenterMovieDetail(movieId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                movieDetailLiveData.postValue(it.data)
            }, {
                Log.e("NOT WORKING", it.localizedMessage ?: "No message")
                // After an error, movieDetailLiveData keeps its previous value until a later load
                // succeeds.
                status.postValue(State.ERROR)
            })

        )
    }

    fun loadTheaterInfo()
    {
        val apiEndpoint: ApiEndpoint = ProxyClient.getApiEndpoint()!!
        compositeDisposable.add(apiEndpoint.getCenterTheater()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                cinemaLiveData.postValue(it.data)
            }, {
                // Theater info is optional; errors are ignored
            })

        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}

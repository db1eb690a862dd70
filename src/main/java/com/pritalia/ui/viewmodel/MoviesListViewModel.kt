/*
 * Holds the movie screen's data: a paged list of "old" movies from MoviesListDataSourceFactory, a
 * separate single request for 20 of those movies, and the theater's information. Load state and
 * retry both follow the data source the factory created last. The flat list is requested from
 * init, but theater info loads only when loadTheaterInfo is called. Every subscription sits in one
 * CompositeDisposable that is cleared with the ViewModel.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.pritalia.datas.datasource.movies.MovieListDataSource
import com.pritalia.datas.datasource.movies.MoviesListDataSourceFactory
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterMovie
import com.prinedor.proxyclient.model.remote.CenterTheaterInformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MoviesListViewModel : ViewModel(){
    private val compositeDisposable = CompositeDisposable()

    private val pageSize =5
    var centerInfoLiveData: MutableLiveData<CenterTheaterInformation> = MutableLiveData()
    var oldMoviesListLD: MutableLiveData<List<CenterMovie>> = MutableLiveData()
    /**
     * Declared before init, so this factory and the disposable it shares already exist when init
     * builds the paged list from it.
     */
    private val moviesDataSourceFactory =
        MoviesListDataSourceFactory(apiEndpoint = ProxyClient.apiEndpoint,
            compositeDisposable = compositeDisposable,"old")

    var moviesListLD:LiveData<PagedList<CenterMovie>>
    
    /**
     * Each read builds a LiveData that switches to the state of whichever data source the factory
     * created most recently.
     */
    val state: LiveData<State>
        get() = Transformations.switchMap(moviesDataSourceFactory.latestDataSourceLiveData, MovieListDataSource::state)
    

    init {
        // Pages hold 5 movies and the first load asks for 10, with no null placeholders for items
        // not yet loaded.
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize*2)
            .setEnablePlaceholders(false)
            .build()
        moviesListLD = LivePagedListBuilder(moviesDataSourceFactory, config).build()
        loadMoviesList()
    }

    /**
     * True both before the first page arrives and when that page came back empty.
     */
    fun listIsEmpty():Boolean = moviesListLD.value?.isEmpty() ?: true

    fun retry(){
       moviesDataSourceFactory.latestDataSourceLiveData.value?.retry()
    }


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }


    fun loadTheaterInfo() {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterTheater()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        centerInfoLiveData.postValue(it.data);
                    }, {

                    }
                )
        )
    }

    fun loadMoviesList(){
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterMovies("old",20,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        oldMoviesListLD.postValue(it.data)
                    },{}
                )
        )
    }

}

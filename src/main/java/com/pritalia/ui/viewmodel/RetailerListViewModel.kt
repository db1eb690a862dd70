/*
 * Exposes retailers of one retailer type to the UI in two ways: a paged list fed by a
 * RetailerDataSourceFactory, and whole lists built by zipping several API requests. initDataSource
 * must run before getState, retry or listIsEmpty, because those read lateinit fields it assigns.
 * The zip loaders label each store with a section name, put personalized and newly added stores
 * ahead of the alphabetical ones, and add those leading items to touchPointsOffset. They then post
 * the merged list to retailerAllListLiveData, and request failures become State.ERROR on status.
 * Every subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.pritalia.datas.datasource.retailer.RetailerDataSource
import com.pritalia.datas.datasource.retailer.RetailerDataSourceFactory
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterRetailer
import com.prinedor.proxyclient.model.remote.CenterRetailersRes
import com.prinedor.proxyclient.model.remote.RetailerCategory

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * retailerType is passed to each API request and to the paging factory.
 */
class RetailerListViewModel(val retailerType: String) : ViewModel() {

    /**
     * Reading this before initDataSource throws UninitializedPropertyAccessException.
     */
    lateinit var dataSourceFactory: RetailerDataSourceFactory
    lateinit var retailerListLiveData: LiveData<PagedList<CenterRetailer>>
    private val compositeDisposable = CompositeDisposable()
    private val pageSize = 5
    /**
     * Read only when initDataSource builds the factory, so a new value takes effect only after
     * initDataSource is called again.
     */
    var searchFilterParam: String? = null
    var retailerAllListLiveData: MutableLiveData<List<CenterRetailer>> = MutableLiveData()
    /**
     * Like searchFilterParam, this is captured only when initDataSource runs.
     */
    var retailerCategoryId: String? = null
    var retailerCategoryLiveData: MutableLiveData<RetailerCategory> = MutableLiveData()
    var status: MutableLiveData<State> = MutableLiveData()
    /**
     * Counts the personalized and newly added items placed before the alphabetical stores. It is
     * only ever added to here, so each load raises it further.
     */
    var touchPointsOffset: Int = 0

    fun initDataSource() {
        dataSourceFactory = RetailerDataSourceFactory(ProxyClient.apiEndpoint,
                compositeDisposable, retailerType, retailerCategoryId, searchFilterParam)

        // Pages hold 5 items and the first load asks for 10. Placeholders are off, so the list
        // size equals the number of loaded items.
        val config = PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 2)
                .setEnablePlaceholders(false)
                .build()

        retailerListLiveData = LivePagedListBuilder(dataSourceFactory, config).build()
        // Only acts if the factory already holds a data source; otherwise the LiveData value is
        // null and nothing runs.
        retry()
    }

    /**
     * switchMap follows whichever data source the factory currently exposes, so state from a
     * replaced source gives way to its successor's.
     */
    fun getState(): LiveData<State> = Transformations.switchMap(dataSourceFactory.getRetailerListDataSourceLiveData(),
            RetailerDataSource::state)

    fun retry() {
        dataSourceFactory.getRetailerListDataSourceLiveData().value?.retry()
    }

    fun listIsEmpty(): Boolean {
        // A list that has not loaded yet counts as empty.
        return retailerListLiveData.value?.isEmpty() ?: true
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels in-flight requests from the loaders and from the paging factory, which shares
        // this disposable.
        compositeDisposable.dispose()
    }

    /**
     * Runs two requests in parallel and handles them once both succeed: up to 400 newly added
     * stores, and up to 1000 stores filtered by categoryId. For example, with a null category, 3
     * new and 20 other stores give a posted list of 23, and touchPointsOffset grows by 3.
     */
    fun loadAllRetailers(newStoresSectionTitle: String, categoryId: String?, appendSignInBlock: Boolean? = false) {
        compositeDisposable.add(Single.zip(
                ProxyClient.apiEndpoint?.getCenterRetailers(400, 1, retailerType, null, true),
                ProxyClient.apiEndpoint?.getCenterRetailers(1000, 1, retailerType, categoryId, false),
                BiFunction { newlyAdded: CenterRetailersRes, unfiltered: CenterRetailersRes ->
                    addSectionDetailToStores(unfiltered.data)
                    // With a category chosen, the newly added section is dropped and only the
                    // filtered stores are posted.
                    if (categoryId == null) {
                        newlyAdded.data.map {
                            it.sectionName = newStoresSectionTitle
                            it.sectionScrolled = newStoresSectionTitle
                            if (appendSignInBlock == true) {
                                it.isPlaceHolderForSignInBlock = true
                            }
                        }
                        // When no new stores exist, the first alphabetical store carries the
                        // sign-in placeholder flag instead.
                        if (newlyAdded.data.isEmpty()) {
                            unfiltered.data.firstOrNull()?.isPlaceHolderForSignInBlock = appendSignInBlock == true
                        }
                        touchPointsOffset += newlyAdded.data.size
                        // postValue is used because this runs on an RxJava worker thread, not the
                        // main thread.
                        retailerAllListLiveData.postValue(newlyAdded.data + unfiltered.data)
                    } else {
                        retailerAllListLiveData.postValue(unfiltered.data)
                    }
                }
        )
                .onErrorReturn { err ->
                    Log.e("Error loadSearchListMap", err.localizedMessage ?: "No message")
                    // onErrorReturn turns request failures into a status update, so subscribe's
                    // error handler does not get them.
                    status.postValue(State.ERROR)
                }
                .subscribeOn(Schedulers.io())
                .observeOn((Schedulers.computation()))
                .doOnError {
                    Log.e("Error fetching offers", it.localizedMessage ?: "No message")
                }
                .subscribe({}, {
                    Log.e("Error fetching offers", it?.localizedMessage ?: "No message")
                }))
    }

    /**
     * Adds a third request, with an extra true argument, for personalized choices, which are
     * placed first. For example, 2 personalized, 3 new and 20 other stores give 25 items and raise
     * touchPointsOffset by 5.
     */
    fun loadAllRetailersWithCustom(newStoresSectionTitle: String, personalizedStoresSectionTitle: String, categoryId: String?, appendSignInBlock: Boolean? = false) {
        compositeDisposable.add(Single.zip(
                ProxyClient.apiEndpoint?.getCenterRetailers(1000, 1, retailerType, null, false, true),
                ProxyClient.apiEndpoint?.getCenterRetailers(
                        400, 1, retailerType, null, true),
                ProxyClient.apiEndpoint?.getCenterRetailers(1000, 1, retailerType, categoryId, false),
                Function3 { customChoices: CenterRetailersRes, newlyAdded: CenterRetailersRes, unfiltered: CenterRetailersRes ->
                    addSectionDetailToStores(unfiltered.data)
                    if (categoryId == null) {
                        newlyAdded.data.map {
                            it.sectionName = newStoresSectionTitle
                            it.sectionScrolled = newStoresSectionTitle
                            if (appendSignInBlock == true) {
                                it.isPlaceHolderForSignInBlock = true
                            }
                        }
                        if (newlyAdded.data.isEmpty()) {
                            unfiltered.data.firstOrNull()?.isPlaceHolderForSignInBlock = appendSignInBlock == true
                        }
                        touchPointsOffset += newlyAdded.data.size
                        customChoices.data.map {
                            it.sectionName = personalizedStoresSectionTitle
                            it.sectionScrolled = personalizedStoresSectionTitle
                            // isCustom marks these stores as the personalized section.
                            it.isCustom = true
                        }
                        touchPointsOffset += customChoices.data.size
                        retailerAllListLiveData.postValue(customChoices.data + newlyAdded.data + unfiltered.data)
                    } else {
                        retailerAllListLiveData.postValue(unfiltered.data)
                    }
                }
        )
                .onErrorReturn { err ->
                    Log.e("Error loadSearchListMap", err.localizedMessage ?: "No message")
                    status.postValue(State.ERROR)
                }
                .subscribeOn(Schedulers.io())
                .observeOn((Schedulers.computation()))
                .doOnError {
                    Log.e("Error fetching offers", it.localizedMessage ?: "No message")
                }
                .subscribe({}, {
                    Log.e("Error fetching offers", it?.localizedMessage ?: "No message")
                }))
    }

    /**
     * Needs a non-null apiEndpoint; the !! throws at once otherwise.
     */
    fun getRetailerCategoryById(id: String) {
        compositeDisposable.add(
                ProxyClient.apiEndpoint!!
                        .getCenterRetailersCategories(retailerType, id, 1000, 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ categories ->
                            if (categories.data.isNotEmpty()) {
                                // Only the first matching category is used; an empty result is
                                // treated as an error.
                                retailerCategoryLiveData.postValue(categories.data[0])
                            } else {
                                status.postValue(State.ERROR)
                            }
                        }, {
                            status.postValue(State.ERROR)
                        })
        )
    }

    /**
     * Mutates the stores in place, so the lists later posted carry these labels.
     */
    private fun addSectionDetailToStores(stores: List<CenterRetailer>) {
        stores.map {
            // Clears any earlier flag so that only the loaders' explicit assignment sets it.
            it.isPlaceHolderForSignInBlock = false
            // The section is the uppercased first character, so "zara" falls under "Z". A null or
            // empty name throws here.
            it.sectionName = it.name!!.substring(0, 1).toUpperCase()
            it.sectionScrolled = it.name!!.substring(0, 1).toUpperCase()
        }
    }
}

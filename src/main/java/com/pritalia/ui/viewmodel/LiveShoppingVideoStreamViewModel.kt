/*
 * Fetches live-shopping video stream lists from LuxApiService and publishes them through one
 * LiveData per category, plus a shared State LiveData. The two batch loaders run several requests
 * in parallel and zip them, so the category lists update together only when every request
 * succeeds. loadDataByStatus fetches one page of one category for paging and routes the result by
 * its status string. All LiveData are created in init, so observers can attach right after
 * construction.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.URApplication
import com.pritalia.datas.bean.liveShopping.VideostreamResponse
import com.pritalia.helper.Logger
import com.pritalia.ui.common.State
import com.pritalia.webservice.LuxApiService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class LiveShoppingVideoStreamViewModel : ViewModel() {

    private val LOGGER = Logger.getLogger(LiveShoppingVideoStreamViewModel::class.java)
    private lateinit var luxApiService: LuxApiService
    private lateinit var compositeDisposable: CompositeDisposable

    lateinit var featuredVideoStreamLiveData: MutableLiveData<VideostreamResponse>
    lateinit var upcomingVideoStreamLiveData: MutableLiveData<VideostreamResponse>
    lateinit var liveVideoStreamLiveData: MutableLiveData<VideostreamResponse>
    lateinit var pastVideoStreamLiveData: MutableLiveData<VideostreamResponse>
    lateinit var status: MutableLiveData<State>

    init {
        // Requires URApplication.instance to be set before this view model is built; otherwise the
        // !! throws and construction fails.
        luxApiService = LuxApiService.getInstance(URApplication.instance!!.applicationContext)
        @Suppress("LeakingThis")
        compositeDisposable = CompositeDisposable()
        compositeDisposable = CompositeDisposable()
        featuredVideoStreamLiveData = MutableLiveData()
        liveVideoStreamLiveData = MutableLiveData()
        upcomingVideoStreamLiveData = MutableLiveData()
        pastVideoStreamLiveData = MutableLiveData()
        status = MutableLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        // A fresh instance replaces status, so observers still attached to the old one receive no
        // later updates.
        status = MutableLiveData()
    }

    /**
     * The defaults request page 1 with 10 items per category. subscribeOn gives each request its
     * own new thread, so the "active" and "upcoming" calls run concurrently.
     */
    public fun loadLiveAndUpcomingStatusData(pageNo: Int = 1, perPage: Int = 10) {
        status.postValue(State.LOADING)
        val liveAPI: Observable<VideostreamResponse> =
            luxApiService.getVideoStreams("active", pageNo, perPage)
                .subscribeOn(Schedulers.newThread())
        val upcomingAPI: Observable<VideostreamResponse> =
            luxApiService.getVideoStreams("upcoming", pageNo, perPage)
                .subscribeOn(Schedulers.newThread())

        // The zipper runs on a background thread, which is why it uses postValue. Here "active"
        // results go to liveVideoStreamLiveData, while loadDataByStatus sends "active" to the
        // featured LiveData.
        Observable.zip(liveAPI,
            upcomingAPI,
            BiFunction<VideostreamResponse, VideostreamResponse, Unit> { liveItems, upcoming ->
                liveVideoStreamLiveData.postValue(liveItems)
                upcomingVideoStreamLiveData.postValue(upcoming)
                status.postValue(State.DONE)
            })
            .onErrorReturn {
                // onErrorReturn handles a failure of either request by posting ERROR and logging
                // it, then replaces the error with a Unit value, so no category list is updated by
                // that call.
                status.postValue(State.ERROR)
                LOGGER.d("error: ${it.localizedMessage}")
            }
            .doOnError {
                status.postValue(State.ERROR)
                LOGGER.d("error: ${it.localizedMessage}")
            }
            .subscribe({ }, {
                status.postValue(State.ERROR)
                LOGGER.d("error: ${it.localizedMessage}")
            })
    }

    /**
     * The featured request ignores perPage, always asks for 3 items across all statuses, and
     * passes the extra "true" flag. For example, loadAllStatusData(2, 20) fetches 3 featured items
     * from page 2 and 20 items each for active-plus-upcoming and for archive.
     */
    public fun loadAllStatusData(pageNo: Int = 1, perPage: Int = 10) {
        status.postValue(State.LOADING)
        val featured: Observable<VideostreamResponse> =
            luxApiService.getVideoStreams(
                "active,upcoming,archive",
                "true",
                pageNo,
                3
            )
                .subscribeOn(Schedulers.newThread())
        val upcomingAPI: Observable<VideostreamResponse> =
            luxApiService.getVideoStreams("active,upcoming", pageNo, perPage)
                .subscribeOn(Schedulers.newThread())

        val pastAPI: Observable<VideostreamResponse> =
            luxApiService.getVideoStreams("archive", pageNo, perPage)
                .subscribeOn(Schedulers.newThread())

        // Function3 waits for all three responses. The combined active-and-upcoming list lands in
        // upcomingVideoStreamLiveData, and this loader never touches liveVideoStreamLiveData.
        Observable.zip(featured,
            upcomingAPI,
            pastAPI,
            Function3<VideostreamResponse, VideostreamResponse, VideostreamResponse, Unit> { featuredItem, upcoming, pastItem ->
                featuredVideoStreamLiveData.postValue(featuredItem)
                upcomingVideoStreamLiveData.postValue(upcoming)
                pastVideoStreamLiveData.postValue(pastItem)
                status.postValue(State.DONE)
            })
            .onErrorReturn {
                status.postValue(State.ERROR)
                LOGGER.d("error: ${it.localizedMessage}")
            }
            .doOnError {
                status.postValue(State.ERROR)
                LOGGER.d("error: ${it.localizedMessage}")
            }
            .subscribe({ }, {
                status.postValue(State.ERROR)
                LOGGER.d("error: ${it.localizedMessage}")
            })


    }

    /**
     * LOADING is posted only for page 1, so loading later pages keeps the current state until DONE
     * or ERROR arrives.
     */
    public fun loadDataByStatus(statusType: String, pageNo: Int, perPage: Int) {
        if (pageNo == 1) {
            status.postValue(State.LOADING)
        }
        compositeDisposable.add(
            luxApiService.getVideoStreams(statusType, pageNo, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // DONE is queued to the main thread by postValue, while the list below is set
                    // at once with value, so observers see the new list before DONE. A status
                    // outside the when branches, such as "active,upcoming,archive", posts DONE but
                    // updates no list.
                    status.postValue(State.DONE)
                    when (statusType) {
                        "active" -> {
                            featuredVideoStreamLiveData.value = it
                        }
                        "upcoming", "active,upcoming" -> {
                            upcomingVideoStreamLiveData.value = it
                        }
                        "archive" -> {
                            pastVideoStreamLiveData.value = it
                        }
                    }

                }, {
                    LOGGER.d("error: $it")
                    status.postValue(State.ERROR)
                })
        )

    }

    public fun getDataVideoId(videoId: Int): VideostreamResponse? {
        return null
    }
}

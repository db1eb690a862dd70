/*
 * Fetches news through the proxy client's endpoint on an IO thread, handles the result on the main
 * thread, sorts it by title and publishes it via newsLiveData. Each loadBookmarkNewsList call adds
 * its subscription to compositeDisposable, which onCleared disposes so no results arrive after the
 * ViewModel ends.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNews
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * ViewModel that loads bookmarked news.
 */
class BookmarkNewsViewModel : ViewModel() {

    /**
     * Sent with bigLimitSize as fixed arguments on every getCenterNews request.
     */
    private val pageSize = 1
    private val bigLimitSize = 1000

    lateinit var newsLiveData: MutableLiveData<List<CenterNews>>

    private var compositeDisposable = CompositeDisposable()

    init {
        newsLiveData = MutableLiveData()
    }

    /** Loads news list, sorted by title. */
    fun loadBookmarkNewsList(newsId: String?) {

        val centerNewsList = ArrayList<CenterNews>()

        val apiData = ProxyClient.getApiEndpoint()!!

        compositeDisposable.add(
            apiData.getCenterNews("", bigLimitSize, pageSize, newsId)

                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->

                    centerNewsList.addAll(res.data)

                    // The launched sort works on the same list object that postValue hands over,
                    // and runBlocking returns only after that sort finishes.
                    runBlocking {
                        launch {
                            // Empty or one-item results are posted as received.
                            if (centerNewsList.size > 1) {
                                centerNewsList.sortBy {
                                    it.title
                                }
                            }
                        }
                        newsLiveData.postValue(centerNewsList)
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

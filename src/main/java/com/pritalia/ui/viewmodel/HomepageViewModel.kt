/*
 * Fetches homepage content from the remote API through ProxyClient.apiEndpoint and publishes each
 * result to its own MutableLiveData for observers. Every loader subscribes on a background
 * scheduler without switching back, so results are published with postValue. All subscriptions go
 * into one CompositeDisposable, which is disposed when the ViewModel is cleared. Most loaders
 * report failure on the shared status field, while the two retailer checks and getHomepageData
 * drop errors. The retailer checks keep the last seen ids and a badge flag in
 * UBSharedPreferencesHelper, and refreshAllHomepage reloads three configuration resources together
 * and caches them in ProxyClient and in preferences.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.datas.bean.EligibilityType
import com.pritalia.helper.UBSharedPreferencesHelper
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.AppHomepage
import com.prinedor.proxyclient.model.remote.CenterHomepageMovie
import com.prinedor.proxyclient.model.remote.CenterHomepageNews
import com.prinedor.proxyclient.model.remote.CenterHomepageOffer
import com.prinedor.proxyclient.model.remote.CenterHomepageRes
import com.prinedor.proxyclient.model.remote.CenterHomepageTopBrand
import com.prinedor.proxyclient.model.remote.CenterLexical
import com.prinedor.proxyclient.model.remote.InfoLPRes
import com.prinedor.proxyclient.model.remote.toJSON

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class HomepageViewModel : ViewModel() {

    lateinit var moviesHomepageLiveData: MutableLiveData<List<CenterHomepageMovie>>
    lateinit var newsHomepageLiveData: MutableLiveData<List<CenterHomepageNews>>
    lateinit var offersHomepageLiveData: MutableLiveData<CenterHomepageOffer>
    lateinit var homepageLiveData: MutableLiveData<AppHomepage>
    lateinit var topBrandsHomepageLiveData: MutableLiveData<CenterHomepageTopBrand>

    /**
     * Badge states for new stores and new restaurants, posted only by the two check methods.
     */
    var newRetailerStoreBadgeStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var newRetailerRestaurantBadgeStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Receives State.ERROR from loadMoviesHomepage, loadNewsHomepage, loadOffersHomepage,
     * loadTopBrandsHomepage and refreshAllHomepage; no method here posts any other state to it.
     */
    lateinit var status: MutableLiveData<State>
    /**
     * Set only by refreshAllHomepage: DONE once all three responses are cached, ERROR when any of
     * them fails.
     */
    lateinit var refreshStatus: MutableLiveData<State>

    /**
     * Holds every subscription started here, so onCleared can cancel requests still in flight and
     * stop late posts.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Creates every content and state LiveData up front, so each exists before any loader can post
     * to it.
     */
    init {
        moviesHomepageLiveData = MutableLiveData()
        newsHomepageLiveData = MutableLiveData()
        offersHomepageLiveData = MutableLiveData()
        homepageLiveData = MutableLiveData()
        topBrandsHomepageLiveData = MutableLiveData()
        status = MutableLiveData()
        refreshStatus = MutableLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        // Once disposed, the container disposes anything added later at once, so a loader called
        // after clearing has its subscription cancelled immediately.
        compositeDisposable.dispose()
    }

    /**
     * Throws a NullPointerException at call time if ProxyClient.apiEndpoint is null, because the
     * !! runs before anything is subscribed. A failed request posts State.ERROR and leaves
     * moviesHomepageLiveData unchanged.
     */
    fun loadMoviesHomepage() {
        compositeDisposable
                .add(ProxyClient.apiEndpoint!!.getCenterHomepageMovies()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { res -> moviesHomepageLiveData.postValue(res.data) },
                                { status.postValue(State.ERROR)
                                })
                )
    }

    fun loadNewsHomepage() {
        compositeDisposable
                .add(ProxyClient.apiEndpoint!!.getCenterHomepageNews()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { res -> newsHomepageLiveData.postValue(res.data) },
                                { status.postValue(State.ERROR)
                                })
                )
    }

    /**
     * Filtering runs on the computation scheduler, and it alters the response object itself: the
     * items list is replaced by the filtered list before the whole data object is posted.
     */
    fun loadOffersHomepage() {
        compositeDisposable
                .add(ProxyClient.apiEndpoint!!.getCenterHomepageOffers()
                        .subscribeOn(Schedulers.computation())
                        .subscribe(
                                { res ->
                                    val itemsFiltered = res.data.items.filter {
                                        // ALL and LOYALTY offers are kept, WORKER offers only when
                                        // a user is connected and that user is VIP, and any other
                                        // eligibility code is dropped.
                                        val filterCondition = when (it.eligibility.code) {
                                            EligibilityType.ALL.code -> true
                                            EligibilityType.LOYALTY.code -> true
                                            EligibilityType.WORKER.code ->
                                                ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isVIP()
                                            else -> false
                                        }
                                        // An offer that passes eligibility is still hidden once
                                        // UBSharedPreferencesHelper reports its id as burned.
                                        filterCondition && !UBSharedPreferencesHelper.isOfferBurned(it.id)
                                    }
                                    res.data.items = itemsFiltered
                                    offersHomepageLiveData.postValue(res.data)
                                },
                                { status.postValue(State.ERROR)
                                })
                )
    }

    /**
     * Follows the same pattern as loadMoviesHomepage, publishing the top brands payload.
     */
    fun loadTopBrandsHomepage() {
        compositeDisposable
                .add(ProxyClient.apiEndpoint!!.getCenterTopBrands()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { res -> topBrandsHomepageLiveData.postValue(res.data) },
                                { status.postValue(State.ERROR)
                                })
                )
    }

    /**
     * Fetches store retailers and decides whether any were added since the last check. Errors,
     * including a null retailer id hitting the !!, are swallowed and post no badge state.
     */
    fun checkForNewlyAddedStores() {
        compositeDisposable
                .add(ProxyClient.apiEndpoint!!.getCenterRetailers(100, 1, "store", null, true, null)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { res ->
                                    val oldIds = UBSharedPreferencesHelper.getString("new_stores_ids", "")
                                    // When ids are stored, the result counts as new if any
                                    // returned id is missing from them. For example, stored "1,2"
                                    // with returned ids 2 and 3 gives true because of 3. Removed
                                    // ids alone give false.
                                    val isNew = if (oldIds.isNotEmpty()) {
                                        val oldIdsList = oldIds.split(",")
                                        var found = false
                                        res.data.map { if (!oldIdsList.contains(it.id!!)) found = true }
                                        found
                                    } else {
                                        // With nothing stored, as on the first run, any returned
                                        // retailer counts as new.
                                        res.data.isNotEmpty()
                                    }
                                    // Ids 2 and 3 fold into ",2,3", and replaceFirst strips the
                                    // leading comma so that "2,3" is stored. An empty response
                                    // folds to "", and the stored list is left as it was.
                                    val newIds = res.data.fold("") { acc, s -> "$acc,${s.id}" }
                                    if (newIds.isNotEmpty()) UBSharedPreferencesHelper.putString("new_stores_ids", newIds.replaceFirst(",", ""))

                                    val oldSavedBadgeStatus = UBSharedPreferencesHelper.getBoolean("new_stores_flag", false)
                                    // A badge already raised stays on when nothing new was found
                                    newRetailerStoreBadgeStatusLiveData.postValue(
                                            if (isNew || !oldSavedBadgeStatus) {
                                                // The flag is written only when something is new or
                                                // the saved flag was false, so in those cases the
                                                // stored flag matches the posted value.
                                                UBSharedPreferencesHelper.putBoolean("new_stores_flag", isNew)
                                                isNew
                                            } else oldSavedBadgeStatus)
                                },
                                {}))
    }

    /**
     * Uses the same detection as checkForNewlyAddedStores for restaurants, with its own preference
     * keys so the two badges are tracked separately.
     */
    fun checkForNewlyAddedRestaurants() {
        compositeDisposable
                .add(ProxyClient.apiEndpoint!!.getCenterRetailers(100, 1, "restaurant", null, true, null)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { res ->
                                    val oldIds = UBSharedPreferencesHelper.getString("new_restaurants_ids", "")
                                    val isNew = if (oldIds.isNotEmpty()) {
                                        val oldIdsList = oldIds.split(",")
                                        var found = false
                                        res.data.map { if (!oldIdsList.contains(it.id!!)) found = true }
                                        found
                                    } else {
                                        res.data.isNotEmpty()
                                    }
                                    val newIds = res.data.fold("") { acc, s -> "$acc,${s.id}" }
                                    if (newIds.isNotEmpty()) UBSharedPreferencesHelper.putString("new_restaurants_ids", newIds.replaceFirst(",", ""))

                                    val oldSavedBadgeStatus = UBSharedPreferencesHelper.getBoolean("new_restaurants_flag", false)
                                    // A badge already raised stays on when nothing new was found
                                    newRetailerRestaurantBadgeStatusLiveData.postValue(
                                            if (isNew || !oldSavedBadgeStatus) {
                                                UBSharedPreferencesHelper.putBoolean("new_restaurants_flag", isNew)
                                                isNew
                                            } else oldSavedBadgeStatus)
                                },
                                {}))
    }

    /**
     * Loads the homepage into homepageLiveData. A failure is ignored and posts nothing, not even
     * to status.
     */
    fun getHomepageData() {
        compositeDisposable
                .add(ProxyClient.apiEndpoint!!.getCenterHomepage()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { res -> homepageLiveData.postValue(res.appHomePage) },
                                { }
                        )
                )
    }

    /**
     * Requests the homepage with a "no-cache" argument, the lexical and the loyalty configuration
     * together. zip calls the combiner only after all three succeed, and the first failure cancels
     * the others.
     */
    fun refreshAllHomepage() {
        val zipObserver = Single.zip(ProxyClient.apiEndpoint!!.getCenterHomepage("no-cache"),
                ProxyClient.apiEndpoint!!.getCenterLexical(1000, 1),
                ProxyClient.apiEndpoint!!.getCenterLoyaltyConfiguration(),
                Function3 { appHomepage: CenterHomepageRes, centerLexical: CenterLexical, infoLP: InfoLPRes ->
                    ProxyClient.appHomepage = appHomepage.appHomePage
                    // Each result is cached twice, as JSON in preferences and as an object on
                    // ProxyClient. ProxyClient.appHomepage is set before the preference writes, so
                    // an exception here leaves it updated while the later values keep their
                    // previous contents.
                    UBSharedPreferencesHelper.setLexical(centerLexical.toJSON())
                    ProxyClient.centerLexical = centerLexical
                    UBSharedPreferencesHelper.setConfigLP(infoLP.data.toJSON())
                    ProxyClient.loyaltyConfig = infoLP.data
                    // DONE is posted from inside the combiner, so it follows only a complete run
                    // of all five writes.
                    refreshStatus.postValue(State.DONE)
                })

        compositeDisposable
                .add(zipObserver
                        .onErrorReturn {
                            // onErrorReturn turns any failure of the requests or the combiner into
                            // a regular success value, after posting ERROR to both status and
                            // refreshStatus and logging the message.
                            status.postValue(State.ERROR)
                            refreshStatus.postValue(State.ERROR)
                            // localizedMessage can be null, so a fixed text is logged in that
                            // case.
                            Log.e("Error loadSearchListMap", it.localizedMessage ?: "No message")
                        }
                        .subscribeOn(Schedulers.io())
                        .doOnError { refreshStatus.postValue(State.ERROR) }
                        .subscribe(
                                {},
                                { refreshStatus.postValue(State.ERROR) }
                        )
                )
    }
}

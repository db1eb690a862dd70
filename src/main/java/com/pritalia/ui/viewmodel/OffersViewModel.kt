/*
 * Loads center offer operations from the proxy API in the background, filters each operation's
 * items by eligibility and burned state, and posts the remaining operations to
 * offersOperationLiveData, with failures posted as State.ERROR on status. loadOffersOperations
 * fetches only the non-custom offers, while loadOffersOperationsWithCustom fetches custom and
 * non-custom offers in parallel and merges them through combineResult. Every subscription is held
 * in compositeDisposable so that onCleared can dispose any request still running.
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
import com.prinedor.proxyclient.model.remote.CenterOffersOperation
import com.prinedor.proxyclient.model.remote.CenterOffersRes

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * [OffersViewModel] for loading the center offers.
 */
class OffersViewModel : ViewModel() {

    /**
     * The current status.
     */
    var status: MutableLiveData<State> = MutableLiveData()

    /**
     * Filled by both load methods, and it only ever holds operations whose item list is non-null
     * and non-empty after filtering.
     */
    var offersOperationLiveData: MutableLiveData<List<CenterOffersOperation>> = MutableLiveData()
    var offersOperationCustomLiveData: MutableLiveData<List<CenterOffersOperation>> = MutableLiveData()


    /**
     * A [CompositeDisposable] tracking all the on-going background requests.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Clear the [CompositeDisposable].
     */
    override fun onCleared() {
        super.onCleared()
        // Once the composite is disposed, RxJava disposes any later added disposable at once, so a
        // load started after clearing never delivers.
        compositeDisposable.dispose()
    }

    /**
     * Called from the zip's BiFunction off the main thread, so results reach the UI only through
     * postValue.
     */
    private fun combineResult(offersCustom: CenterOffersRes, offers: CenterOffersRes) {
        val operations  = mutableListOf<CenterOffersOperation>()
        //Privatised offers first
        if(offersCustom.data.items.isNotEmpty()){
            offersCustom.data.items.forEach { op ->
                op.isCustom = true
                op.items?.forEach {
                    it.isCustom = true
                }
            }
            operations.addAll(offersCustom.data.items)
        }
        // Custom operations, each marked isCustom along with its items, come first, followed by
        // the non-custom ones.
        operations.addAll(offers.data.items)

        val uniqOperations = mutableListOf<CenterOffersOperation>()
        // An item is kept when its eligibility is ALL or LOYALTY, or WORKER while the user is
        // connected and VIP, and it is not burned; for a logged-out user an operation holding one
        // WORKER item and one burned ALL item ends up empty and is dropped.
        operations.forEach { op ->
            op.items = op.items?.filter { (it.eligibility.code == EligibilityType.ALL.code || it.eligibility.code == EligibilityType.LOYALTY.code || (it.eligibility.code == EligibilityType.WORKER.code && ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isVIP())) && !UBSharedPreferencesHelper.isOfferBurned(it.id) }
            // Reassigning op.items mutates the response objects, and a null or emptied list
            // excludes the operation.
            if(op.items?.isNotEmpty() == true){
                uniqOperations.add(op)
            }
        }

        offersOperationLiveData.postValue(uniqOperations)
    }

    fun loadOffersOperationsWithCustom() {
        compositeDisposable.add(
            Single.zip(ProxyClient.getApiEndpoint()!!.getCenterOffers(
                particularIds = null,
                custom = true
            ).subscribeOn(Schedulers.io()),
            ProxyClient.getApiEndpoint()!!.getCenterOffers(
                particularIds = null,
                custom = false
            ).subscribeOn(Schedulers.io()),
            BiFunction<CenterOffersRes, CenterOffersRes, Unit> { offersWC, offers ->
                combineResult(offersWC, offers)
            })
                .onErrorReturn {
                    // A failure in either request posts ERROR here instead of delivering a partial
                    // merge.
                    status.postValue(State.ERROR)
                    Log.e("Error loadSearchListMap", it.localizedMessage ?: "No message")
                }
                .doOnError {
                    status.postValue(State.ERROR)
                    Log.e("Error fetching offers", it.localizedMessage ?: "No message")
                }
                .subscribe({  }, { status.postValue(State.ERROR) })
        )
    }

    /**
     * Fetches only the non-custom offers and filters them on the computation scheduler.
     */
    fun loadOffersOperations() {
        compositeDisposable.add(
                ProxyClient.getApiEndpoint()!!.getCenterOffers(
                        particularIds = null,
                        custom = false
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe({
                            val compactOperations  = mutableListOf<CenterOffersOperation>()
                            it.data.items.forEach { op ->
                                op.items = op.items?.filter { (it.eligibility.code == EligibilityType.ALL.code || it.eligibility.code == EligibilityType.LOYALTY.code || (it.eligibility.code == EligibilityType.WORKER.code && ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isVIP())) && !UBSharedPreferencesHelper.isOfferBurned(it.id) }
                                if(op.items?.isNotEmpty() == true){
                                    compactOperations.add(op)
                                }
                            }
                            // postValue is required because this runs on a computation thread, not
                            // the main thread.
                            offersOperationLiveData.postValue(compactOperations)
                        }, {
                            status.postValue(State.ERROR)
                            Log.e("Error fetching offers", it.localizedMessage ?: "No message")
                        })
        )
    }


}

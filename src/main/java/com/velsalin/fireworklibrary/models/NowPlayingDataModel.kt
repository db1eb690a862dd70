/*
 * Singleton hub that relays playback, error and rewarded-ad events to subscribers. Each stream is
 * made hot with publish().refCount(). Its create lambda runs when the first subscriber connects
 * and stores the emitter in a field. The emit methods push through that field and do nothing while
 * it is still null. LiveData fields hold the current video list and the last completed id.
 */
package com.velsalin.fireworklibrary.models

import androidx.lifecycle.MutableLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.ArrayList

object NowPlayingDataModel {

    /**
     * Captured by the create lambda below; it stays null until nowPlayingFlowable gets its first
     * subscriber.
     */
    private var nowPlayingEventEmitter: FlowableEmitter<Event<String>>? = null
    /**
     * LATEST keeps only the newest event for a subscriber that falls behind.
     */
    val nowPlayingFlowable: Flowable<Event<String>> =
        Flowable.create({ e ->
            nowPlayingEventEmitter = e
            // The cancellable does nothing, so disconnecting does not clear
            // nowPlayingEventEmitter; the next connection replaces it.
            e.setCancellable { }
        }, BackpressureStrategy.LATEST)
            .share().publish().refCount()

    var rotationAngleEmitter: FlowableEmitter<Int>? = null
    val rotationaAngleFlowable: Flowable<Int> =
        Flowable.create({ rotationAngleEmitter = it }, BackpressureStrategy.LATEST)
            .share().publish().refCount()

    var playbackCompletedEmitter: FlowableEmitter<Int>? = null
    val playbackCompletedFlowable: Flowable<Int> =
        Flowable.create({ playbackCompletedEmitter = it }, BackpressureStrategy.LATEST)
            .share().publish().refCount()

    var rewardedAdCompletedEmitter: ObservableEmitter<Int>? = null
    val rewardedAdCompletedObservable: Observable<Int> =
        Observable.create {  rewardedAdCompletedEmitter = it }
            .share().publish().refCount()

    private var errorEventEmitter: FlowableEmitter<String>? = null
    val errorFlowable: Flowable<String>  =   Flowable.create({ errorEventEmitter = it  }, BackpressureStrategy.LATEST)
        .share().publish().refCount()

    var nowPlayingVideoListLive: MutableLiveData<ArrayList<String>> = MutableLiveData()
    private val nowPlayingVideoError = MutableLiveData<Boolean>()
    private val framelessVideoLive = MutableLiveData<Boolean>()
    val playbackCompletedLive =  MutableLiveData<String>()

    /**
     * postValue lets this run on any thread; the false values are applied once the main thread
     * handles the post.
     */
    init {
        nowPlayingVideoError.postValue(false)
        framelessVideoLive.postValue(false)
    }

    fun setNowPlayingVideoList(videos: ArrayList<String>) {
        // Assigning value must happen on the main thread, or LiveData throws.
        nowPlayingVideoListLive.value = videos
    }

    fun emitPause(){
        nowPlayingEventEmitter?.onNext(Event(""))
    }

    fun setNowPlaying(encodedId: String) {
        nowPlayingEventEmitter?.onNext(Event(encodedId))
    }

    fun completed(index: Int) {
        playbackCompletedEmitter?.onNext(index)
    }

    /**
     * Equal ids are skipped, so observers see one update per change: a, a, b gives two updates.
     */
    fun playbackCompleted(id: String){
        if(playbackCompletedLive.value != id){
            playbackCompletedLive.value = id
        }
    }

    fun reportVideoPlaybackError(sUrl : String){
        errorEventEmitter?.onNext(sUrl)
    }

    fun rewardedAdCompleted() {
        rewardedAdCompletedEmitter?.onNext(1)
    }
}

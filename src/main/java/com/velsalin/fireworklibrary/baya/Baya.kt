/*
 * Keeps cart state shared between the library and the host app as LiveData, along with the
 * callbacks the host supplies. The host pushes state in through willUseCustomCart,
 * updateCartStatus, itemsInCart and updateProductsComplete, and views or view models observe the
 * matching LiveData fields. Both interfaces are nullable, so calls on them are skipped until the
 * host assigns them.
 */
package com.velsalin.fireworklibrary.baya

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.models.Event

object Baya {
    private val _itemCount = MutableLiveData<Int>(0)
    var itemCount = _itemCount

    private val _useCustomCart = MutableLiveData<Boolean>(true)
    val useCustomCart = _useCustomCart

    private val _updateCartStatus = MutableLiveData<UpdateCartStatus>()
    val updateCartStatus = _updateCartStatus

    /**
     * Each assignment also publishes the count to itemCount observers, so it must happen where
     * setting LiveData.value is allowed, the main thread.
     */
    var itemsInCart: Int = 0
        set(value) {
            _itemCount.value = value
            field = value
        }

    private val _updateVideoProducts = MediatorLiveData<Event<String>>()
    val updateVideoProducts = _updateVideoProducts

    var productInterface: ProductInterface? = null
    var cartInterface: CartInterface? = null

    fun willUseCustomCart(use: Boolean) {
        _useCustomCart.value = use
    }

    /**
     * CartViewModel observes this and reacts only to statuses whose unitId matches its pending
     * item.
     */
    fun updateCartStatus(status: UpdateCartStatus) {
        _updateCartStatus.value = status
    }

    fun updateProductsComplete(videoId: String) {
        _updateVideoProducts.value = Event(videoId)
    }

    interface ProductInterface {
        fun hydrateProducts(videoId: String, products: List<Product>)
        /**
         * The default returns false for hosts that do not override it.
         */
        fun displayProductInfo(productId: String, unitId: String, productWebUrl: String?): Boolean {
            return false
        }
    }

    interface CartInterface {
        fun updateCart(activity: Activity, productId: String, unitId: String, quantity: Int)
        fun cartClicked(activity: Activity) {}
    }
}

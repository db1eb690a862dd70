/*
 * Drives an add-to-cart button. A click reads the PurchasedProduct from the view tag, asks
 * Baya.cartInterface to update the cart, shows Loading, disables the button and starts a timeout
 * job. Replies come back through Baya.updateCartStatus. They are forwarded only while no timeout
 * has fired and the unitId matches. A matching reply or the timeout re-enables the button and
 * restores the label.
 */
package com.velsalin.fireworklibrary.baya

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.velsalin.fireworklibrary.models.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CartViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Milliseconds, 4000 ms. If no matching reply arrives in that time, forceError is emitted.
     */
    internal val timeOutDuration = 4000.toLong()
    /**
     * Set once the timeout fires so that later replies are ignored until the next click clears it.
     */
    internal var timedOut = false
    var attemptAddToCart = false

    private var job: Job? = null

    var purchasedItem: PurchasedProduct? = null

    private val _actionButtonEnabled = MutableLiveData<Boolean>(true)
    val actionButtonEnabled = _actionButtonEnabled
    var addingToCartLabel = "Adding to cart"
    var addToCartLabel = "Add to cart"

    /**
     * Runs on every Baya status change. Only a matching Error or Success is forwarded, and any
     * other status is dropped.
     */
    private val _addingToCartStatus = MediatorLiveData<Event<UpdateCartStatus>>().apply {
        addSource(Baya.updateCartStatus) { status ->
            checkAddingStatus(this@CartViewModel, this, status)
        }
    }
    val addingToCartStatus = _addingToCartStatus

    internal val _cartActionLabel = MutableLiveData<String>()
    val cartActionLabel = _cartActionLabel

    /**
     * Stores the label used whenever the button is re-enabled and also shows it right away.
     */
    fun setLabel(s: String) {
        addToCartLabel = s
        _cartActionLabel.value = s
    }

    val addToCartActionListener = View.OnClickListener { view ->
        attemptAddToCart = true
        // If the tag is not a PurchasedProduct, the cart is not called, but the timeout still runs
        // and reports an error with an empty unitId.
        this.purchasedItem = view.tag as? PurchasedProduct
        this.purchasedItem?.let {
            // The view's context must be a ContextWrapper whose base is an Activity, or the cast
            // throws.
            Baya.cartInterface?.updateCart(
                (view.context as ContextWrapper).baseContext as Activity,
                it.productId,
                it.unitId,
                it.quantity
            )
        }
        // Reports an error if the cart does not answer within timeOutDuration
        job = viewModelScope.launch {
            delay(timeOutDuration)
            // Re-checks for cancellation, since a matching reply cancels the job.
            if (isActive) {
                timedOut = true
                forceError(purchasedItem?.unitId ?: "")
                _cartActionLabel.value = addToCartLabel
                enableActionButton()
            }
        }
        // Cleared on each click so that replies to this attempt are accepted.
        timedOut = false
        displayLoader()
        // The label is blanked while the request is pending.
        disableActionButton()
    }

    private fun disableActionButton() {
        _actionButtonEnabled.value = false
        _cartActionLabel.value = ""
    }

    internal fun enableActionButton() {
        _cartActionLabel.value = addToCartLabel
        _actionButtonEnabled.value = true
    }

    /**
     * A null value counts as enabled.
     */
    fun isActionButtonEnabled() = _actionButtonEnabled.value ?: true

    private fun displayLoader() {
        _addingToCartStatus.value = Event(UpdateCartStatus.Loading)
    }

    internal fun forceError(unitId: String) {
        _addingToCartStatus.value = Event(UpdateCartStatus.Error("Failed to add to the cart", unitId))
    }

    private fun checkAddingStatus(
        model: CartViewModel,
        mediator: MediatorLiveData<Event<UpdateCartStatus>>,
        status: UpdateCartStatus
    ) {
        // Example: the clicked unitId is "u1". Success("u1") arriving before 4 s cancels the
        // timeout, is forwarded and re-enables the button. Success("u2"), or any reply after the
        // timeout, changes nothing.
        if (!model.timedOut && status is UpdateCartStatus.Error && status.unitId == model.purchasedItem?.unitId) {
            model.job?.cancel()
            mediator.value = Event(status)
            model.enableActionButton()
        } else if (!model.timedOut && status is UpdateCartStatus.Success && status.unitId == model.purchasedItem?.unitId) {
            model.job?.cancel()
            mediator.value = Event(status)
            model.enableActionButton()
        }
    }

    /**
     * Identity maps re-expose Baya's shared LiveData so this view model's observers can use it.
     */
    val itemsLiveData = Transformations.map(Baya.itemCount) { it }
    val useCustomCartLiveData = Transformations.map(Baya.useCustomCart) { it }
}

package com.velsalin.fireworklibrary

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.bumptech.glide.Glide
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel

/** The product card of a video: the first available product, the number of products, and the product list request. */
internal class ProductViewModel(
    val videoViewModel: VideoViewModel,
    val livestreamViewModel: LivestreamViewModel?
) : ViewModel() {

    private val availableProducts: LiveData<List<Product>> = Transformations.map(videoViewModel.products) { products ->
        products?.values?.filter { it.available } ?: emptyList()
    }

    val productCardVisibility: LiveData<Boolean> = Transformations.map(availableProducts) { it.isNotEmpty() }

    val productCardImageUrl: LiveData<String> = Transformations.map(availableProducts) {
        it.firstOrNull()?.images?.firstOrNull()?.imageUrl
    }

    val productCount: LiveData<String> = Transformations.map(availableProducts) { it.size.toString() }

    val productCountLabelVisibility: LiveData<Boolean> = Transformations.map(availableProducts) { it.size > 1 }

    /** The product to show (null: the whole list); set when the card is clicked. */
    val showProducts = MutableLiveData<Product?>()

    fun getDisplayedProduct(): Product? = availableProducts.value?.firstOrNull()

    fun displayProductList(view: View) {
        showProducts.value = null
    }

    // One product opens its own page; several open the list
    fun displayProductOrList(view: View, product: Product?) {
        showProducts.value = if (availableProducts.value?.size == 1) product else null
    }
}

@BindingAdapter("productImage")
fun setProductImage(view: View, url: String?) {
    val image = view.findViewById<ImageView>(R.id.product_image) ?: return
    Glide.with(view).load(url).into(image)
}

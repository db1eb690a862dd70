/*
 * Shows Product items in a RecyclerView, diffing updates with ProductDiffCallback and binding each
 * row's name, price, first image and sold-out state. A tap is reported to the
 * OnItemClickedListener as the row position that was stored in the item view's tag at bind time.
 * Images load through Glide scoped to the fragment passed in, so their requests follow that
 * fragment's lifecycle.
 */
package com.velsalin.fireworklibrary.baya

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.utils.Util
import com.velsalin.fireworklibrary.views.OnItemClickedListener

class ProductListAdapter(
    val fragment: Fragment,
    private val onItemClickedListener: OnItemClickedListener
) :
    ListAdapter<Product, RecyclerView.ViewHolder>(ProductDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.fw_product_list_item, parent, false)
        return ProductViewHolder(v)
    }

    /**
     * Every field is set on each bind because holders are recycled: the image is cleared when the
     * product has no images, and alpha, enabled state and the sold-out label are set both ways, so
     * nothing from a previous product stays visible.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = getItem(position)
        when (holder) {
            is ProductViewHolder -> {
                // The position is kept as a String tag, and the listener parses it back at click
                // time; a tag that is not a String or not a number is only logged and reported to
                // no one.
                holder.itemView.tag = position.toString()
                holder.itemView.setOnClickListener {
                    it.tag?.let {
                        if (it is String) {
                            try {
                                val index = it.toInt()
                                onItemClickedListener.onItemClicked(index)
                            } catch (e: Exception) {
                                Log.v("ProductLog", e.toString())
                            }

                        }
                    }
                }
                holder.captionView.text = product.name
                holder.priceView.text = getPrice(product)
                if (product.images.isNotEmpty()) setImage(holder.imageView, product.images[0].imageUrl ?: "")
                else Glide.with(fragment).clear(holder.imageView)
                // Unavailable products are drawn at half opacity and their row is disabled, so it
                // does not respond to taps.
                holder.captionView.alpha = if (product.available) 1.0f else 0.5f
                holder.priceView.alpha = if (product.available) 1.0f else 0.5f
                holder.itemView.isEnabled = product.available
                if (product.available) holder.availabilityView.visibility = View.GONE
                else holder.availabilityView.visibility = View.VISIBLE
            }
        }
    }

    class ProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val captionView: TextView = v.findViewById(R.id.product_name)
        /**
         * clipToOutline clips the image to the view's outline, such as a rounded background shape.
         */
        val imageView: ImageView = v.findViewById<ImageView>(R.id.product_image).apply { clipToOutline = true }
        val availabilityView = v.findViewById<TextView>(R.id.sold_out)
        val priceView: TextView = v.findViewById(R.id.price)
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {

        /**
         * Availability counts as part of identity, so a product whose availability flips is
         * treated as removed and reinserted rather than changed in place.
         */
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.id == newItem.id && newItem.available == oldItem.available
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Walks the units in order and returns the first usable price: a non-null priceLiteral as is,
     * or else a price with a currency code, formatted by Util or shown as a plain number if the
     * formatter gives null. Units with neither are skipped, so units [no price, 5 with a currency]
     * yield the formatted 5, and an empty string comes back if no unit qualifies.
     */
    private fun getPrice(product: Product): String {
        val optionCount = product.unitsMap.size
        product.productUnits.forEach { unit ->
            if (unit.priceLiteral == null) {
                unit.price?.toDouble()?.let { price ->
                    unit.currencyCode?.let {
                        val priceFormat = Util.getPriceLocaleFormatter(price, it)
                        return (priceFormat?: price.toString())
                    }
                }
            } else {
                return unit.priceLiteral!!
            }
        }
        return ""
    }

    /**
     * Center-crops the image and shows the dummy product drawable while it loads.
     */
    private fun setImage(
        imageHolder: ImageView,
        imageURLWithParams: String
    ) {
        Glide.with(fragment)
            .load(imageURLWithParams)
            .transform(CenterCrop())
            .placeholder(R.drawable.fw_ic_dummy_product)
            .into(imageHolder)
    }
}

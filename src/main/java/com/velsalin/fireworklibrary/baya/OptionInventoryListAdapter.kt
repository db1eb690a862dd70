/*
 * Shows one row per value of a product option and highlights the value held by the currently
 * selected product unit. An observer on the view model's selected unit rebuilds the value list
 * from the selected product's options map, finds the matching row, scrolls to it and redraws. The
 * scroll only happens once the adapter is attached to a list. Binding marks rows whose value the
 * view model does not report available, and a row click sends the chosen value back to the view
 * model.
 */
package com.velsalin.fireworklibrary.baya

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.data.ProductUnit

class OptionInventoryListAdapter(
    val fragment: Fragment, val attribute: String?,
    val viewModel: ProductListFragmentViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first row is highlighted until an observed unit matches; a unit with no
     * matching row keeps the previous index.
     */
    private var selectedItemPos: Int = 0
    private var selectedProductUnit: ProductUnit? = null
    private var optionUnits: ArrayList<String> = ArrayList()
    private var recyclerView: RecyclerView? = null

    init {
        // Rebuild the values of the option being checked and highlight the selected unit's value
        viewModel.selectedProductUnit.observe(fragment as LifecycleOwner, {
            val product = viewModel.selectedProduct.value
            if (product != null) {
                val options: List<String>? = product.options
                // Picks the option name from the product's option list by the view model's
                // checking index; this local name is only in scope inside the product block.
                val attribute = options?.get(viewModel.checkingInventoryIndex)
                optionUnits.clear()
                if (product.optionsMap.contains(attribute)) {
                    val values: HashSet<String>? =
                        product.optionsMap[attribute]
                    if (values != null && values.isNotEmpty()) {
                        val count = values.size
                        if (count > 0) {
                            // Values come in HashSet iteration order, so row order does not follow
                            // the order the values were added.
                            values.forEach {
                                optionUnits.add(it)
                            }
                        }
                    }
                }
            }
            selectedProductUnit = it
            // Here attribute is the constructor property, since the local one above is out of
            // scope.
            val unitOption: String? = attribute?.let { key -> selectedProductUnit?.optionMap?.get(key) }
            var pos = 0
            // pos counts the rows before the match: for values [S, M, L] and unit option M, the
            // loop stops with selectedItemPos 1.
            optionUnits.forEach {
                if (it != unitOption) {
                    pos++
                } else {
                    selectedItemPos = pos
                    recyclerView?.scrollToPosition(selectedItemPos)
                    notifyDataSetChanged()
                    return@observe
                }
            }
            notifyDataSetChanged()
        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Kept so the observer can scroll to the selected row.
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.fw_product_option_with_inventory_list_item, parent, false)
        return ProductViewHolder(v)
    }

    override fun getItemCount(): Int {
        return optionUnits.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            holder.itemView.tag =
                position.toString()
            holder.itemView.isSelected = position == selectedItemPos
            val item: String = optionUnits[position]
            holder.unitValueView.text = item
            // The inventory label stays visible for empty values and for values the view model
            // does not report available.
            holder.unitInvetoryView.visibility =
                if (item.isNotEmpty() && viewModel.isAvailable(item))
                    View.INVISIBLE
                else View.VISIBLE

            holder.itemView.setOnClickListener { v ->
                if (v.tag is String) {
                    try {
                        // Sends the constructor attribute, or an empty string when it is null,
                        // with the row's shown value; any exception is only logged.
                        viewModel.productOptionVariantSelected(
                            attribute ?: "", holder.unitValueView.text.toString()
                        )
                    } catch (ex: Exception) {
                        Log.v("ProductLog", ex.toString())
                    }
                }
            }
        }
    }

    class ProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val unitValueView: TextView = v.findViewById(R.id.unit_value)
        val unitInvetoryView: TextView = v.findViewById(R.id.unit_inventory)
    }
}

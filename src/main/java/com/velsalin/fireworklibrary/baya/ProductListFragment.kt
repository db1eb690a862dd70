package com.velsalin.fireworklibrary.baya

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.views.BaseVideoViewFragment
import com.velsalin.fireworklibrary.views.OnItemClickedListener

/**
 * The shoppable video's product sheet, opened by the player page's product card (its parent fragment): its screens
 * (product list, options, option inventory) are pages of [viewFlipper], as [ProductListFragmentViewModel] asks for them.
 */
class ProductListFragment : DialogFragment(), OnItemClickedListener {

    var viewFlipper: ViewFlipper? = null

    val viewModel: ProductListFragmentViewModel by lazy {
        ViewModelProvider(this).get(ProductListFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewFlipper(inflater.context).also { viewFlipper = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.nextScreen.observe(viewLifecycleOwner) { screen ->
            val page = when (screen) {
                Screen.PRODUCT_LIST -> getProductListView()
                Screen.PRODUCT_OPTIONS -> getProductDetailsWithOptionsView()
                Screen.PRODUCT_OPTION_LIST -> getProductOptionWithInventoryListView()
                else -> return@observe
            }
            viewFlipper?.let {
                it.addView(page)
                it.displayedChild = it.childCount - 1
            }
        }
        // the products of the video, and the one product to show (null: the list)
        if (savedInstanceState == null) {
            val videoPage = requireParentFragment() as BaseVideoViewFragment<*>
            viewModel.setProducts(videoPage.videoViewModel.products.value, videoPage.productViewModel.showProducts.value)
        }
    }

    override fun onItemClicked(index: Int) {
        viewModel.onProductClicked(index)
    }

    private fun getProductListView(): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = ProductListAdapter(this, this).also { it.submitList(viewModel.getProducts()) }
        list.viewTreeObserver.addOnGlobalLayoutListener(ProductListFragmentGetProductListViewClosure3(list, this))
        return list
    }

    /** The selected product: name, description, price of the selected unit, and its options, each opening its values */
    private fun getProductDetailsWithOptionsView(): View {
        val product = viewModel.getSelectedProduct()
        val details = LinearLayout(requireContext())
        details.orientation = LinearLayout.VERTICAL
        details.addView(TextView(requireContext()).apply { text = product?.name })
        details.addView(TextView(requireContext()).apply { text = product?.description })
        val price = TextView(requireContext())
        details.addView(price)
        val options = LinearLayout(requireContext())
        options.orientation = LinearLayout.VERTICAL
        details.addView(options)
        viewModel.selectedProductUnit.observe(viewLifecycleOwner) { unit ->
            price.text = unit?.priceLiteral
            options.removeAllViews()
            viewModel.getAttributes()?.forEachIndexed { index, attribute ->
                options.addView(TextView(requireContext()).apply {
                    text = "$attribute: ${unit?.optionMap?.get(attribute) ?: ""}"
                    setOnClickListener { viewModel.onProductAttributeClicked(index) }
                })
            }
        }
        details.viewTreeObserver.addOnGlobalLayoutListener(ProductListFragmentGetProductDetailsWithOptionsViewClosure7(details, this))
        return details
    }

    private fun getProductOptionWithInventoryListView(): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = OptionInventoryListAdapter(this, viewModel.getAttributes()?.get(viewModel.checkingInventoryIndex), viewModel)
        list.viewTreeObserver.addOnGlobalLayoutListener(ProductListFragmentGetProductOptionWithInventoryListViewClosure3(list, this))
        return list
    }

    /** Fits the flipper to the height of the page it shows, once that page is laid out. */
    fun adjustViewFlipperHeight(flipper: ViewFlipper?) {
        val page = flipper?.currentView ?: return
        flipper.layoutParams.height = page.height
        flipper.requestLayout()
    }

    companion object {
        const val TAG = "product_sheet"
    }
}

/*
 * Keeps the state of a product selection flow: the products, the selected product and product unit
 * with their indices, per-value availability for one attribute, and an expanded flag for a panel.
 * Screen changes are requested by posting to nextScreen or popScreen, and the observing UI acts on
 * them. setProducts must be called first, and the click and selection methods then move between
 * the list, options and option-list screens. A product unit is found by joining the current option
 * values in product.options order into one key and looking that key up in unitsMap, which gives an
 * index into productUnits.
 */
package com.velsalin.fireworklibrary.baya

import android.app.Application
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.data.ProductUnit

class ProductListFragmentViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Starts collapsed and is changed only by the three listeners at the end of the class.
     */
    private val _expanded = MutableLiveData(false)
    val expanded: LiveData<Boolean> = _expanded

    private val _nextScreen = MutableLiveData<Screen>()
    val nextScreen: LiveData<Screen>
        get() = _nextScreen

    private val _popScreen = MutableLiveData<Boolean>()
    val popScreen: LiveData<Boolean>
        get() = _popScreen

    private val _selectedProductUnit = MutableLiveData<ProductUnit>()
    val selectedProductUnit: LiveData<ProductUnit>
        get() = _selectedProductUnit

    private val _selectedProduct = MutableLiveData<Product>()
    val selectedProduct: LiveData<Product>
        get() = _selectedProduct

    /**
     * Keyed by product id, as setProducts finds a product's index from the key order; _productList
     * holds the values in that same order, so the two share indices.
     */
    private var _products: LinkedHashMap<String, Product>? = null
    private var _productList: List<Product>? = ArrayList()


    var purchasedProductUnit: PurchasedProduct? = null

    var selectedProductAttributes: List<String>? = null
        private set

    var selectedProductUnitIndex: Int = 0
        private set

    var selectedProductIndex: Int = 0
        private set

    /**
     * Maps each value of the attribute at checkingInventoryIndex to whether a unit exists for it;
     * rebuilt on every onProductAttributeClicked.
     */
    private var variantAvailability: HashMap<String, Boolean>? = null

    /**
     * Zero means no move has been recorded for the current gesture.
     */
    private var oldY: Float = 0.0f

    var checkingInventoryIndex: Int = 0
        private set

    /**
     * Given a product, selects it and its first unit and opens the options screen. Without one,
     * more than one product opens the list, exactly one is selected and opens options, and an
     * empty or null map requests no screen.
     */
    fun setProducts(products: LinkedHashMap<String, Product>?, product: Product? = null) {
        _products = products
        _productList = products?.values?.toList()

        if (product != null) {
            val ids = products?.keys
            selectedProductIndex = ids?.indexOf(product.id) ?: 0
            selectedProductUnitIndex = 0
            _selectedProduct.value = product
            selectedProductAttributes = product.options
            // Assumes the product has at least one unit.
            _selectedProductUnit.value = product.productUnits[0]
            _nextScreen.value = Screen.PRODUCT_OPTIONS
        } else if (_products != null) {
            if (_products?.size!! > 1) {
                _nextScreen.value = Screen.PRODUCT_LIST
            } else if (_products?.size == 1) {
                selectedProductIndex = 0
                selectedProductUnitIndex = 0
                val prod = getProduct(0)
                if (prod != null) {
                    _selectedProduct.value = prod
                    selectedProductAttributes = prod.options
                    _selectedProductUnit.value = prod.productUnits[0]
                }
                _nextScreen.value = Screen.PRODUCT_OPTIONS
            }
        }

    }

    /**
     * Rebuilds the selection from the stored indices, so both must still be in range for the
     * current list.
     */
    fun updateSelectedProduct() {
        _productList?.let {
            val product = it[selectedProductIndex]
            _selectedProduct.value = product
            selectedProductAttributes = product.options
            _selectedProductUnit.value = product.productUnits[selectedProductUnitIndex]
        }
    }

    fun getProducts(): List<Product>? {
        return _productList
    }

    /**
     * Returns null when the list is missing or the index is past its end.
     */
    fun getProduct(index: Int): Product? {
        if (_productList == null || _productList!!.size <= index) {
            return null
        }
        return _productList!![index]
    }

    /**
     * Choosing a product always resets the unit to its first one.
     */
    fun onProductClicked(clickedIndex: Int) {
        selectedProductIndex = clickedIndex
        val product = getProduct(clickedIndex)
        if (product != null) {
            _selectedProduct.value = product
            selectedProductAttributes = product.options
            selectedProductUnitIndex = 0
            _selectedProductUnit.value = product.productUnits[0]
            _nextScreen.value = Screen.PRODUCT_OPTIONS
        }
    }

    fun onBackClicked(view: View?) {
        _popScreen.value = true
    }

    /**
     * Unknown values, and all values before any attribute is clicked, count as unavailable.
     */
    fun isAvailable(variant: String): Boolean {
        return variantAvailability?.get(variant) ?: false
    }

    /**
     * Index refers to a position in the selected product's options; the availability is computed
     * with every other option held at the current unit's values.
     */
    fun onProductAttributeClicked(index: Int) {
        val product = getSelectedProduct()
        val unit = getSelectedProductUnit()
        val opt = getAttributes()
        if (product != null && unit != null && opt != null) {
            variantAvailability = getVariantAvailability(product, unit, opt[index])
            checkingInventoryIndex = index
            _nextScreen.value = Screen.PRODUCT_OPTION_LIST
        }
    }

    fun getSelectedProduct(): Product? {
        return _selectedProduct.value
    }

    fun getSelectedProductUnit(): ProductUnit? {
        return _selectedProductUnit.value
    }

    fun getAttributes(): List<String>? {
        val product = getSelectedProduct()
        return product?.options
    }

    fun getAttributes(selectedProductIndex: Int): List<String>? {
        val product = getProduct(selectedProductIndex)
        return product?.options
    }

    /**
     * If no unit matches the new combination, the current unit stays selected.
     */
    fun productOptionVariantSelected(variant: String, value: String) {
        val product = getSelectedProduct()
        val unit = getSelectedProductUnit()
        if (product != null && unit != null) {
            val newUnit = getProductUnit(product, unit, variant, value)
            if (newUnit != null) {
                _selectedProductUnit.value = newUnit
            }
        }
    }

    /**
     * Example: options [Color, Size], current unit {Color: Red, Size: M}, key Size, value L builds
     * the path "RedL"; if unitsMap has it, the unit at its index is returned, otherwise null.
     */
    private fun getProductUnit(
        product: Product?,
        unit: ProductUnit?,
        key: String,
        value: String
        ): ProductUnit? {
        val optionPath = StringBuffer()
        if (unit != null && product != null && product.options != null) {
            product.options?.forEach {
                val string = if (it == key) {
                    value
                } else {
                    unit.optionMap?.get(it)
                }
                optionPath.append(string)
            }
            if (product.unitsMap.containsKey(optionPath.toString())) {
                val optionIndex = product.unitsMap[optionPath.toString()] ?: 0
                return product.productUnits[optionIndex]
            }
        }
        return null
    }

    /**
     * Builds the same kind of path as getProductUnit for each candidate value of key in
     * optionsMap. With Red selected, Size values M and XL give "RedM" and "RedXL", each marked
     * available only if that path is present in unitsMap.
     */
    private fun getVariantAvailability(
        product: Product?,
        unit: ProductUnit?,
        key: String?
        ): HashMap<String, Boolean> {
        val dict = HashMap<String, Boolean>()
        if (key != null) {
            product?.optionsMap?.get(key)?.forEach { value ->
                val optionPath = StringBuffer()
                if (product != null && unit != null && product.options != null) {
                    product.options?.forEach {
                        val string = if (it == key) {
                            value
                        } else {
                            unit.optionMap?.get(it)
                        }
                        optionPath.append(string)
                    }
                    val isAvailable = product.unitsMap.containsKey(optionPath.toString())
                    dict[value] = isAvailable
                }
            }
        }
        return dict
    }

    private fun getScreen(view: View?): Screen? {
        return null
    }


    /**
     * A null value counts as collapsed, so the first click expands.
     */
    val panelOnClickListener =
        View.OnClickListener {
            _expanded.value = _expanded.value != true
        }

    /**
     * Only ever expands, and returning true consumes every touch on the view.
     */
    val expandTextOnTouchListener =
        View.OnTouchListener { _, _ ->
            if (_expanded.value == false) {
                _expanded.value = true
            }
            true
        }

    /**
     * Records the y of the first move and decides on release: y grows downward, so a move at 100
     * and a release at 180 collapse, while a release at 60 expands. Without any move, oldY is
     * still 0, so a release with positive y collapses. oldY is reset after each release.
     */
    val expandOnTouchListener =
        View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (oldY == 0.0f) {
                        oldY = event.y
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (event.y > oldY) {
                        _expanded.value = false
                        oldY = 0.0f
                    } else {
                        _expanded.value = true
                        oldY = 0.0f
                    }
                }
            }
            true
        }



}

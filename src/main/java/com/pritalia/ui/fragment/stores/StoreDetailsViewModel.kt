/*
 * Declares an empty ViewModel for store details that holds no state.
 */
package com.pritalia.ui.fragment.stores

import androidx.lifecycle.ViewModel

class StoreDetailsViewModel : ViewModel()

/*
 * Holds no state or logic; it is only an empty ViewModel type.
 */
package com.pritalia.ui.fragment.homepage

import androidx.lifecycle.ViewModel

class HomePageFragmentViewModel : ViewModel()

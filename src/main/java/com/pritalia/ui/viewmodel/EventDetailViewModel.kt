/*
 * Declares a ViewModel with no state or methods of its own.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.ViewModel

class EventDetailViewModel : ViewModel() {

}

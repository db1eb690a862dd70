/*
 * View model for the account screen; clearing only runs the inherited cleanup.
 */
package com.pritalia.ui.fragment.account

import com.pritalia.ui.common.ViewModelInjector

class AccountFragmentViewModel : ViewModelInjector() {

  override fun onCleared() {
    super.onCleared()
  }

}

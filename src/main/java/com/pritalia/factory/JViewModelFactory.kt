package com.pritalia.factory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pritalia.ui.viewmodel.RetailerListViewModel

/** The retailer list view model of [fragment] for [retailerType], for the Java fragments. */
fun getRetailerViewModel(fragment: Fragment, retailerType: String): RetailerListViewModel {
    return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RetailerListViewModel(retailerType) as T
    }).get(retailerType, RetailerListViewModel::class.java)
}

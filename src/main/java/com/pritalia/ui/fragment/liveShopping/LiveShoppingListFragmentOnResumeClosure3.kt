/*
 * Pages the upcoming list of LiveShoppingListFragment on scroll, reading and writing that
 * fragment's upcoming page counter and flags.
 */
package com.pritalia.ui.fragment.liveShopping

import androidx.recyclerview.widget.LinearLayoutManager

class LiveShoppingListFragmentOnResumeClosure3(linearLayoutManager: LinearLayoutManager, private val listFragment: LiveShoppingListFragment) : LiveShoppingListFragment.PaginationScrollListener(linearLayoutManager){
    override fun isLastPage(): Boolean {
        return listFragment.isLastPageVisibleForUPCOMING
    }

    override fun isLoading(): Boolean {
        return listFragment.isLoadingVisibleForUPCOMING
    }

    /**
     * Raises the loading flag before requesting, so isLoading reports true from here on. Page 1
     * becomes 2, which is requested with statuses active,upcoming.
     */
    override fun loadMoreItems() {
        listFragment.isLoadingVisibleForUPCOMING = true
        listFragment.currentPageForUPCOMING += 1
        listFragment.viewModel.loadDataByStatus("active,upcoming", listFragment.currentPageForUPCOMING, listFragment.PER_PAGE_UPCOMING)
    }

}

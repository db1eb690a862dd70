/*
 * Pages the past list of LiveShoppingListFragment on scroll, using that fragment's past page
 * counter and flags.
 */
package com.pritalia.ui.fragment.liveShopping

import androidx.recyclerview.widget.LinearLayoutManager

class LiveShoppingListFragmentOnResumeClosure4(linearLayoutManager: LinearLayoutManager, private val listFragment: LiveShoppingListFragment) : LiveShoppingListFragment.PaginationScrollListener(linearLayoutManager){
    override fun isLastPage(): Boolean {
        return listFragment.isLastPageVisibleForPAST
    }

    override fun isLoading(): Boolean {
        return listFragment.isLoadingVisibleForPAST
    }

    /**
     * Marks loading first, then advances the page, for example from 3 to 4, and asks the view
     * model for archive items of that page, passing PER_PAGE_PAST.
     */
    override fun loadMoreItems() {
        listFragment.isLoadingVisibleForPAST = true
        listFragment.currentPageForPAST += 1
        listFragment.viewModel.loadDataByStatus("archive", listFragment.currentPageForPAST, listFragment.PER_PAGE_PAST)
    }

}

/*
 * Three load states of a paged list, read by the list footer row.
 */
package com.pritalia.ui.common

enum class State {
    DONE, LOADING, ERROR
}

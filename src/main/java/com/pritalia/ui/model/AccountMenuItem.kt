/*
 * Mutable menu entry whose data-class equality compares id, name and type.
 */
package com.pritalia.ui.model

data class AccountMenuItem (var id: Int, var name: String, var type: String)

/*
 * Reports cart update progress; success and error both carry the affected unit ID.
 */
package com.velsalin.fireworklibrary.baya

sealed class UpdateCartStatus {
    object Loading : UpdateCartStatus()
    data class Success(val message: String?, val unitId: String) : UpdateCartStatus()
    data class Error(val errorMessage: String?, val unitId: String) : UpdateCartStatus()
}

/*
 * Holds an aaid, a center and an inside flag, all declared var so they can be changed after
 * construction.
 */
package com.prinedor.proxyclient.model.remote.request

data class CustomerUse(
    var aaid: String,
    var inside: Boolean,
    var center: String
)

/*
 * Distinguishes an inbound URL kind from success and error outcomes.
 */
package com.pritalia.datas.bean

enum class TCExternalUrlTypeEnum {
    IN,OUT_SUCCESS,OUT_ERROR
}

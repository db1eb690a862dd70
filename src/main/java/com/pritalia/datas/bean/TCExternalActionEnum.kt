/*
 * Names seven external action kinds as a fixed set of constants.
 */
package com.pritalia.datas.bean

enum class TCExternalActionEnum {
    REGISTRATION,
    RECEIPT,
    CASHBACK,
    CONNECTIONS,
    PROFILE,
    ACTIVITIES,
    CLAIM,
}

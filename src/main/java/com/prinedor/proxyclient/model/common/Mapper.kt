package com.prinedor.proxyclient.model.common

abstract class Mapper<From, To> {
    abstract fun mapFrom(from: From): To
}

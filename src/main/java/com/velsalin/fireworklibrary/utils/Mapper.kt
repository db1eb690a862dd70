package com.velsalin.fireworklibrary.utils

interface Mapper<I, O> {
    fun map(input: I): O
}

interface ListMapper<I, O> {
    fun map(input: List<I>): List<O>
}

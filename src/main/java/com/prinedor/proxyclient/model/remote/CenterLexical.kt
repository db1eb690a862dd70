package com.prinedor.proxyclient.model.remote

import com.google.gson.Gson
import kotlin.collections.Map

data class CenterLexical(
	val meta: MetaResponse,
	val data: Map<String, String>?
) {
	/**
	 * Serializes the whole response, meta included.
	 */
	fun toJSON() = Gson().toJson(this)
	// Stored keys are dot-separated; underscores in the lookup key stand for dots
	operator fun get(key: String): String? {
		return data?.get(key.replace("_", "."))
	}
	/**
	 * Gives an empty set, never null, when data is absent.
	 */
	fun listKeys() = data?.keys ?: setOf<String>()

}

/*
 * Holds one activity record decoded by Gson, with nested validity and eligibility objects, plus a
 * mutable favourite flag next to the read-only decoded fields.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterHomepageNews(
    /**
     * 活动ID
     */
    @SerializedName("id")
    val id: String,

    /**
     * 活动主题
     */
    @SerializedName("title")
    val title: String,
    /**
     * 活动类型
     */
    @SerializedName("genericName")
    val genericName: String,
    /**
     * 活动介绍
     */
    @SerializedName("content")
    val content: String,
    /**
     * 海报
     */
    @SerializedName("visual")
    val visual: String,
    /**
     * 活动类型名称
     */
    @SerializedName("typeName")
    val typeName: String,
    /**
     * 有效期
     */
    @SerializedName("validity")
    val validity: CenterNewsValidity,
    /**
     * 参与资格
     */
    @SerializedName("eligibility")
    val eligibility: CenterNewsEligibility,
){
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy. A copied
     * item starts at false, and two items that differ only here compare equal.
     */
    var isFavorite: Boolean = false
}

/*
 * Describes one movie record decoded from JSON by Gson, where each read-only property is filled
 * from the key named in its @SerializedName annotation.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * As a data class, equality, hashCode and copy cover all nineteen constructor properties,
 * including the schedules list. releaseDate stays a raw string while schedules are parsed into
 * Date values, so parsing of schedules follows the date handling of the Gson instance used.
 */
data class CenterHomepageMovie(
    /**
     * 电影ID
     */
    @SerializedName("id")
    val id: String,
    /**
     * 电影自定义编号
     */
    @SerializedName("filmId")
    val filmId: String,
    /**
     * 电影名称
     */
    @SerializedName("title")
    val title: String,
    /**
     * 电影原名
     */
    @SerializedName("originalTitle")
    val originalTitle: String,
    /**
     * 电影类型
     */
    @SerializedName("genericName")
    val genericName: String,
    /**
     * 电影介绍
     */
    @SerializedName("content")
    val content: String,
    /**
     * 导演名单
     */
    @SerializedName("directors")
    val directors: String,
    /**
     * 演员名单
     */
    @SerializedName("actors")
    val actors: String,
    /**
     * 电影时长
     */
    @SerializedName("duration")
    val duration: Int,
    /**
     * 电影分类
     */
    @SerializedName("category")
    val category: String,
    /**
     * 上映日期
     */
    @SerializedName("releaseDate")
    val releaseDate: String,
    /**
     * 上映年份
     */
    @SerializedName("releaseYear")
    val releaseYear: Int,
    /**
     * 制片国家
     */
    @SerializedName("productionCountry")
    val productionCountry: String,
    /**
     * 电影版本
     */
    @SerializedName("version")
    val version: String,
    /**
     * 海报
     */
    @SerializedName("visual")
    val visual: String,
    /**
     * 预告片
     */
    @SerializedName("video")
    val video: String,
    /**
     * 是否新片
     */
    @SerializedName("newMovie")
    val newMovie: Boolean,
    /**
     * 是否首映
     */
    @SerializedName("avantPremiere")
    val avantPremiere: Boolean,
    /**
     * 影院排期
     */
    @SerializedName("schedules")
    val schedules: List<Date>,
)

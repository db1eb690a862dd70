/*
 * Turns feed JSON into the SDK's video models. getVideo drives the parse: it chooses the node or
 * its trailer as the source, takes the playable file from getVideoFile, products with their units
 * and option maps from getProducts and posters from getPosters, and adds getLiveStream's result
 * when a trailer exists. Missing keys mostly become empty strings, zeros or nulls through
 * org.json's opt getters, while the few get calls throw JSONException on malformed entries.
 */
package com.velsalin.fireworklibrary

import android.util.Log
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.data.ProductImage
import com.velsalin.fireworklibrary.data.ProductUnit
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.livestream.data.model.Replay
import com.velsalin.fireworklibrary.models.Creator
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import com.velsalin.fireworklibrary.models.Poster
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.models.VideoFile
import com.velsalin.fireworklibrary.utils.Util
import org.json.JSONObject

/**
 * Reads video fields from the trailer object when the node has one, and from the node itself
 * otherwise; a Livestream is built only in the trailer case, and it comes from the outer node.
 */
fun getVideo(nodeObject: JSONObject): Video {
    val trailer = nodeObject.optJSONObject("trailer")
    var live: Livestream? = null
    if (trailer!=null){
        live = getLiveStream(nodeObject)
    }
    val result = if(trailer!=null) trailer  else nodeObject
    val badge = result.optString("badge")
    var desc = result.optString("caption")
    // org.json turns a JSON null caption into the text null, so that text is mapped to an empty
    // description.
    if (desc == "null"){
        desc = ""
    }
    val duration = result.optDouble("duration")
    val engagementUrl = result.optString("engagementUrl")
    val id = result.optString("id")
    val type = result.optString("revealType")
    val thumbnailUrl = result.optString("thumbnailUrl")
    val videoType = result.optString("videoType")
    // Falls back to 1 when viewsCount is missing or not numeric.
    val viewsCount = result.optInt("viewsCount", 1)
    val webShareUrl = result.optString("webShareUrl")
    val creatorObj = result.optJSONObject("creator")
    val creator = Creator(
        creatorObj?.optString("avatarUrl"),
        creatorObj?.optString("name"),
        null,
        creatorObj?.optString("username"),
        creatorObj?.optString("id")
    )
    // Keyed by product id in array order; a repeated id keeps its first position but holds the
    // later product.
    var products: LinkedHashMap<String, Product> = linkedMapOf()
    var productsArray = getProducts(result)
    productsArray.forEach { prod -> products.put(prod.id, prod) }
    // Null when no HEVC file exists, in which case the url, width and height passed below become
    // an empty string and zeros.
    val videoFile = getVideoFile(result)
    Log.v("FileLog", " VideoFile : ${videoFile?.fileUrl}")
    val videoPosters = getPosters(result)
    // Without a callToAction object, all four call-to-action fields stay null.
    val cta = result.optJSONObject("callToAction")
    val trackUrl = cta?.optString("trackUrl")
    val ctaType = cta?.optString("type")
    val ctaTypeTranslation = cta?.optString("typeTranslation")
    val ctaUrl = cta?.optString("url")

    // Arguments are positional in Video's constructor order; fields this parser does not read are
    // filled with empty strings, zeros, nulls or false.
    return Video(
        "",
        badge,
        videoFile?.fileUrl ?: "",
        null,
        engagementUrl,
        null,
        id,
        videoType,
        desc,
        "",
        creator,
        webShareUrl,
        videoFile?.width ?: 0,
        videoFile?.height ?: 0,
        0,
        viewsCount,
        thumbnailUrl,
        0,
        null,
        type,
        ctaType,
        ctaTypeTranslation,
        ctaUrl,
        trackUrl,
        false,
        videoPosters,
        products,
        live
    )
}

/**
 * Builds the live-stream model from the outer node; its id is reused as the livestream id, the
 * video id and the replay's livestream id, and missing keys yield empty strings.
 */
fun getLiveStream(nodeObject:JSONObject): Livestream {
    val id = nodeObject.optString("id")
    val playbackUrl =  nodeObject.optString("playbackUrl")
    val replayUrl = nodeObject.optString("replayUrl")
    val actionUrl = nodeObject.optString("actionUrl")
    val status = nodeObject.optString("status")
    val currentStatus = LiveStreamStatus.getLiveStreamStatus(status ?: "")
    val replay = Replay(livestreamId = id , url = replayUrl)
    return Livestream(playbackUrl = playbackUrl, status = currentStatus, replay = replay, videoId = id, actionUrl = actionUrl, livestreamId = id)
}

/**
 * Returns the first entry whose format is exactly hevc, searching the camelCase videoFiles array
 * first and the snake_case video_files array second; other formats are never chosen, and null
 * comes back when neither array has an HEVC entry.
 */
fun getVideoFile(nodeObject: JSONObject): VideoFile? {
    var videoFilesArray = nodeObject.optJSONArray("videoFiles")
    if (videoFilesArray != null && videoFilesArray.length() > 0) {
        for(i in 0 until videoFilesArray.length()) {
            // getJSONObject throws JSONException if an entry is not an object, which aborts the
            // whole parse.
            val vf = videoFilesArray.getJSONObject(i)
            val format = vf.optString("format")
            if(format == "hevc"){
                return VideoFile(
                    vf?.optInt("width", 0) ?: 0,
                    vf?.optInt("height", 0) ?: 0,
                    vf?.optString("fileUrl") ?: ""
                )
            }
        }
    }
    videoFilesArray = nodeObject.optJSONArray("video_files")
    if (videoFilesArray != null && videoFilesArray.length() > 0) {
        for(i in 0 until videoFilesArray.length()) {
            val vf = videoFilesArray.getJSONObject(i)
            val format = vf.optString("format")
            if(format == "hevc"){
                // In the snake_case form the URL comes from fileUrl when present and from file_url
                // when that key is absent.
                return VideoFile(
                    vf?.optInt("width", 0) ?: 0,
                    vf?.optInt("height", 0) ?: 0,
                    vf?.optString("fileUrl", vf?.optString("file_url")) ?: ""
                )
            }
        }
    }
    return null
}

/**
 * Parses every entry of products into a Product carrying its option names, image URLs, units, a
 * map from option name to every value seen across its units, and a map from a unit's concatenated
 * option values to its index.
 */
fun getProducts(nodeObject: JSONObject): ArrayList<Product> {
    val products: ArrayList<Product> = arrayListOf()
    val productsArray = nodeObject.optJSONArray("products")
    if (productsArray != null && productsArray.length() > 0) {
        for(i in 0 until productsArray.length()) {
            val product = productsArray.getJSONObject(i)
            val prodId = product.optString("id")
            val externalId = product.optString("externalId")
            val name = product.optString("name", "")
            val desc = product.optString("description", "")
            val options = product.optJSONArray("options")
            val optionsArray = arrayListOf<String>()
            if (options != null && options.length() > 0) {
                for(i in 0 until options.length()) {
                    optionsArray.add(options.getString(i))
                }
            }
            val images = product.optJSONArray("images")
            val imagesArray = arrayListOf<ProductImage>()
            if (images != null && images.length() > 0) {
                for(i in 0 until images.length()) {
                    val imgElement = images.getJSONObject(i)
                    imgElement?.let {
                        // getString throws JSONException when an image lacks url, unlike the opt
                        // calls around it.
                        val url = imgElement.getString("url")
                        val imgObj = ProductImage(url)
                        imagesArray.add(imgObj)
                    }
                }
            }
            val units = arrayListOf<ProductUnit>()
            // Shared across all units of one product: it maps an option name to the set of values
            // any unit offers, for example Color to {Red, Blue}.
            val unitsOptionsMap = hashMapOf<String, HashSet<String>>()
            val unitMapping = hashMapOf<String, Int>()
            val unitsArray = product.optJSONArray("units")
            if (unitsArray != null && unitsArray.length() > 0) {
                for(i in 0 until unitsArray.length()) {
                    val unitElement = unitsArray.getJSONObject(i)
                    unitElement?.let {
                        val unitOptsMap = hashMapOf<String, String>()
                        val unitSelectedOptions = StringBuffer()
                        val unitId = unitElement?.optString("id") ?: ""
                        val unitExtId = unitElement?.optString("externalId") ?: ""
                        // position defaults to -1 when absent.
                        val unitPos = unitElement.optInt("position", -1)
                        // price is required; a unit without it throws JSONException.
                        val priceObj = unitElement.getJSONObject("price")
                        val amount = priceObj.optDouble("amount")
                        val curCode = priceObj.optString("currencyCode")
                        val unitUrl = unitElement?.optString("url")
                        val unitName = unitElement.optString("name")
                        val unitOptions = unitElement.optJSONArray("options")
                        unitOptions?.let {
                            if (it.length() >= 0) {
                                for(j in 0 .. it.length()){
                                    val option = it.optJSONObject(j)
                                    option?.let {
                                        val optionName = option.optString("name")
                                        val optionValue = option.optString("value")
                                        unitOptsMap.put(optionName,optionValue)
                                        val optsSet = unitsOptionsMap.get(optionName) ?: HashSet()
                                        optsSet.add(optionValue)
                                        unitsOptionsMap.put(optionName,optsSet)
                                    }
                                }
                            }
                        }
                        // Builds the lookup key by appending this unit's values in the product's
                        // options order, with no separator, for names already seen in
                        // unitsOptionsMap; for example, options [Color, Size] and a unit with
                        // Color=Red, Size=M give RedM.
                        optionsArray?.forEach {opt->
                            if (unitsOptionsMap.containsKey(opt)){
                                unitSelectedOptions.append(unitOptsMap[opt])
                            }
                        }
                        // i is the unit's index in both the JSON array and units, since each
                        // element is either added or throws; a later unit with the same key
                        // overwrites the earlier index.
                        unitMapping.put(unitSelectedOptions.toString(),i)
                        // The raw amount and currency code are kept next to the formatted price
                        // from Util.
                        val unit = ProductUnit(
                            unitId,
                            unitExtId,
                            unitName,
                            amount,
                            curCode,
                            Util.getPriceLocaleFormatter(amount, curCode),
                            unitPos,
                            unitUrl,
                            unitOptsMap
                        )
                        units.add(unit)
                    }
                }
            }
            val resProduct = Product(
                prodId,
                externalId,
                name,
                desc,
                optionsArray,
                units,
                imagesArray,
                unitsMap = unitMapping,
                optionsMap = unitsOptionsMap
            )
            products.add(resProduct)
        }
    }
    return products
}

/**
 * Maps each entry of videoPosters to a Poster with id, format and url, leaving ratio and
 * posterType null; a missing array yields an empty list.
 */
fun getPosters(nodeObject: JSONObject): ArrayList<Poster> {
    var videoPostersArray = nodeObject.optJSONArray("videoPosters")
    var videoPosters = arrayListOf<Poster>()
    videoPostersArray?.let {
        if (videoPostersArray != null && videoPostersArray.length() > 0) {
            for(i in 0 until videoPostersArray.length()) {
                val poster = videoPostersArray.getJSONObject(i)
                val id = poster?.optString("id")
                val format = poster?.optString("format")
                val url = poster?.optString("url")
                val posterObj = Poster(
                    ratio = null,
                    format = format,
                    id = id,
                    url = url,
                    posterType = null
                )
                videoPosters.add(posterObj)
            }
        }
    }
    return videoPosters
}

/*
 * Poster metadata. Gson reads it from JSON, and @SerializedName maps the snake_case keys. It can
 * be passed between Android components as a Parcelable.
 */
package com.velsalin.fireworklibrary.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Poster(
        @SerializedName("aspect_ratio") val ratio: String?,
        val format: String?,
        val id: String?,
        val url: String?,
        @SerializedName("video_poster_type") val posterType: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Poster> {
        override fun createFromParcel(parcel: Parcel): Poster {
            // Fields are read in the order writeToParcel writes them. Changing one order without
            // the other swaps values.
            return Poster(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Poster?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratio)
        parcel.writeString(format)
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(posterType)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}

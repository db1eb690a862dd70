/*
 * Parcelable creator profile with five nullable string fields. writeToParcel writes them in
 * declaration order and CREATOR reads them back in that same order, so both lists must change
 * together or values land in the wrong fields.
 */
package com.velsalin.fireworklibrary.models

import android.os.Parcel
import android.os.Parcelable

data class Creator (
    val avatar_url:String?,
    val name:String?,
    val url:String?,
    val username:String?,
    val id:String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar_url)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(username)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        // Zero means no special contents, such as file descriptors, are flagged.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Creator> {
        override fun createFromParcel(parcel: Parcel): Creator {
            return Creator(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Creator?> {
            // Gives an array of the requested size with every slot null, to be filled by the
            // caller.
            return arrayOfNulls(size)
        }
    }

}

/*
 * Wraps a RetailerCategory for a Parcel: writeToParcel stores it with writeValue and CREATOR reads
 * it back with readValue and a cast, so both sides share one value form.
 */
package com.prinedor.proxyclient.model.remote

import android.os.Parcel
import android.os.Parcelable

data class RetailerCategoryParcelable(val retailerCategory: RetailerCategory) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RetailerCategoryParcelable> {
        /**
         * The data class's class loader resolves the stored type, and the cast throws if anything
         * else was written.
         */
        override fun createFromParcel(parcel: Parcel) = RetailerCategoryParcelable(parcel.readValue(RetailerCategory::class.java.classLoader) as RetailerCategory)
        override fun newArray(size: Int) = arrayOfNulls<RetailerCategoryParcelable>(size)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(retailerCategory)
    }
}

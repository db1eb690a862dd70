/*
 * Wraps a CenterOffer so it can cross a Parcel. The offer itself goes through Java serialization
 * rather than field-by-field parceling.
 */
package com.prinedor.proxyclient.model.remote

import android.os.Parcel
import android.os.Parcelable

data class CenterOfferParcelable(val offer: CenterOffer) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      // CenterOffer is not Parcelable, so writeValue stores its Serializable form.
      // createFromParcel must read it back with readValue.
      writeValue(offer)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<CenterOfferParcelable> {
    override fun createFromParcel(parcel: Parcel): CenterOfferParcelable {
      return CenterOfferParcelable(parcel.readValue(CenterOffer::class.java.classLoader) as CenterOffer)
    }

    override fun newArray(size: Int): Array<CenterOfferParcelable?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Android looks up this static CREATOR field to rebuild the wrapper.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CenterOfferParcelable> = Creator()
  }
}

/*
 * Holds the two link objects of a location, read from the JSON keys "icon" and "logo". equals,
 * hashCode and toString each delegate to the nested LocationDetailLinksIcon and
 * LocationDetailLinksLogo objects, so two instances match only when both nested objects match
 * field by field.
 */
package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LocationDetailLinks
{

  @SerializedName("icon") private LocationDetailLinksIcon icon = null;
  public LocationDetailLinksIcon getIcon()
  {
    return icon;
  }

  public void setIcon(LocationDetailLinksIcon icon)
  {

    this.icon = icon;
  }

  @SerializedName("logo") private LocationDetailLinksLogo logo = null;
  public LocationDetailLinksLogo getLogo()
  {
    return logo;
  }

  public void setLogo(LocationDetailLinksLogo logo)
  {

    this.logo = logo;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocationDetailLinks locationDetailLinks = (LocationDetailLinks) o;
    return Objects.equals(this.icon, locationDetailLinks.icon) &&
        Objects.equals(this.logo, locationDetailLinks.logo);
  }

  @Override
  public int hashCode() {
    // Starts from 527 (17*31), adds each field's hash with a null field counting as 0, and weights
    // icon by 31. For a null icon and a logo whose href is null, this gives 31*527 + 527 = 16864.
    return 31 * (
        527 + (this.icon == null ? 0:this.icon.hashCode())
    ) + (this.logo == null ? 0:this.logo.hashCode());
  }

  @Override
  public java.lang.String toString()  {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class LocationDetailLinks {\n");

    sb.append("  icon: ").append(icon).append("\n");sb.append("  logo: ").append(logo).append("\n");sb.append("}\n");
    return sb.toString();
  }
}

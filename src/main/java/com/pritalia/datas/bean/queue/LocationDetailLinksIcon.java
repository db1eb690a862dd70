/*
 * Holds one link as an href string plus a description, both filled from JSON keys of the same
 * names. equals and hashCode cover both strings, so instances can serve as keys in maps or sets.
 */
package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LocationDetailLinksIcon
{

  @SerializedName("href") private String href = null;
  public String getHref()
  {
    return href;
  }
  public void setHref(String href)
  {
    this.href = href;
  }

  @SerializedName("description") private String description = null;
  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocationDetailLinksIcon locationDetailLinksIcon = (LocationDetailLinksIcon)o;
    return Objects.equals(this.href, locationDetailLinksIcon.href) &&
        Objects.equals(this.description, locationDetailLinksIcon.description);
  }

  @Override
  public int hashCode() {
    // With href "a" (hash 97) and no description, this yields 31*(527+97)+0 = 19344. Swapping the
    // two strings changes the result because each one is weighted by its position.
    return 31 * (
        527 + (this.href == null ? 0:this.href.hashCode())
    ) + (this.description == null ? 0:this.description.hashCode());
  }

  @Override
  public java.lang.String toString()  {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class LocationDetailLinksIcon {\n");

    sb.append("  href: ").append(href).append("\n");sb.append("  description: ").append(description).append("\n");sb.append("}\n");
    return sb.toString();
  }
}

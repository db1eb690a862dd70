/*
 * Holds a single href string read from the JSON key "href"; equals, hashCode and toString depend
 * on that one value alone.
 */
package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LocationDetailLinksLogo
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocationDetailLinksLogo locationDetailLinksLogo = (LocationDetailLinksLogo) o;
    return Objects.equals(this.href, locationDetailLinksLogo.href);
  }

  @Override
  public int hashCode() {
    // Gives 527 when href is null, or 624 for href "a" (hash 97), so two logos with equal hrefs
    // always share a hash.
    return 527 + (this.href == null ? 0:this.href.hashCode());
  }

  @Override
  public java.lang.String toString()  {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class LocationDetailLinksLogo {\n");

    sb.append("  href: ").append(href).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Mutable bean for a bookmark's type, sitecoreId and display name, all set by its only constructor
 * and changeable through setters. It does not override equals, so two bookmarks with identical
 * fields are still distinct in collections.
 */
package com.pritalia.datas.bean;

public class Bookmark {

  private String type;
  private String sitecoreId;
  private String displayName;

  public Bookmark(String type, String sitecoreId, String displayName) {
    this.type = type;
    this.sitecoreId = sitecoreId;
    this.displayName = displayName;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getSitecoreId() {
    return sitecoreId;
  }

  public void setSitecoreId(String sitecoreId) {
    this.sitecoreId = sitecoreId;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

}

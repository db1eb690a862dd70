/*
 * Extends WSBean with a store flag, child beans, a parent id, item ids and an integer code.
 * Categories sort by code, then by name. Equality adds the code to WSBean's own equality check.
 */
package com.pritalia.datas.bean;

import java.util.List;

public class Category extends WSBean implements Comparable<Category> {

  private boolean isAStore;
  private List<WSBean> children;
  private String parentId;

  private List<String> items;
  private int code;

  public Category() {}

  /**
   * Passes the literal "0" to the WSBean constructor, then sets the given name.
   */
  public Category(String genericName) {
    super("0");
    setName(genericName);
  }

  /**
   * Leaves the name unset. compareTo needs a non-null name on this instance whenever two codes
   * tie.
   */
  public Category(int code) {
    this.code = code;
  }

  public List<String> getItems() {
    return items;
  }

  public void setItems(List<String> items) {
    this.items = items;
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  @Override
  public String getGenericName() {
    return genericName;
  }

  public boolean getIsStore() {
    return isAStore;
  }

  public void setIsStore(boolean isAStore) {
    this.isAStore = isAStore;
  }

  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public List<WSBean> getChildren() {
    return children;
  }

  public void setChildren(List<WSBean> children) {
    this.children = children;
  }

  @Override
  public int compareTo(Category another) {
    // Compares with < rather than subtracting, so extreme codes cannot overflow. For example,
    // codes 2 and 5 give -1. On a tie, names compare with case-sensitive String order.
    if (this.code != another.getCode()) {
      return this.code < another.getCode() ? -1 : 1;
    } else {
      return this.name.compareTo(another.getName());
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Two categories are equal only when WSBean's equality holds and the codes also match.
    if (!super.equals(o)) {
      return false;
    }

    Category category = (Category) o;

    return !(code != category.code);

  }
}

/*
 * Read-only holder of a company name; nothing in the class assigns it.
 */
package com.pritalia.datas.bean;

public class Company {

  private String name;

  public String getName() {
    return name;
  }
}

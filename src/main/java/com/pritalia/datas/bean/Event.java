/*
 * Read-only id and name pair; nothing in the class assigns them.
 */
package com.pritalia.datas.bean;

public class Event {

  private String id;
  private String name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}

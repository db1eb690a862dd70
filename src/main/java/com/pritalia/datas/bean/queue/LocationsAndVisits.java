/*
 * Pairs a list of visits with a list of locations, stored by reference from the constructor and
 * exposed only through getters, with no setters, equals or hashCode.
 */
package com.pritalia.datas.bean.queue;

import java.util.List;

public class LocationsAndVisits {

  private List<VisitResponseBody> visits;
  private List<LocationList> locations;

  public LocationsAndVisits(final List<VisitResponseBody> visits, final List<LocationList> locations) {
    this.visits = visits;
    this.locations = locations;
  }

  public List<VisitResponseBody> getVisits() {
    return visits;
  }

  public List<LocationList> getLocations() {
    return locations;
  }
}
